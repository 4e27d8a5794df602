/*
 * Shows a question's two answers as left and right buttons and submits the one the user taps.
 * setQuestion fills the titles, clears the old marks and enables answering; it must run before any
 * tap, because it sets the answer list. A tap goes through onClick, which maps the view id to
 * index 0 or 1. showResult then marks the tapped button as right or wrong from the answer's isTrue
 * flag. submitAnswer disables further taps and, after 300 ms, sends the chosen answer's index_num
 * and the fragment's checkpointId through ApiService, with the reply handled by AnswerSaveCallback
 * wrapping an AnswerResultCallback.
 */
package com.sun.shu.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.AppHelper;
import app.main.core.api.contract.AnswerListener;
import app.net.api.ApiService;
import app.net.callback.AnswerSaveCallback;
import app.answer.AnswerResultCallback;

import com.dream.bad.danger.R;
import com.sun.shu.bean.Question;
import com.sun.shu.bean.QuestionAnswer;
import com.sun.shu.ui.fragment.AnswerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 答题按钮
 */
public class AnswerView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Must be an AnswerFragment, because submitAnswer casts it to one to read its context and
     * checkpointId.
     */
    public AnswerListener answerListener;
    public TextView leftAnswerText, rightAnswerText;
    public ImageView leftStatusIcon, rightStatusIcon;
    public List<QuestionAnswer> answers;
    /**
     * Starts false, so taps do nothing until setQuestion or setAnswerEnable(true) runs; both
     * onClick and submitAnswer check it.
     */
    public boolean answerEnabled = false;
    /**
     * Created on the first submission, on the calling thread's looper, and then reused, so
     * removeCallbacksAndMessages can drop a submission that is still waiting.
     */
    public Handler handler;

    public AnswerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.view_answer, this);
        // The two answer views are both the click targets and the title holders; onClick tells
        // them apart by id.
        findViewById(R.id.answer_left).setOnClickListener(this);
        findViewById(R.id.answer_right).setOnClickListener(this);
        leftAnswerText = findViewById(R.id.answer_left);
        rightAnswerText = findViewById(R.id.answer_right);
        leftStatusIcon = findViewById(R.id.answer_status_left);
        rightStatusIcon = findViewById(R.id.answer_status_right);
    }

    // 展示答题的结果
    public final boolean showResult(int clickIdx) {
        // Stays false when no answers are set, so a null or empty list returns false without
        // touching any view.
        boolean isTruth = false;
        if (answers != null && answers.size() > 0) {
            // Expects an entry at clickIdx; index 0 maps to the left button and any other index to
            // the right one.
            isTruth = answers.get(clickIdx).isTrue();
            ImageView currentAnswerIcon;
            TextView currentAnswerText;
            // A correct answer gets btn_right and a selected icon, a wrong one gets btn_error and
            // an unselected icon; the same icon view is made visible in both cases, and its
            // selected state picks the look.
            if (isTruth) {
                if (clickIdx != 0) {
                    rightAnswerText.setBackgroundResource(R.drawable.btn_right);
                    currentAnswerIcon = rightStatusIcon;//对
                    currentAnswerIcon.setVisibility(View.VISIBLE);
                    currentAnswerIcon.setSelected(true);
                    currentAnswerText = rightAnswerText;
                } else {
                    leftAnswerText.setBackgroundResource(R.drawable.btn_right);
                    currentAnswerIcon = leftStatusIcon;
                    currentAnswerIcon.setVisibility(View.VISIBLE);
                    currentAnswerIcon.setSelected(true);
                    currentAnswerText = leftAnswerText;
                }
            } else {
                if (clickIdx != 0) {
                    rightAnswerText.setBackgroundResource(R.drawable.btn_error);
                    currentAnswerIcon = rightStatusIcon;//错
                    currentAnswerIcon.setVisibility(View.VISIBLE);
                    currentAnswerIcon.setSelected(false);
                    currentAnswerText = rightAnswerText;
                } else {
                    leftAnswerText.setBackgroundResource(R.drawable.btn_error);
                    currentAnswerIcon = leftStatusIcon;
                    currentAnswerIcon.setVisibility(View.VISIBLE);
                    currentAnswerIcon.setSelected(false);
                    currentAnswerText = leftAnswerText;
                }
            }
            // Only the tapped text is selected; the other button keeps the state that setQuestion
            // gave it.
            currentAnswerText.setSelected(true);//点击的背景
        }
        return isTruth;// 返回是否正确
    }

    public final void submitAnswer(boolean truth, final int clickIndex) {
        // One submission per enable: the flag is cleared at once, so further taps send nothing
        // until setAnswerEnable(true).
        if (!answerEnabled) {
            return;
        }
        answerEnabled = false;
        if (handler == null) {
            handler = new Handler(Looper.myLooper());
        }
        // The answer is read now, before the delay, so a setQuestion that replaces answers within
        // the 300 ms does not change which index_num is sent.
        final QuestionAnswer answer = answers.get(clickIndex);
        // Drops any earlier delayed post, so at most one submission is waiting at a time.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If no listener is set when the delay ends, nothing is sent, and answering stays
                // disabled until it is enabled again.
                if (answerListener != null) {
                    String indexNum = answer.getIndex_num();
                    AnswerFragment fragment = (AnswerFragment) answerListener;
                    Context context = fragment.getContext();
                    // The request runs on the io scheduler and its reply is delivered on the main
                    // thread to AnswerSaveCallback, which wraps a result callback holding the
                    // fragment and the tapped index.
                    AnswerResultCallback resultCallback = new AnswerResultCallback(fragment, clickIndex);
                    // 提交答题结果
                    AppHelper.createApiRetrofit().create(ApiService.class)
                            .rewardAnswer("v3", fragment.checkpointId, "1", indexNum)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AnswerSaveCallback(context, resultCallback));
                }
            }
        }, 300);
    }

    @Override
    public void onClick(View v) {
        // Defaults to the left answer; the right id changes it to 1, and any other id returns
        // without action.
        int clickIdx = 0;
        switch (v.getId()) {
            case R.id.answer_left:
                break;
            case R.id.answer_right:
                clickIdx = 1;
                break;
            default:
                return;
        }
        // While answering is disabled a tap shows nothing, so the other answer's result stays
        // hidden.
        if (!answerEnabled) {
            return;
        }
        // The result is shown first and then submitted; submitAnswer clears the flag, so a second
        // tap in the same round neither marks nor submits.
        boolean isTruth = showResult(clickIdx);
        submitAnswer(isTruth, clickIdx);
    }

    /**
     * Shows a new question's two answers, clears the marks of the last one and allows one
     * submission.
     */
    public void setQuestion(Question question) {
        // Titles are written only when at least two answers exist; otherwise the old titles stay,
        // while the marks below are still reset.
        answers = question.getAnswer();
        if (answers != null && answers.size() > 1) {
            leftAnswerText.setText(answers.get(0).getTitle());
            rightAnswerText.setText(answers.get(1).getTitle());
        }
        leftAnswerText.setBackgroundResource(R.drawable.btn_answer);
        rightAnswerText.setBackgroundResource(R.drawable.btn_answer);
        leftAnswerText.setSelected(false);
        rightAnswerText.setSelected(false);
        leftStatusIcon.setVisibility(View.INVISIBLE);
        rightStatusIcon.setVisibility(View.INVISIBLE);
        setAnswerEnable(true);
    }

    /**
     * setQuestion calls this to open a round; passing false blocks taps without changing the marks
     * already shown.
     */
    public void setAnswerEnable(boolean enabled) {
        answerEnabled = enabled;
    }

    public void setAnswerListener(AnswerListener listener) {
        this.answerListener = listener;
    }
}
