package com.sun.shu.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import app.device.AppHelper;
import app.net.api.ViewAnimationListener;
import app.ui.view.RainHbTask;

import com.dream.bad.danger.R;
import com.sun.shu.AdConfig;
import com.sun.shu.ui.view.RainHbView;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;

/**
 * Full-screen transparent dialog that plays the falling-item animation from a start rectangle to a
 * fixed target, then closes itself.
 */
public class AnimationDialog extends BaseDialog implements ViewAnimationListener {

    public RainHbView rainView;
    public int[] originPosition;

    public AnimationDialog(Context context) {
        super(context);
    }

    @Override
    public void onAnimationEnd(View view) {
        // The rain view reports the end of its animation here, which is the only automatic way
        // this dialog closes.
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_animation;
    }

    @Override
    public void initView() {
        // Not cancelable, so the animation cannot be cut short by back or outside touch.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setBackgroundAlpha(0.F);
    }

    @Override
    public void dismiss() {
        // Timers must stop before the position arrays are cleared, or a pending tick could read
        // null arrays.
        if (rainView != null) {
            rainView.cancelTimers();
            rainView.xPositions = null;
            rainView.yPositions = null;
            rainView.removeAllViews();
        }
        super.dismiss();
        // Posts the "add" event after every dismiss, including ones not caused by the animation
        // ending.
        EventBus.getDefault().post("add");
    }

    /**
     * originRect needs at least two entries: index 0 is the start x, index 1 the start y.
     */
    public void startRain(int[] originRect) {
        // The dialog must be shown first so its content view exists when ani_rain is looked up.
        show();
        originPosition = originRect;

        rainView = (RainHbView) findViewById(R.id.ani_rain);


        int targetX = AppHelper.getScreenShortSide() / 2 - AppHelper.dpToPx(28.0F);
        DisplayMetrics dpMetrics = AdConfig.context.getResources().getDisplayMetrics();
        // Uses the longer screen side as height so the target stays centred even if metrics are
        // reported in landscape; e.g. 1080x2340 gives 1170 minus 30dp.
        int targetY = (dpMetrics.widthPixels > dpMetrics.heightPixels ? dpMetrics.widthPixels : dpMetrics.heightPixels) / 2 - AppHelper.dpToPx(30.0F);

        int originX = originPosition[0];
        int originEnd = originPosition[1];

        // Offsets the start point by 6dp on both axes.
        int hbSize = AppHelper.dpToPx(6.0F);
        originX += hbSize;
        originEnd += hbSize;

        rainView.setRainAnimationListener(this);
        // Stops any earlier timer and resets the tick count so a second call restarts cleanly.
        rainView.cancelTimers();
        rainView.activeCount = 0;
        // The array named xPositions holds the target point and yPositions holds the start point,
        // both as {x, y}.
        rainView.xPositions = new int[]{targetX, targetY};
        rainView.yPositions = new int[]{originX, originEnd};
        // Ticks every 100 ms from now on a Timer thread; the task is expected to hand UI work back
        // to the main thread.
        rainView.timerTask = new RainHbTask(rainView);
        (rainView.timer = new Timer()).schedule(rainView.timerTask, 0L, 100L);
    }
}
