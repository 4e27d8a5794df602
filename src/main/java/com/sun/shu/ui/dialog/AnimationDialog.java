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
 * Full-screen transparent dialog that plays the falling-item animation from the middle of the
 * screen to a given location, then closes itself.
 */
public class AnimationDialog extends BaseDialog implements ViewAnimationListener {

    public RainHbView rainView;
    public int[] endLocation;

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
            rainView.startPosition = null;
            rainView.endPosition = null;
            rainView.removeAllViews();
        }
        super.dismiss();
        // Posts the "add" event after every dismiss, including ones not caused by the animation
        // ending.
        EventBus.getDefault().post("add");
    }

    /**
     * endLocation needs at least two entries: index 0 is the end x, index 1 the end y.
     */
    public void startRain(int[] endLocation) {
        // The dialog must be shown first so its content view exists when ani_rain is looked up.
        show();
        this.endLocation = endLocation;

        rainView = findViewById(R.id.ani_rain);


        int startX = AppHelper.getScreenShortSide() / 2 - AppHelper.dpToPx(28.0F);
        DisplayMetrics dpMetrics = AdConfig.context.getResources().getDisplayMetrics();
        // Uses the longer screen side as height so the start point stays centred even if metrics
        // are reported in landscape; e.g. 1080x2340 gives 1170 minus 30dp.
        int startY = (dpMetrics.widthPixels > dpMetrics.heightPixels ? dpMetrics.widthPixels : dpMetrics.heightPixels) / 2 - AppHelper.dpToPx(30.0F);

        int endX = endLocation[0];
        int endY = endLocation[1];

        // Offsets the end point by 6dp on both axes.
        int hbSize = AppHelper.dpToPx(6.0F);
        endX += hbSize;
        endY += hbSize;

        rainView.setRainAnimationListener(this);
        // Stops any earlier timer and resets the tick count so a second call restarts cleanly.
        rainView.cancelTimers();
        rainView.activeCount = 0;
        // Both points are held as {x, y}.
        rainView.startPosition = new int[]{startX, startY};
        rainView.endPosition = new int[]{endX, endY};
        // Ticks every 100 ms from now on a Timer thread; the task is expected to hand UI work back
        // to the main thread.
        rainView.timerTask = new RainHbTask(rainView);
        (rainView.timer = new Timer()).schedule(rainView.timerTask, 0L, 100L);
    }
}
