/*
 * Stand-in for ATNative of the AnyThink ad SDK: a request loads the placement's one ad at once
 * when the app's filters let it through; getNativeAd hands it out once.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd ready;
    private boolean loading;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, ready != null);
    }

    public void makeAdRequest() {
        loading = true;
        ATSDK.post(() -> {
            loading = false;
            ATAdInfo info = ATSDK.offer(placementId);
            if (info == null) {
                listener.onNativeAdLoadFail(ATSDK.filteredError());
                return;
            }
            ready = new NativeAd(info);
            listener.onNativeAdLoaded();
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = ready;
        ready = null;
        return ad;
    }
}
