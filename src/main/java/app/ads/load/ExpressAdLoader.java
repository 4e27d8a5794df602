/*
 * Connects a loaded AnyThink native ad to an ExpressView host. expressView holds the host waiting
 * for an ad. The failure paths and renderNativeAd each take it and null the field first, so a host
 * is served at most once per request. NativeLoadListener drives these methods from the load
 * callbacks, using nativeAdLoader to fetch the ad.
 */
package app.ads.load;

import ad.listener.ExpressAdListener;
import ad.listener.ExpressDislikeListener;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.sun.shu.mobile.view.ExpressView;

public class ExpressAdLoader {
    public static volatile ExpressAdLoader instance;
    public ExpressHost expressView;
    public ATNative nativeAdLoader;

    public interface ExpressHost {
    }

    /**
     * Static form used by NativeLoadListener, which clears the waiting host's container and drops
     * the host, just as the instance method does.
     */
    public static void notifyFailure(ExpressAdLoader expressAdLoader, int errorCode, String message) {
        ExpressHost expressHost = expressAdLoader.expressView;
        if (expressHost != null) {
            expressAdLoader.expressView = null;
            ((ExpressView) expressHost).clearContainer();
        }
    }

    public final void notifyFailure(int errorCode, String message) {
        ExpressHost expressHost = this.expressView;
        if (expressHost != null) {
            this.expressView = null;
            ((ExpressView) expressHost).clearContainer();
        }
    }

    /**
     * Clears the host and then binds the ad. Impressions are tracked manually, event and dislike
     * listeners are attached, and a new ATNativeAdView is added to the host. Only express ads get
     * renderAdContainer, and every ad is then prepared on the view. Success returns early. A null
     * ad or any thrown error falls through to a second clear, which removes the partly built view.
     */
    public final void renderNativeAd(NativeAd nativeAd) {
        ExpressHost expressHost = this.expressView;
        if (expressHost != null) {
            this.expressView = null;
            ExpressView container = (ExpressView) expressHost;
            container.clearContainer();
            container.nativeAd = nativeAd;
            if (container.nativeAd != null) {
                try {
                    container.nativeAd.manualImpressionTrack();
                    container.nativeAd.setNativeEventListener(new ExpressAdListener(container));
                    container.nativeAd.setDislikeCallbackListener(new ExpressDislikeListener(container));
                    ATNativeAdView adView = new ATNativeAdView(container.getContext());
                    ATNativePrepareExInfo prepareInfo = new ATNativePrepareExInfo();
                    container.addView(adView);
                    if (container.nativeAd.isNativeExpress()) {
                        container.nativeAd.renderAdContainer(adView, null);
                    }
                    container.nativeAd.prepare(adView, prepareInfo);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            container.clearContainer();
        }
    }
}
