/*
 * Stand-in for MediationBaseManager of the Pangle (CSJ) ad SDK: only what AppHelper reads.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();
}
