/*
 * Goes on with the splash flow by loading the splash ad whether the previous step succeeded or
 * failed, so an error does not stop start-up.
 */
package app.splash;

import app.net.api.ResultCallback;

import com.sun.shu.ui.activity.SplashActivity;

public class SplashNextCallback implements ResultCallback {
    public final SplashActivity activity;

    public SplashNextCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SplashActivity.loadSplashAd(activity);
    }

    @Override
    public void onError(int code, String msg) {
        SplashActivity.loadSplashAd(activity);
    }
}
