/*
 * Handles the coin reward result for an answered question. A non-null reward plays a coin-rain
 * animation from the user icon's screen position; when that animation closes, the fragment is
 * refreshed with the answer data and the reward dialog is closed. A null reward closes the dialog
 * and refreshes at once, so the fragment is refreshed on both paths.
 */
package app.answer;

import com.dream.bad.danger.R;
import app.net.api.ValueCallback;

import com.sun.shu.bean.AnswerData;
import com.sun.shu.bean.RewardCoin;
import com.sun.shu.ui.dialog.AnimationDialog;
import com.sun.shu.ui.dialog.AnswerDialog;
import com.sun.shu.ui.fragment.AnswerFragment;

public class CoinRewardDialogCallback implements ValueCallback {
    public final AnswerFragment fragment;
    public final AnswerData data;
    public final AnswerDialog dialog;

    public CoinRewardDialogCallback(AnswerFragment fragment, AnswerData data, AnswerDialog dialog) {
        this.fragment = fragment;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void accept(Object object) {
        RewardCoin coin = (RewardCoin) object;
        if (coin != null) { // 提示播放金币领取动画后再执行后续操作
            int[] location = new int[2];
            fragment.findView(R.id.user_icon).getLocationOnScreen(location);
            AnimationDialog animationDialog = new AnimationDialog(fragment.getContext());
            // The refresh waits for the animation to close, so the page does not reload under the
            // animation.
            animationDialog.setOnDismissListener(new AnswerDialogDismissListener(this));
            animationDialog.startRain(location);
        } else {  // 直接关闭弹窗，并直接进行页面数据的加载
            dialog.dismiss();
            // 触发当前页面的刷新
            fragment.onSuccess(data);
        }
    }
}
