package com.dream.bad.danger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import apiserver.ApiServer;
import app.ad.config.AdManager;
import app.ads.load.AdCodeStore;
import app.ads.load.DelegatingListener;
import app.ads.load.ExpressAdLoader;
import app.config.holder.ConfigManager;
import app.config.holder.RiskDetector;
import app.device.AppHelper;
import app.net.base.UpdateManager;
import app.net.callback.UserSession;
import net.torranor.HostConfig;

import com.sun.shu.ui.activity.MainActivity;
import com.sun.shu.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * The host's part for tests and the launcher: the API server stand-in, a fresh app state per run,
 * and a main looper that runs as time passes.
 */
public final class AppHost {
    /**
     * One server for the whole JVM. Its per-run state is cleared in startApp, not here.
     */
    private static ApiServer server;
    /** The device id of the current run, under which the server keeps its user. */
    public static String deviceId;

    private AppHost() {
    }

    /** Starts the server stand-in once. */
    public static ApiServer server() throws Exception {
        if (server == null) {
            server = ApiServer.start(80, 0);
        }
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Forgets what the app kept in static fields during earlier runs in this JVM, and gives this
     * run its own device id, so that the server sees a new user.
     */
    public static String freshDevice() {
        // Each holder is set to null so its next use builds it anew for the new device. A holder
        // left out here carries an earlier run's state into this one.
        AppHelper.kvStore = null;
        AppHelper.cachedOid = null;
        AppHelper.channel = null;
        UserSession.instance = null;
        ConfigManager.instance = null;
        HostConfig.instance = null;
        AdCodeStore.instance = null;
        ExpressAdLoader.instance = null;
        DelegatingListener.instance = null;
        UpdateManager.instance = null;
        AdManager.listener = null;
        // Starts every run as not risky, with an empty reason.
        RiskDetector.riskState = new android.util.Pair<>(false, "");
        String deviceId = "device-" + UUID.randomUUID();
        // ANDROID_ID must be set before getDeviceId reads it. The id returned is the one the app
        // computes, under which the server keeps the user.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, deviceId);
        return AppHelper.getDeviceId();
    }

    /** Starts the app on a new device against the server, as far as the home page's question. */
    public static MainActivity startApp() throws Exception {
        return startApp(0);
    }

    /** The same, with the server offering the given version as its newest. */
    public static MainActivity startApp(int latestVersion) throws Exception {
        // Cleared under the server's lock, the same one reports() reads under.
        synchronized (server()) {
            server.calls.clear();
            server.reports.clear();
            server.latestVersion = latestVersion;
        }
        deviceId = freshDevice();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // peek leaves the intent in place, so startNext can still take it.
        runUntil("the home page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = startNext(MainActivity.class);
        TextView question = main.findViewById(R.id.tv_answer);
        runUntil("a question", () -> question.getText().length() > 0);
        return main;
    }

    /** The dialog of that type shown last, while it shows. */
    public static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searched newest first, so the dialog shown last wins. Dismissed ones are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    /** A tap as a finger makes it, for views that read touches rather than clicks. */
    public static void tap(View view) {
        // Both events share the down time. The up comes 50 ms later at (1, 1), inside the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets time pass on the main looper, 50 ms a step, until the condition holds. */
    public static void runUntil(String what, BooleanSupplier condition) {
        // The 20 s deadline is real time. Each step also sleeps 10 ms, so at most about 2000
        // steps, that is about 100 s of looper time, run before it fails.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Looper time moves on 50 ms. The sleep gives network threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the given time pass on the main looper, with real time for the network. */
    public static void runFor(long millis) {
        // runFor(1000) is 20 steps: 1 s of looper time and at least 200 ms of real time.
        for (long passed = 0; passed < millis; passed += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity the app asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity removes the intent, so it is used up even when the check fails.
        // With no intent the message ends in "null".
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("the app did not start " + type.getSimpleName() + " but " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
