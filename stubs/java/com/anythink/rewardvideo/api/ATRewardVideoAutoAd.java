/*
 * Stand-in for ATRewardVideoAutoAd of the AnyThink ad SDK: a placement loads at once when the
 * app's filters let its one ad through, and a show plays that ad to its end at once, rewarding it.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ATRewardVideoAutoAd {
    private static final Set<String> loaded = new HashSet<>();
    private static final Map<String, Map> localExtras = new HashMap<>();

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        for (String placementId : placementIds) {
            ATSDK.post(() -> {
                if (ATSDK.offer(placementId) != null) {
                    loaded.add(placementId);
                    listener.onRewardVideoAutoLoaded(placementId);
                } else {
                    loaded.remove(placementId);
                    listener.onRewardVideoAutoLoadFail(placementId, ATSDK.filteredError());
                }
            });
        }
    }

    public static void setLocalExtra(String placementId, Map extras) {
        localExtras.put(placementId, extras);
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(false, loaded.contains(placementId));
    }

    /** The ads held ready for the placement: its one ad once it has loaded and passes the filters. */
    public static List<ATAdInfo> checkValidAdCaches(String placementId) {
        List<ATAdInfo> caches = new ArrayList<>();
        ATAdInfo info = loaded.contains(placementId) ? ATSDK.offer(placementId) : null;
        if (info != null) {
            caches.add(info);
        }
        return caches;
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        ATAdInfo info = loaded.contains(placementId) ? ATSDK.offer(placementId) : null;
        ATSDK.post(() -> {
            if (info == null) {
                listener.onRewardedVideoAdPlayFailed(new AdError("4002", "no reward video ready for " + placementId), null);
                return;
            }
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
