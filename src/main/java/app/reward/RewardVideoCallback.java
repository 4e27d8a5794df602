/*
 * Turns a finished reward-video ad into a coin claim. If the ad granted no reward it only shows
 * the configured error tip. Otherwise it shows a loading dialog on the host dialog and builds the
 * report parameters from the ad record, click time and suspension flag. One second later it sends
 * them to receiveCoin on an IO thread, and RewardCallback handles the result on the main thread.
 */
package app.reward;

import android.os.Handler;
import android.os.Looper;

import app.device.AppHelper;
import ad.callback.ResultCallback;
import app.ads.load.AdStatusRecord;
import app.config.holder.RiskUtils;
import app.net.api.ApiService;
import app.net.callback.RewardCallback;

import com.sun.shu.ui.dialog.BaseDialog;
import com.sun.shu.ui.dialog.LoadingProgress;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoCallback implements ResultCallback {
    public final BaseDialog dialog;
    public final long clickTime;
    public final boolean suspension;

    public RewardVideoCallback(BaseDialog dialog, long clickTime, boolean suspension) {
        this.dialog = dialog;
        this.clickTime = clickTime;
        this.suspension = suspension;
    }

    @Override
    public void onResult(AdStatusRecord record) {
        // 判断有没有广告
        if (!record.rewarded) {
            AppHelper.showToast(RiskUtils.getConfig().getTips_video_error());
            return;
        }
        // 展示一个弹窗
        if (dialog.loadingDialog == null) {
            // The loading dialog is created once per host dialog and reused for later rewards.
            dialog.loadingDialog = new LoadingProgress(dialog.getActivity());
        }
        dialog.loadingDialog.showWithMessage(RiskUtils.getConfig().getCoin_reward_loading());
        // 组装请求参数
        final Map<String, String> params = new HashMap<>();
        params.put("trans_id", record.transId);
        params.put("video_code", record.placementId);
        params.put("btn_index", "" + dialog.buttonIndex);
        params.put("cpm", "" + record.ecpm);
        params.put("ad_source", "8");
        // Maps record.networkFirmId to prime_rit: 15 gives 1, 28 gives 5, 8 gives 3, any other
        // value gives 0.
        params.put("prime_rit", String.valueOf(
                15 == record.networkFirmId ? 1 :
                        28 == record.networkFirmId ? 5 :
                                8 == record.networkFirmId ? 3 : 0));
        // 记录上报的参数
        params.put("preview_time", "" + record.watchSeconds);
        params.put("click_time", "" + clickTime);
        // Booleans are sent as "1" or "0".
        params.put("suspension", suspension ? "1" : "0");
        params.put("reward_click_note", "0");
        params.put("click_adv", record.clicked ? "1" : "0");
        // 延迟一秒后请求奖励
        if (dialog.handler == null) {
            // The handler is bound to the calling thread's looper, and Looper.myLooper() returns
            // null on a thread that has none.
            dialog.handler = new Handler(Looper.myLooper());
        }
        // This drops every pending task on this handler, so a claim queued less than a second ago
        // is replaced by this one.
        dialog.handler.removeCallbacksAndMessages(null);
        dialog.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 发送请求获取奖励
                AppHelper.createApiRetrofit().create(ApiService.class).receiveCoin(params)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RewardCallback(dialog));
            }
        }, 1000L);
    }
}
