/*
 * Handles the answer-submission response for the answer fragment. A status of "1" opens a reward
 * dialog showing the coin and money amounts, with its callback, button index and show listener set
 * before showResult is called. Any other status shows an error dialog and passes the data straight
 * back to the fragment. Request errors only show the message as a toast.
 */
package app.answer;

import app.device.AppHelper;
import app.net.api.ResultCallback;

import com.sun.shu.bean.AnswerData;
import com.sun.shu.ui.dialog.AnswerDialog;
import com.sun.shu.ui.dialog.ErrorDialog;
import com.sun.shu.ui.fragment.AnswerFragment;

public class AnswerResultCallback implements ResultCallback {
    public final AnswerFragment fragment;
    public final int index;

    public AnswerResultCallback(AnswerFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onSuccess(Object result) {
        final AnswerData data = (AnswerData) result;
        if ("1".equals(data.getAnswer_status())) {
            // 展示金币领取弹窗
            AnswerDialog dialog = new AnswerDialog(fragment.getContext());
            // The callback keeps this dialog so that it can close it once the reward flow ends.
            dialog.callback = new CoinRewardDialogCallback(fragment, data, dialog);
            // Index 0 maps to button 1; every other index maps to button 2.
            dialog.buttonIndex = index == 0 ? 1 : 2;
            dialog.setOnShowListener(new AnswerShowListener(fragment));
            dialog.showResult(data.getReward_video_coin(), data.getReward_video_money());
        } else {
            new ErrorDialog(fragment.getContext()).show();
            fragment.onSuccess(data);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // 显示一个错误提示
        AppHelper.showToast(msg);
    }
}
