/*
 * Stand-in for ATNativeEventExListener of the AnyThink ad SDK.
 */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventExListener {
    void onAdVideoStart(ATNativeAdView adView);

    void onAdVideoEnd(ATNativeAdView adView);

    void onAdVideoProgress(ATNativeAdView adView, int progress);

    void onAdClicked(ATNativeAdView adView, ATAdInfo adInfo);

    void onAdImpressed(ATNativeAdView adView, ATAdInfo adInfo);

    void onDeeplinkCallback(ATNativeAdView adView, ATAdInfo adInfo, boolean success);
}
