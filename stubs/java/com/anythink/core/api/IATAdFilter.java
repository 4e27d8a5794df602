/*
 * Stand-in for IATAdFilter of the AnyThink ad SDK: the app's filter over offered ads.
 */
package com.anythink.core.api;

public interface IATAdFilter {
    boolean isAdFilter(ATAdInfo adInfo, IATThirdPartyMaterial material);
}
