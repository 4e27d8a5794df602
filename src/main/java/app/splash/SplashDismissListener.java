/*
 * Chooses what follows once a splash dialog closes: mode 0 runs app initialisation, and any other
 * mode goes on to the login check.
 */
package app.splash;

import android.content.DialogInterface;

import com.sun.shu.ui.activity.SplashActivity;

public class SplashDismissListener implements DialogInterface.OnDismissListener {
    public final SplashActivity activity;
    public final int mode;

    public SplashDismissListener(SplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mode == 0) {
            SplashActivity.initApp(activity);
        } else {
            activity.checkLogin();
        }
    }
}
