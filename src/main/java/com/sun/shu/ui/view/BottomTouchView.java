/*
 * Turns a single tap on this layout into a reward-video request. onTouch times each press, and
 * onFilterTouchEventForSecurity notes whether any event carried flags. On a tap,
 * TapGestureListener installs a RewardVideoCallback with the owning AnswerDialog, the press time
 * and that flag as the delegate of the shared DelegatingListener. It then shows a
 * VideoPlayerDialog that reports to that listener. If the player cannot be created or shown, the
 * error goes straight to the delegate.
 */
package com.sun.shu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import ad.callback.ResultCallback;
import app.reward.RewardVideoCallback;
import app.ads.load.AdStatusRecord;
import app.ads.load.DelegatingListener;
import app.net.api.Marker;

import com.sun.shu.mobile.view.VideoPlayerDialog;
import com.sun.shu.ui.dialog.AnswerDialog;

public class BottomTouchView extends LinearLayout implements View.OnTouchListener {
    /**
     * Field initializers run after the LinearLayout constructor, so getContext() is already set
     * here.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
    public Marker touchViewClickListener;
    /**
     * Time from the last ACTION_DOWN to the next ACTION_UP or ACTION_CANCEL, in wall-clock
     * milliseconds; a press down at 1000 and up at 1180 gives 180.
     */
    public long pressDuration;
    public long downTime;
    /**
     * Set by any flagged event and not reset in this class, so it stays true for every later tap.
     */
    public boolean touchFiltered;

    public BottomTouchView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOnTouchListener(this);
    }

    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent event) {
        // Any non-zero flag, such as MotionEvent.FLAG_WINDOW_IS_OBSCURED, sets the mark; the event
        // still goes to the default filter unchanged.
        if (event.getFlags() != 0) {
            // 如果触摸事件被过滤
            touchFiltered = true;
        }
        return super.onFilterTouchEventForSecurity(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Timing is recorded before the event reaches the gesture detector, so pressDuration
        // already holds the current press when onSingleTapUp runs on ACTION_UP.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN://按下
                downTime = System.currentTimeMillis();// 重置按下时间
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressDuration = System.currentTimeMillis() - downTime;// 记录按下持续时间
                break;
        }
        if (gestureDetector != null) {
            return gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    public void setTouchViewClickListener(Marker listener) {
        this.touchViewClickListener = listener;
    }

    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }// 确保在用户仅按下触摸屏时返回 true

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Requires an AnswerDialog listener; without one a tap only makes the base call.
            if (touchViewClickListener != null) {
                AnswerDialog dialog = (AnswerDialog) touchViewClickListener;
                if (DelegatingListener.instance == null) {
                    // Double-checked creation keeps a single shared DelegatingListener when several
                    // threads race.
                    synchronized (DelegatingListener.class) {
                        if (DelegatingListener.instance == null) {
                            DelegatingListener.instance = new DelegatingListener();
                        }
                    }
                }
                DelegatingListener listener = DelegatingListener.instance;
                Activity activity = dialog.getActivity();
                // Each tap replaces the shared delegate, so the latest tap's callback, with its
                // press time and filter flag, receives the outcome.
                listener.delegate = new RewardVideoCallback(dialog, pressDuration, touchFiltered);
                try {
                    VideoPlayerDialog playerDialog = new VideoPlayerDialog(activity);
                    playerDialog.activity = activity;
                    // The player dialog is registered for the application's activity lifecycle
                    // events before it is shown.
                    activity.getApplication().registerActivityLifecycleCallbacks(playerDialog);
                    playerDialog.resultCallback = listener;
                    playerDialog.show();
                } catch (Throwable tr) {
                    // 弹窗失败时把错误交给回调
                    String message = tr.getMessage();
                    ResultCallback callback = listener.delegate;
                    if (callback != null) {
                        // The callback is cleared before onResult so the error is delivered at most
                        // once.
                        listener.delegate = null;
                        // The error record carries the throwable's message, which may be null.
                        callback.onResult(new AdStatusRecord(message));
                    }
                }
            }
            return super.onSingleTapUp(e);// 调用基类的 onSingleTapUp() 方法
        }
    }
}
