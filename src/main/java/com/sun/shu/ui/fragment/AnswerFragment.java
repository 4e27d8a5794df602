/*
 * Runs the quiz page. initViews wires the views and two floating boxes, then requests the answer
 * index; the reply comes back through AnswerCallback to onSuccess, or to onError, which shows a
 * toast. onSuccess fills in the streak, total correct, progress bar and current question, shows
 * the boxes only when the session allows video ads, and reloads the express ad. On the first reply
 * only, it shows a loading dialog and starts the reward-video and interstitial auto-ads. Both load
 * listeners share a pair of completion flags, and the dialog closes when AdManager.listener is
 * told of success or error. onDestroy closes that dialog and stops the box timers.
 */
package com.sun.shu.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.device.AppHelper;
import app.ad.config.AdManager;
import app.ad.config.InterstitialLoadListener;
import app.ad.config.RewardVideoLoadListener;
import app.ads.load.AdCodeStore;
import app.main.core.api.contract.AnswerListener;
import app.net.api.ResultCallback;
import app.net.api.ApiService;
import app.net.callback.AnswerCallback;
import app.net.callback.UserSession;
import app.config.holder.RiskDetector;
import app.config.holder.RiskUtils;

import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.dream.bad.danger.R;
import com.sun.shu.bean.AnswerData;
import com.sun.shu.mobile.view.BannerView;
import com.sun.shu.mobile.view.ExpressView;
import com.sun.shu.ui.activity.MainActivity;
import com.sun.shu.ui.dialog.AssestLoadingDialog;
import com.sun.shu.ui.dialog.RestDialog;
import com.sun.shu.ui.view.AnswerView;
import com.sun.shu.ui.view.FloatBoxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 答题页面
 */
public class AnswerFragment extends BaseFragment implements View.OnClickListener, ResultCallback<AnswerData>, AnswerListener, FloatBoxView.FloatClickListener {

    public TextView resultText;
    public String checkpointId;
    public TextView numberText, rightNumberText;
    public ProgressBar progressBar;
    public AnswerView answerView;
    public TextView answerText;
    public String rewardVideoCoin;
    public String rewardVideoMoney;

    public ExpressView expressView;
    public FloatBoxView[] floatBoxes;
    public AssestLoadingDialog loadingDialog;
    public RestDialog restDialog;

    public static final int defaultIndex = 0x0000;
    /**
     * Set by the first onSuccess, so the loading dialog and ad start-up run once per fragment
     * instance, even when the index is loaded again.
     */
    public boolean loadingStarted = false;

