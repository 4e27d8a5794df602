/*
 * Runnable that runs the splash activity's app initialisation when executed.
 */
package app.splash;

import com.sun.shu.ui.activity.SplashActivity;

public class SplashDelayTask implements Runnable {
    public final SplashActivity activity;

    public SplashDelayTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.initApp(activity);
    }
}
