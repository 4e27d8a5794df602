/*
 * Stand-in for ATNativeDislikeListener of the AnyThink ad SDK: the close of a native ad.
 */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView adView, ATAdInfo adInfo);
}
