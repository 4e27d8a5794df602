/*
 * Full-screen loading dialog with a spinning image. The constructor sizes the window to fill the
 * screen over a 20% black backdrop and blocks cancelling. show starts an endless rotation of the
 * image, and detaching from the window cancels it. Each call to show creates a new animator and
 * replaces the field.
 */
package com.sun.shu.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.dream.bad.danger.R;

/**
 * 资产加载中的Dialog
 */
public class AssestLoadingDialog extends AppCompatDialog {
    /**
     * The spinning image, found once in the constructor.
     */
    public ImageView loadingImage;

    /**
     * Null until the first call to show.
     */
    public ObjectAnimator rotateAnimator;

    public AssestLoadingDialog(@NonNull Context context) {
        super(context);

        setContentView(R.layout.dialog_assest);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager wm =
                (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(d);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // 0.2 × 255 truncates to an alpha of 51.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.argb((int) (0.2F * 255), 0, 0, 0)));


        lp.gravity = Gravity.CENTER;

        // On API 28 and later the window may extend into display cutouts on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Lays the content out behind the status bar while keeping stable insets.
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        loadingImage = findViewById(R.id.loading_img);
    }

    @Override
    public void show() {
        super.show();

        // One full turn (0 to 360 degrees) every 1200 ms at constant speed, repeating without end.
        rotateAnimator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0, 360);
        rotateAnimator.setDuration(1200);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The guard covers a dialog that is detached without ever having been shown.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }
}
