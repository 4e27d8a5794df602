package com.sun.shu.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import ad.callback.ResultCallback;
import ad.listener.SplashTimeoutTask;
import app.ads.load.AdCodeStore;
import app.ads.load.AdStatusRecord;
import app.device.AppHelper;
import app.net.api.ApiService;
import app.net.callback.AppConfigCallback;
import app.net.callback.UserInfoCallback;
import app.splash.DismissClickListener;
import app.splash.SplashDelayTask;
import app.splash.SplashDismissListener;
import app.splash.SplashHost;
import app.splash.SplashLoadCallback;
import net.torranor.ConfigFetcher;

import com.anythink.splashad.api.ATSplashAd;
import com.dream.bad.danger.R;
import com.sun.shu.mobile.view.AdSplash;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

/**
 * 启动页：找到可用的服务器，登录，读取配置，展示开屏广告后进入首页
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Half a second after the layout is set, SplashDelayTask carries the start-up on.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayTask(this), 500L);
    }

    /**
     * Asks the config hosts in turn; SplashInitTask goes on with the first that answers.
     */
    public static void initApp(SplashActivity activity) {
        new ConfigFetcher(new SplashHost(activity)).start();
    }

    /**
     * Logs in, then loads the remote config; either failure shows the error dialog.
     */
    public void checkLogin() {
        // The config is fetched only after the login succeeds.
        AppHelper.createApiRetrofit().create(ApiService.class).login()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoCallback(new app.net.api.ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        AppHelper.createApiRetrofit().create(ApiService.class).getConfig()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AppConfigCallback(SplashActivity.this, new SplashLoadCallback(SplashActivity.this)));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Mode 0, so a failed login starts over from finding a server.
                        showErrorDialog(SplashActivity.this, code, msg, 0);
                    }
                }));
    }

    /**
     * Mode 0 starts over from initApp when the dialog is dismissed; other modes retry the login.
     */
    public static void showErrorDialog(SplashActivity activity, int code, String msg, int mode) {
        // A finishing activity cannot host a dialog, so the error is dropped.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(String.format("%s（%s）", msg, code))
                .setPositiveButton("重试", new DismissClickListener(activity))
                .create();
        // Neither Back nor an outside touch closes it. Only the retry button does, and its
        // dismissal then runs the mode's action.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new SplashDismissListener(activity, mode));
        dialog.show();
    }

    /**
     * Shows the splash ad of the config; its one result, or no ad code at all, opens the home page.
     */
    public static void loadSplashAd(final SplashActivity activity) {
        AdSplash adSplash = activity.findViewById(R.id.ad_splash);
        // Held weakly so that a pending ad callback does not keep a finished splash alive.
        adSplash.activityRef = new WeakReference<>(activity);
        // Set before any load, so even the no-code path reaches the home page.
        adSplash.listener = new ResultCallback() {
            @Override
            public void onResult(AdStatusRecord adStatusRecord) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing removes the splash, so Back does not return to it.
                activity.finish();
            }
        };
        // Uses the first splash code of the config.
        String splashCode = AdCodeStore.getInstance().firstAdCode(AdCodeStore.getInstance().getCodeConfig().getAd_splash());
        if (TextUtils.isEmpty(splashCode)) {
            adSplash.finishWithReason("no ad code");
            return;
        }
        // Gives the ad five seconds; after that SplashTimeoutTask ends the wait.
        adSplash.timeoutHandler = new Handler(Looper.getMainLooper());
        adSplash.timeoutHandler.postDelayed(new SplashTimeoutTask(adSplash), 5000L);
        // adSplash itself serves as the ad's listener.
        adSplash.splashAd = new ATSplashAd(activity, splashCode, adSplash);
        adSplash.splashAd.loadAd();
    }
}
