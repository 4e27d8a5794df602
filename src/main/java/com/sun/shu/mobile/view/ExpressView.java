/*
 * Native stream ad view that hands loading to one process-wide ExpressAdLoader, created on first
 * use, and registers itself as that loader's host view. loadAd reuses the loader's single
 * ATNative, which is built with the first ad id seen. It then renders an ad that is already
 * available, returns while a request is in flight, or makes a new request. An empty ad id or a
 * null context ends in notifyFailure with an error text instead. On detach the view destroys its
 * nativeAd and clears the loader's host only if the host still points here, so a newer view's
 * registration is kept.
 */
package com.sun.shu.mobile.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.device.AppHelper;
import app.ads.load.AdCodeStore;
import app.ads.load.ExpressAdLoader;
import app.ads.load.NativeLoadListener;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.NativeAd;
import com.dream.bad.danger.R;

import java.util.HashMap;

public class ExpressView extends FrameLayout implements ExpressAdLoader.ExpressHost {

    public static final int STATUS_NONE = 0;
    public FrameLayout expressContainer;

    public NativeAd nativeAd;

    public ExpressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.view_ad_native, this);
    }

    public void loadAd() {
        int width = AppHelper.getScreenShortSide();
        String adId = AdCodeStore.getInstance().firstAdCode(
                AdCodeStore.getInstance().getCodeConfig().getAd_stream());
        expressContainer = findViewById(R.id.express_container);
        // lazily create the shared loader
        if (ExpressAdLoader.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a loader.
            synchronized (ExpressAdLoader.class) {
                if (ExpressAdLoader.instance == null) {
                    ExpressAdLoader.instance = new ExpressAdLoader();
                }
            }
        }
        ExpressAdLoader loader = ExpressAdLoader.instance;
        Context context = getContext();
        // This is set before any checks, so even a failed load leaves this view as the loader's
        // host.
        loader.expressView = this;
        String error;
        if (TextUtils.isEmpty(adId)) {
            error = "ID\u9519\u8bef";
        } else {
            if (context != null) {
                if (width <= 0) {
                    width = AppHelper.getScreenShortSide();
                }
                // The ATNative is created only once; later calls reuse it even if the ad code now
                // resolves to a different id.
                if (loader.nativeAdLoader == null) {
                    loader.nativeAdLoader = new ATNative(context, adId, new NativeLoadListener(loader));
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("key_width", width);
                map.put("key_height", -2);
                map.put("tt_image_height", 0);
                map.put("gdtad_height", -2);
                loader.nativeAdLoader.setLocalExtra(map);
                // If the status is ready, an ad is rendered at once. If it is loading, the method
                // returns and lets the pending request deliver. Otherwise a cached ad is still
                // tried before a new request is made.
                ATAdStatusInfo statusInfo = loader.nativeAdLoader.checkAdStatus();
                NativeAd readyAd;
                if (statusInfo.isReady()) {
                    if (loader.expressView == null) {
                        return;
                    }
                    readyAd = loader.nativeAdLoader.getNativeAd();
                    if (readyAd != null) {
                        loader.renderNativeAd(readyAd);
                        return;
                    }
                } else {
                    if (statusInfo.isLoading()) {
                        return;
                    }
                    if (loader.expressView != null) {
                        readyAd = loader.nativeAdLoader.getNativeAd();
                        if (readyAd != null) {
                            loader.renderNativeAd(readyAd);
                            return;
                        }
                    }
                }
                // Reached when no ad could be taken from the loader, whichever status branch ran.
                loader.nativeAdLoader.makeAdRequest();
                return;
            }
            // Reached only when the context is null; the empty-id case sets its own error text
            // above.
            error = "\u4e0a\u4e0b\u6587\u65e0\u6548";
        }
        loader.notifyFailure(0, error);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (nativeAd != null) {
            nativeAd.destory();
        }
        // The shared loader lets go of this view, so it no longer holds it or its screen.
        if (ExpressAdLoader.instance != null && ExpressAdLoader.instance.expressView == this) {
            ExpressAdLoader.instance.expressView = null;
        }
    }

    public final void clearContainer() {
        if (expressContainer != null) {
            expressContainer.removeAllViews();
        }
    }

}
