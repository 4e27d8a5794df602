/*
 * Holds the splash activity as the config-fetch callback, so tasks given this host, such as the
 * init task, can reach it.
 */
package app.splash;

import net.torranor.ConfigFetcher;

import com.sun.shu.ui.activity.SplashActivity;

public class SplashHost implements ConfigFetcher.ConfigCallback {
    public final SplashActivity activity;

    public SplashHost(SplashActivity activity) {
        this.activity = activity;
    }
}
