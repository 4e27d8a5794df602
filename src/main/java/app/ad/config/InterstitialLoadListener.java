/*
 * Reports interstitial auto-load outcomes to AdManager.listener. Both outcomes set loadedFlags[0].
 * The listener is notified and then cleared, so it fires once, but only when readyFlags[0] is
 * already set; otherwise only the flag records the result.
 */
package app.ad.config;

import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;

public final class InterstitialLoadListener implements ATInterstitialAutoLoadListener {

    public final boolean[] loadedFlags;

    public final boolean[] readyFlags;

    public InterstitialLoadListener(boolean[] loadedFlags, boolean[] readyFlags) {
        this.loadedFlags = loadedFlags;
        this.readyFlags = readyFlags;
    }

    @Override
    public void onInterstitialAutoLoadFail(String placementId, AdError error) {
        loadedFlags[0] = true;
        if (readyFlags[0] && AdManager.listener != null)  {
            AdManager.listener.onError(-1, error.getDesc());
            AdManager.listener = null;
        }
    }

    @Override
    public void onInterstitialAutoLoaded(String placementId) {
        loadedFlags[0] = true;
        if (readyFlags[0] && AdManager.listener != null) {
            AdManager.listener.onSuccess(Boolean.TRUE);
            AdManager.listener = null;
        }
    }
}
