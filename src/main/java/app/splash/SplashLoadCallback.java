/*
 * After the splash load request succeeds, runs the device pairing source on an IO thread and hands
 * its result, on the main thread, to a consumer that continues through SplashNextCallback. A
 * failure shows the splash error dialog with mode 0.
 */
package app.splash;

import app.config.holder.DevicePairSource;
import app.config.holder.PairResultConsumer;
import app.config.holder.RiskDetector;
import app.net.api.ResultCallback;

import com.sun.shu.ui.activity.SplashActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashLoadCallback implements ResultCallback {
    public final SplashActivity activity;

    public SplashLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SplashNextCallback next = new SplashNextCallback(activity);
        // The lock on RiskDetector.class covers only the subscribe call; the source itself runs
        // later on the IO thread, outside the lock.
        synchronized (RiskDetector.class) {
            Observable.create(new DevicePairSource())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PairResultConsumer(next));
        }
    }

    @Override
    public void onError(int code, String msg) {
        // 显示错误提示
        SplashActivity.showErrorDialog(activity, code, msg, 0);
    }
}
