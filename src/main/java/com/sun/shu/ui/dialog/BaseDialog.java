/*
 * Base for the app's dialogs. The constructor records the host activity and inflates getLayoutId,
 * and every setContentView variant then calls initView, so subclasses set up their views and
 * window only after the layout exists. Two helpers size the window: one makes it full-screen with
 * a dim level, the other sets it to the screen width minus a margin. As a ResultCallback, it
 * closes loadingDialog and then either passes a RewardCoin to onRewardReceived or shows the error
 * message as a toast.
 */
package com.sun.shu.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import app.device.AppHelper;
import app.net.api.ResultCallback;
import app.net.api.ValueCallback;
import app.config.holder.RiskUtils;

import com.sun.shu.bean.RewardCoin;

import java.lang.ref.WeakReference;

public abstract class BaseDialog extends AppCompatDialog implements ResultCallback {


    /**
     * Optional handler; dismiss clears all of its pending posts.
     */
    public Handler handler;
    /**
     * Optional progress dialog, closed when a result or an error arrives.
     */
    public LoadingProgress loadingDialog;
    /**
     * A weak reference, so the dialog does not keep a finished activity alive.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Reward consumer set by the owner and invoked by subclasses such as AnswerDialog.
     */
    public ValueCallback<RewardCoin> callback;
    public int buttonIndex;

    public BaseDialog(Context context) {
        super(context);
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        }
        // initView runs inside this constructor, before subclass field initialisers run, so any
        // field a subclass assigns in initView must have no initialiser or it will be overwritten
        // afterwards.
        setContentView(getLayoutId());
    }

    /**
     * 如果要设置弹窗透明度，则调用这个方法
     *
     * @param alpha alpha
     * @return w
     */
    public int setBackgroundAlpha(float alpha) {
        // Alpha from 0 to 1 maps to 0 to 255, for example 0.2 gives 51. The returned width is
        // always MATCH_PARENT.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        WindowManager wm =
                (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(d);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.argb((int) (alpha * 255), 0, 0, 0)));


        lp.gravity = Gravity.CENTER;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        return lp.width;
    }

    /**
     * 如果想设置宽度的边距，则使用该方法
     *
     * @param padding padding
     */
    public void setWidthMargin(int padding) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        WindowManager wm =
                (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(d);

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Width is the display width in pixels minus padding, for example 1080 − 300 = 780; the
        // height wraps the content on a transparent background.
        lp.width = wm.getDefaultDisplay().getWidth() - padding;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast requires every success value to be a RewardCoin; any other type throws
        // ClassCastException.
        RewardCoin coin = (RewardCoin) o;
        // Failures while closing the loading dialog are swallowed, so the reward still reaches
        // onRewardReceived.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Throwable ex) {
        }
        onRewardReceived(coin);
    }

    /**
     * Empty hook that subclasses override to react to a reward.
     */
    public void onRewardReceived(RewardCoin coin) {

    }

    @Override
    public void onError(int code, String message) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Throwable ex) {
        }
        AppHelper.showToast(message);
    }

    @Override
    public void dismiss() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    public Activity getActivity() {
        // Returns the stored activity only while it is still alive and not finishing; otherwise
        // RiskUtils resolves an activity from the dialog's context.
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            return activityRef.get();
        }
        return RiskUtils.getActivity(getContext());
    }

    @Override
    public void setContentView(int layoutResId) {
        // Each setContentView override calls initView right after inflating the layout.
        super.setContentView(layoutResId);
        initView();
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        initView();
    }

    @Override
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initView();
    }

    //布局ID
    public abstract int getLayoutId();

    public abstract void initView();

}
