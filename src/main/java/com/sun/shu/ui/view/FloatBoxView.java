/*
 * A floating coin box with a hint text below it. Each tap builds a new AnswerDialog and gives it a
 * CoinRewardBoxCallback holding the fragment, this box's index and the dialog. The tap also
 * attaches an AnswerFragmentShowLogger and shows the fragment's rewardVideoCoin and
 * rewardVideoMoney. The listener must be an AnswerFragment. setIndex and setRes configure the box
 * before use.
 */
package com.sun.shu.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.answer.AnswerFragmentShowLogger;
import app.answer.CoinRewardBoxCallback;

import com.dream.bad.danger.R;
import com.sun.shu.ui.dialog.AnswerDialog;
import com.sun.shu.ui.fragment.AnswerFragment;

import pl.droidsonroids.gif.GifImageView;

/**
 * 悬浮金币视图 以及其对应的红包倒计时文本
 */
public class FloatBoxView extends LinearLayout implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public TextView countdownText;
    public int index;
    public FloatClickListener floatClickListener;
    public CountDownTimer countDownTimer;

    public interface FloatClickListener {

    }

    public FloatBoxView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.view_float, this);
        setOnClickListener(this);
        countdownText = findViewById(R.id.float_countdown);
        // resetHint needs countdownText, so it can only run after the findViewById above.
        resetHint();
    }

    @Override
    public void onClick(View v) {
        if (floatClickListener != null) {
            AnswerFragment fragment = (AnswerFragment) floatClickListener;
            // A fresh dialog is built on every tap, so each one gets its own callback bound to
            // this box's current index.
            AnswerDialog dialog = new AnswerDialog(fragment.getContext());
            dialog.callback = new CoinRewardBoxCallback(fragment, index, dialog);
            dialog.setOnShowListener(new AnswerFragmentShowLogger(fragment));
            dialog.showResult(fragment.rewardVideoCoin, fragment.rewardVideoMoney);
        }
    }

    public final void resetHint() {
        setEnabled(true);
        countdownText.setEnabled(true);
        countdownText.setText("赚大额红包");
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOnFloatClickListener(FloatClickListener listener) {
        this.floatClickListener = listener;
    }

    public void setRes(int resId) {
        // Expects float_icon in view_float to be a GifImageView.
        GifImageView view = findViewById(R.id.float_icon);
        view.setImageResource(resId);
    }
}