    @Override
    public void initViews() {
        // Sizes the spacer view to the device status bar height, so the page content starts below
        // the status bar.
        findView(R.id.status_bar).getLayoutParams().height = AppHelper.getStatusBarHeight(getContext());
        resultText = (TextView) findView(R.id.tv_result);
        numberText = (TextView) findView(R.id.tv_number);
        rightNumberText = (TextView) findView(R.id.tv_right_number);
        progressBar = (ProgressBar) findView(R.id.answer_progress);
        answerText = (TextView) findView(R.id.tv_answer);
        ((TextView) findView(R.id.tv_userid)).setText(String.format("ID:%s", UserSession.getInstance().userId));
        //开箱子
        FloatBoxView boxView1 = (FloatBoxView) findView(R.id.box1);
        FloatBoxView boxView2 = (FloatBoxView) findView(R.id.box2);
        // Indexes 0 and 1 match the boxes' positions in floatBoxes, which onDestroy relies on to
        // cancel each box's timer.
        boxView1.setIndex(0);
        boxView1.setRes(R.mipmap.box);
        boxView2.setIndex(1);
        boxView2.setRes(R.mipmap.box2);
        boxView1.setOnFloatClickListener(this);
        boxView2.setOnFloatClickListener(this);
        floatBoxes = new FloatBoxView[]{boxView1, boxView2};
        answerView = (AnswerView) findView(R.id.answer_view);
        answerView.setAnswerListener(this);
        findView(R.id.index_withdraw).setOnClickListener(this);
        // The request runs on the io scheduler and delivers on the main thread, so onSuccess and
        // onError can touch views directly.
        AppHelper.createApiRetrofit().create(ApiService.class).getAnswerIndex("v2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnswerCallback(getContext(), this));

        expressView = (ExpressView) findView(R.id.express_view);

        BannerView bannerView = (BannerView) findView(R.id.bannerView);
        bannerView.loadBanner();
    }

    @Override
    public void onSuccess(AnswerData answerData) {
        // A reply that comes after the page's view is gone updates no view.
        if (null == getView()) {
            return;
        }
        rewardVideoCoin = answerData.getReward_video_coin();
        rewardVideoMoney = answerData.getReward_video_money();
        resultText.setText(String.format("x%s", answerData.getCorrect_continuity_num()));
        rightNumberText.setText(String.format("已答对题目：%s", answerData.getCorrect_all_num()));
        // The bar fills toward 5 answers in a row, then toward one more than the current streak. A
        // streak of 3 gives 3*100/5 = 60, and a streak of 5 gives 500/6 = 83 with integer
        // division. So once the streak reaches 5 the bar never shows 100.
        int percent = RiskUtils.toInt(answerData.getCorrect_continuity_num());
        int max = percent >= 5 ? (percent + 1) : 5;
        percent = (percent * 100 / max);
        progressBar.setProgress(percent);
        //设置数字
        if (answerData.getCheckpoint() != null) {
            checkpointId = answerData.getCheckpoint().getId();
            numberText.setText(checkpointId);
            answerText.setText(answerData.getCheckpoint().getQuestion());
            if (null != answerView) {
                answerView.setVisibility(View.VISIBLE);
                answerView.setQuestion(answerData.getCheckpoint());
            }
        }
        // Both boxes follow the session's showVideoAd flag on every reply, so they can be hidden
        // again after a refresh.
        findView(R.id.box1).setVisibility(UserSession.getInstance().showVideoAd ? View.VISIBLE : View.GONE);
        findView(R.id.box2).setVisibility(UserSession.getInstance().showVideoAd ? View.VISIBLE : View.GONE);
        // Old ad views are removed before the new load so ads don't pile up across replies.
        expressView.removeAllViews();
        expressView.loadAd();

        if (!TextUtils.isEmpty(answerData.getSuspend_play_ad_txt())) {
            String tips = answerData.getSuspend_play_ad_txt();
            // One dialog is created lazily and reused for each reply that carries rest text.
            if (null == restDialog) {
                restDialog = new RestDialog(getContext());
            }
            restDialog.showTips(tips);
        }

        if (!loadingStarted) {
            loadingStarted = true;
            loadingDialog = new AssestLoadingDialog(getContext());
            loadingDialog.show();
            final FragmentActivity context = getActivity();

            // The callback is stored on AdManager before any load starts, so whichever path
            // finishes first can close the loading dialog. Every path in this method that reports
            // "no ad" also sets the field to null, so it fires only once.
            AdManager.listener = (new ResultCallback() {

                @Override
                public void onSuccess(Object data) {
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                    }
                }
            });

            // Ads load only when the first value of the risk state is false and the session allows
            // video ads. Otherwise the else branch reports "no ad" at once, which closes the
            // dialog.
            if (!RiskDetector.getRiskState().first && UserSession.getInstance().showVideoAd) {
                //必须是所有的广告都初始化完成之后才能加载广告
                final boolean[] idVideoCompleted = new boolean[]{false};
                final boolean[] idInsertCompleted = new boolean[]{false};
                //读取配置信息
                String rewardVideoId = AdCodeStore.getInstance().getRewardCode();
                if (!TextUtils.isEmpty(rewardVideoId)) {
                    AdManager.applyRewardExtra(rewardVideoId);
                    ATRewardVideoAutoAd.init(context, new String[]{rewardVideoId}, new RewardVideoLoadListener(idVideoCompleted, idInsertCompleted));
                } else {
                    // With no reward code, the video side counts as done. If both codes are empty,
                    // the interstitial branch below then finds both flags true, reports "no ad"
                    // and closes the dialog.
                    idVideoCompleted[0] = true;
                    if (null != AdManager.listener && idInsertCompleted[0]) {
                        AdManager.listener.onError(-1, "no ad");
                        AdManager.listener = null;
                    }
                }
                final String insertCode = AdCodeStore.getInstance().getInsertCode();
                if (!TextUtils.isEmpty(insertCode)) {
                    ATInterstitialAutoAd.init(context, new String[]{insertCode}, new InterstitialLoadListener(idInsertCompleted, idVideoCompleted));
                } else {
                    // Here the video flag is true either because its code was empty or because its
                    // listener has already finished. In that case the failure is reported now,
                    // because no interstitial load will report it.
                    idInsertCompleted[0] = true;
                    if (null != AdManager.listener && idVideoCompleted[0]) {
                        AdManager.listener.onError(-1, "no ad");
                        AdManager.listener = null;
                    }
                }
            } else {
                if (null != AdManager.listener) {
                    AdManager.listener.onError(-1, "no ad");
                    AdManager.listener = null;
                }
            }
        }
    }

    /**
     * Only the withdraw entry registers this listener, and it switches the main activity's pager
     * to page 1.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) getActivity()).viewPager.setCurrentItem(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog if the ad callback never arrived before the fragment is
        // destroyed.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        // floatBoxes is set in initViews, and each box's timer is cancelled so it does not keep
        // running after the page is gone.
        if (null != floatBoxes) {
            if (null != floatBoxes[0].countDownTimer) {
                floatBoxes[0].countDownTimer.cancel();
            }
            if (null != floatBoxes[1].countDownTimer) {
                floatBoxes[1].countDownTimer.cancel();
            }
        }
    }

    @Override
    public void onError(int code, String msg) {
        AppHelper.showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer;
    }

}
