/*
 * Click listener that only dismisses the dialog it belongs to; the activity passed to the
 * constructor is not kept.
 */
package app.splash;

import android.content.DialogInterface;

import com.sun.shu.ui.activity.SplashActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(SplashActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 直接关闭
        dialog.dismiss();
    }
}
