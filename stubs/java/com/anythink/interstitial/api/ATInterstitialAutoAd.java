/*
 * Stand-in for ATInterstitialAutoAd of the AnyThink ad SDK: a placement loads at once when the
 * app's filters let its one ad through, and a show is reported shown and closed at once.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;

import java.util.HashSet;
import java.util.Set;

public class ATInterstitialAutoAd {
    private static final Set<String> loaded = new HashSet<>();

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        for (String placementId : placementIds) {
            ATSDK.post(() -> {
                if (ATSDK.offer(placementId) != null) {
                    loaded.add(placementId);
                    if (listener != null) {
                        listener.onInterstitialAutoLoaded(placementId);
                    }
                } else {
                    loaded.remove(placementId);
                    if (listener != null) {
                        listener.onInterstitialAutoLoadFail(placementId, ATSDK.filteredError());
                    }
                }
            });
        }
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(false, loaded.contains(placementId));
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        ATAdInfo info = ATSDK.offer(placementId);
        if (info == null || !loaded.contains(placementId)) {
            return;
        }
        ATSDK.post(() -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
