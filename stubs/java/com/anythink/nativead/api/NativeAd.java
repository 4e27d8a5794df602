/*
 * Stand-in for NativeAd of the AnyThink ad SDK: an express ad whose creative is a plain
 * placeholder view; it reports its impression when prepared and its close through the dislike
 * listener.
 */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView adView;

    NativeAd(ATAdInfo info) {
        this.info = info;
    }

    /** The stand-in counts the impression in prepare, whichever way it is tracked. */
    public void manualImpressionTrack() {
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public boolean isNativeExpress() {
        return true;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        this.adView = view;
        View creative = ATSDK.placeholder(view.getContext(), "广告");
        // a long press stands in for the ad's close button
        creative.setOnLongClickListener(v -> {
            if (dislikeListener != null) {
                dislikeListener.onAdCloseButtonClick(view, info);
            }
            return true;
        });
        view.addView(creative);
    }

    public void prepare(ATNativeAdView view, ATNativePrepareExInfo prepareInfo) {
        if (eventListener != null) {
            ATNativeEventExListener listener = eventListener;
            ATSDK.post(() -> listener.onAdImpressed(view, info));
        }
    }

    public void destory() {
        if (adView != null) {
            adView.removeAllViews();
        }
        eventListener = null;
        dislikeListener = null;
    }
}
