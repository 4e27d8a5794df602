/*
 * Stand-in for MobclickAgent of the Umeng analytics SDK: keeps the page mode and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    /** The real SDK saves its pending events here; the stand-in has none. */
    public static void onKillProcess(Context context) {
    }
}
