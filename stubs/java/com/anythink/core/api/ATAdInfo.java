/*
 * Stand-in for ATAdInfo of the AnyThink ad SDK: describes the one ad the stand-in serves for a
 * placement; each instance is one show with its own show id.
 */
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {
    /** The stand-in's own ad network; it matches none of the networks the app maps to a code. */
    public static final int STAND_IN_NETWORK_FIRM_ID = 0;

    private final String placementId;
    private final String showId = UUID.randomUUID().toString();

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public int getNetworkFirmId() {
        return STAND_IN_NETWORK_FIRM_ID;
    }

    public String getAdsourceId() {
        return placementId + "_source";
    }

    /**
     * Fixed here; the real SDK reports each ad's own eCPM.
     */
    public double getEcpm() {
        return 10.0;
    }

    public String getShowId() {
        return showId;
    }

    @Override
    public String toString() {
        return "{\"placement_id\":\"" + placementId + "\",\"adsource_id\":\"" + getAdsourceId()
                + "\",\"network_firm_id\":" + getNetworkFirmId() + ",\"ecpm\":" + getEcpm()
                + ",\"show_id\":\"" + showId + "\"}";
    }
}
