package com.sun.shu;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * The application: keeps itself and its context where the helpers look for them.
 */
public class AdConfig extends Application {
    public static AdConfig instance;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only in onCreate, so both static fields are null until the application has been
        // created.
        instance = this;
        context = getApplicationContext();
        // AppHelper's key-value store needs it before its first use.
        MMKV.initialize(this);
    }

    public Context getContext() {
        return context;
    }
}
