/*
 * Turns native load callbacks into ExpressAdLoader calls. A load failure clears the waiting host.
 * A successful load renders only if a host is still waiting, the loader exists and it returns an
 * ad; every other case goes to the failure path with code 0 and the text "null".
 */
package app.ads.load;

import app.config.holder.RiskUtils;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

public class NativeLoadListener implements ATNativeNetworkListener {
    public final ExpressAdLoader owner;

    public NativeLoadListener(ExpressAdLoader expressAdLoader) {
        this.owner = expressAdLoader;
    }

    @Override
    public void onNativeAdLoadFail(AdError error) {
        ExpressAdLoader.notifyFailure(owner, RiskUtils.toInt(error.getCode()), error.getFullErrorInfo());
    }

    @Override
    public void onNativeAdLoaded() {
        if (owner.expressView != null && owner.nativeAdLoader != null) {
            NativeAd ad = owner.nativeAdLoader.getNativeAd();
            if (ad != null) {
                owner.renderNativeAd(ad);
                return;
            }
        }
        ExpressAdLoader.notifyFailure(owner, 0, "null");
    }
}
