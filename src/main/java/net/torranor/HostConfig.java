/*
 * Lazily created process-wide holder of the chosen API host, using double-checked locking on a
 * volatile instance.
 */
package net.torranor;

import android.text.TextUtils;

import app.device.AppHelper;

import com.sun.shu.AdConfig;

/**
 * Host配置
 */
public class HostConfig {
    public String host;

    public String getHost() {
        // A host set on the field wins; otherwise the stored "app_host" value is loaded and kept,
        // and null is returned if neither exists.
        if (TextUtils.isEmpty(host)){
            host = AppHelper.getKvStore().getString("app_host", null);
        }
        return host;
    }

    public static HostConfig getInstance() {
        if (instance == null) {
            synchronized (HostConfig.class) {
                if (instance == null) {
                    instance = new HostConfig();
                }
            }
        }
        return instance;
    }

    public volatile static HostConfig instance;
}
