/*
 * Stand-in for MediationAdEcpmInfo of the Pangle (CSJ) ad SDK: only what AppHelper reads.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getSdkName();

    String getSlotId();

    String getEcpm();

    String getRequestId();

    int getReqBiddingType();
}
