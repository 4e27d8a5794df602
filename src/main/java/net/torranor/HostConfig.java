package net.torranor;

import android.text.TextUtils;

import common.helper.AppHelper;

import com.sun.shu.AdConfig;

/**
 * Host配置
 */
public class HostConfig {
    public String host;

    public String getHost() {
        if (TextUtils.isEmpty(host)){
            host = AppHelper.getPref(AdConfig.instance.getContext(), "app_host");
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
