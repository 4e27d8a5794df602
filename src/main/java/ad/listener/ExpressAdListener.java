/*
 * Native-ad event listener tied to one ExpressView; every video, click, impression and deeplink
 * callback has an empty body, so attaching it changes nothing.
 */
package ad.listener;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.sun.shu.mobile.view.ExpressView;

public class ExpressAdListener implements ATNativeEventExListener {
    public final ExpressView expressView;
    public ExpressAdListener(ExpressView expressView){
        this.expressView = expressView;
    }

    /**
     * To react to an event, fill in its override; click, impression and deeplink also receive the
     * ad's ATAdInfo.
     */
    @Override
    public void onAdVideoStart(ATNativeAdView adView) {
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView adView) {
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView adView, int progress) {
    }

    @Override
    public void onAdClicked(ATNativeAdView adView, ATAdInfo adInfo) {
    }

    @Override
    public void onAdImpressed(ATNativeAdView adView, ATAdInfo adInfo) {
    }

    @Override
    public void onDeeplinkCallback(ATNativeAdView adView, ATAdInfo adInfo, boolean success) {
    }
}
