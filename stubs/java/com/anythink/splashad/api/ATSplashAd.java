/*
 * Stand-in for ATSplashAd of the AnyThink ad SDK: the placement's one ad loads at once when the
 * app's filters let it through; showing puts a plain placeholder into the container, reports the
 * show, and then the dismissal.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private ATAdInfo loaded;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        ATSDK.post(() -> {
            loaded = ATSDK.offer(placementId);
            if (loaded == null) {
                listener.onNoAdError(ATSDK.filteredError());
            } else {
                listener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = loaded;
        loaded = null;
        if (info == null) {
            return;
        }
        container.addView(ATSDK.placeholder(activity, "开屏广告"), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATSDK.post(() -> {
            listener.onAdShow(info);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
