/*
 * Stand-in for TTRewardVideoAd of the Pangle (CSJ) ad SDK, which no registry serves: only the members that
 * AppHelper reads. Nothing in this app creates one.
 */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Map;

public interface TTRewardVideoAd {
    Map<String, Object> getMediaExtraInfo();

    MediationBaseManager getMediationManager();
}
