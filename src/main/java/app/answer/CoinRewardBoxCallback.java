/*
 * Handles the coin reward granted from a floating box on the answer fragment. With a non-null
 * reward it starts the box's cooldown when the configured interval is positive, or resets its hint
 * otherwise. It then plays a coin-rain animation from the user icon's position, and closing that
 * animation closes the reward dialog. A null reward only closes the dialog.
 */
package app.answer;

import com.dream.bad.danger.R;
import app.config.holder.ConfigManager;
import app.net.api.ValueCallback;
import app.ui.view.FloatBoxTimer;

import com.sun.shu.bean.RewardCoin;
import com.sun.shu.ui.dialog.AnimationDialog;
import com.sun.shu.ui.dialog.AnswerDialog;
import com.sun.shu.ui.fragment.AnswerFragment;
import com.sun.shu.ui.view.FloatBoxView;

public class CoinRewardBoxCallback implements ValueCallback {
    public final AnswerFragment fragment;
    public final int index;
    public final AnswerDialog dialog;

    public CoinRewardBoxCallback(AnswerFragment fragment, int index, AnswerDialog dialog) {
        this.fragment = fragment;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        // 发放金币
        RewardCoin coin = (RewardCoin) o;
        if (coin != null) {
            // 开启底部的计时
            if (fragment.floatBoxes != null && fragment.floatBoxes.length > index) {
                FloatBoxView view = fragment.floatBoxes[index];
                int i = ConfigManager.getInstance().intervalSeconds;
                // With an interval of zero or less no timer is started.
                if (i <= 0) {
                    view.resetHint();
                } else {
                    view.setEnabled(false);
                    view.countdownText.setEnabled(false);
                    // The interval is in seconds, so 30 gives a 30000 ms countdown that ticks
                    // every 1000 ms; the box and its text are disabled before the timer starts.
                    view.countDownTimer = new FloatBoxTimer(view, i * 1000, 1000L);
                    view.countDownTimer.start();
                }
            }
            // 提示播放金币领取动画后再执行后续操作
            int[] location = new int[2];
            // getLocationOnScreen fills location with the icon's x and y screen coordinates, which
            // are passed to startRain.
            fragment.findView(R.id.user_icon).getLocationOnScreen(location);
            AnimationDialog animationDialog = new AnimationDialog(fragment.getContext());
            animationDialog.setOnDismissListener(new CoinDismissListener(this));
            animationDialog.startRain(location);
        } else {  // 直接关闭弹窗，然后不做任何处理
            dialog.dismiss();
        }
    }
}
