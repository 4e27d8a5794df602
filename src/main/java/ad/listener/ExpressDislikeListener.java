/*
 * Handles the native ad's close button by clearing the container of the ExpressView this listener
 * was built with, which removes the shown ad.
 */
package ad.listener;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.sun.shu.mobile.view.ExpressView;

public class ExpressDislikeListener extends ATNativeDislikeListener {
    public final ExpressView expressView;

    public ExpressDislikeListener(ExpressView expressView){
        this.expressView = expressView;
    }

    @Override
    public void onAdCloseButtonClick(ATNativeAdView adView, ATAdInfo adInfo) {
        expressView.clearContainer();
    }
}
