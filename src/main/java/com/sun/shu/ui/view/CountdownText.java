/*
 * A text button that hands the owning AnswerDialog's reward to the dialog's pending callback when
 * tapped. resetButton restores the claim label and the enabled state. When an AnswerDialog is set,
 * it also deselects that dialog's answer_btn and receive_countdown views. The listener must be an
 * AnswerDialog, since both methods cast it. Any countDownTimer assigned to the field is cancelled
 * on detach.
 */
package com.sun.shu.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.net.api.ValueCallback;

import com.dream.bad.danger.R;
import com.sun.shu.bean.RewardCoin;
import com.sun.shu.ui.dialog.AnswerDialog;

/**
 * 可以点击的倒计时文本按钮，带有回调接口
 */
public class CountdownText extends AppCompatTextView implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;
    public CountdownClickListener viewClickListener;
    public CountDownTimer countDownTimer;

    public interface CountdownClickListener {}

    public CountdownText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public final void resetButton() {
        setText("立即领取");
        setEnabled(true);
        if (viewClickListener != null) {
            AnswerDialog dialog = (AnswerDialog) viewClickListener;
            dialog.findViewById(R.id.answer_btn).setSelected(false);
            dialog.findViewById(R.id.receive_countdown).setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (viewClickListener != null) {
            AnswerDialog dialog = (AnswerDialog) viewClickListener;
            if (dialog.callback != null) {
                ValueCallback<RewardCoin> callback = dialog.callback;
                // The callback is cleared before accept, so repeated taps deliver the reward at
                // most once.
                dialog.callback = null;
                callback.accept(dialog.reward);
            }

        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running countdown so it does not keep firing for a view that is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setOnViewClickListener(CountdownClickListener listener) {
        this.viewClickListener = listener;
    }
}
