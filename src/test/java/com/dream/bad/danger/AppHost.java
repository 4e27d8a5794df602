package com.dream.bad.danger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;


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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * The host's part for tests and the launcher: the API server stand-in, a fresh app state per run,
 * and a main looper that runs as time passes.
 */
public final class AppHost {
    private static ApiServer server;

    private AppHost() {
    }

    /** Starts the server stand-in once, with no newer version than the app. */
    public static ApiServer server() throws Exception {
        if (server == null) {
            server = ApiServer.start(80, 0);
        }
        server.latestVersion = 0;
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
        RiskDetector.riskState = new android.util.Pair<>(false, "");
        String deviceId = "device-" + UUID.randomUUID();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, deviceId);
        return AppHelper.getDeviceId();
    }

    /** Lets time pass on the main looper, 50 ms a step, until the condition holds. */
    public static void runUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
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
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("the app did not start " + type.getSimpleName() + " but " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
