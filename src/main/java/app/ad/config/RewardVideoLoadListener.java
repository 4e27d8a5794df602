/*
 * Reward-video counterpart of the interstitial load listener, with the same flag and one-shot
 * listener handling. On failure it first passes the error to AdManager.reportAdError. On success
 * it first sets the user extras for the placement and reports the cached ad through
 * DeviceInfoCollector, and only then sets the flag.
 */
package app.ad.config;

import app.config.holder.DeviceInfoCollector;

import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;

public final class RewardVideoLoadListener implements ATRewardVideoAutoLoadListener {

    public final boolean[] loadedFlags;

    public final boolean[] readyFlags;

    public RewardVideoLoadListener(boolean[] loadedFlags, boolean[] readyFlags) {
        this.loadedFlags = loadedFlags;
        this.readyFlags = readyFlags;
    }

    @Override
    public void onRewardVideoAutoLoadFail(String placementId, AdError error) {
        AdManager.reportAdError(error);
        loadedFlags[0] = true;
        if (AdManager.listener != null && readyFlags[0]) {
            AdManager.listener.onError(-1, error.getDesc());
            AdManager.listener = null;
        }
    }

    @Override
    public void onRewardVideoAutoLoaded(String placementId) {
        AdManager.applyRewardExtra(placementId);
        new DeviceInfoCollector().reportCachedVideoAds(placementId);
        loadedFlags[0] = true;
        if (AdManager.listener != null && readyFlags[0]) {
            AdManager.listener.onSuccess(Boolean.TRUE);
            AdManager.listener = null;
        }
    }
}
