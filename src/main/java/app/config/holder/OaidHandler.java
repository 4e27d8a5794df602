package app.config.holder;

import android.os.Handler;

import app.device.AppHelper;

import com.sun.shu.ui.activity.SplashActivity;

/**
 * Takes the first OAID result, from the analytics SDK or the timeout, stores it under "oid" and
 * lets the splash go on to the login.
 */
public class OaidHandler {
    public SplashActivity collector;
    public Handler handler;
    public boolean done;

    public void setOaid(String oaid) {
        // Only the first of the SDK answer and the timeout counts; later calls return here.
        if (done) {
            return;
        }
        done = true;
        // Cancels the timeout, which would report a second time.
        handler.removeCallbacksAndMessages(null);
        // oaid is null when the timeout came first.
        AppHelper.saveString("oid", oaid);
        // The SDK may answer on its own thread; the login starts on the splash's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                collector.checkLogin();
            }
        });
    }
}
