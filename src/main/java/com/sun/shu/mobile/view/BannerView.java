/*
 * Banner ad view that inflates a layout and, on loadBanner, places one banner in its container,
 * sized from the screen's short side. Each load first destroys any previous banner and empties the
 * container, and detaching from the window does the same cleanup. No banner is created when the
 * configured ad code is empty or the risk check reports true. All listener callbacks are empty, so
 * a failed load just leaves the container blank.
 */
package com.sun.shu.mobile.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.device.AppHelper;
import app.ads.load.AdCodeStore;
import app.config.holder.RiskDetector;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.dream.bad.danger.R;

import java.util.HashMap;

public class BannerView extends FrameLayout implements ATBannerListener {

    public FrameLayout bannerContainer;
    public ATBannerView bannerView;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.view_ad_native, this);
    }

    public void loadBanner() {
        int width = AppHelper.getScreenShortSide();
        // Tearing down the old banner before checking the ad code means that a later failed check
        // leaves no banner at all, not the previous one.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        String adId = AdCodeStore.getInstance().firstAdCode(
                AdCodeStore.getInstance().getCodeConfig().getAd_banner());
        if (!TextUtils.isEmpty(adId) && !RiskDetector.getRiskState().first) {
            // The container is looked up only here, so the cleanup above skips it on the first
            // call.
            bannerContainer = findViewById(R.id.express_container);
            bannerView = new ATBannerView(getContext());
            bannerView.setPlacementId(adId);
            bannerView.setBannerAdListener(this);
            HashMap<String, Object> map = new HashMap<>();
            // The height keeps a 700:90 ratio with integer division. For example, a 1080 px short
            // side gives 1080*90/700 = 138.
            int height = width * 90 / 700;
            map.put("key_width", width);
            map.put("key_height", height);
            bannerView.setLocalExtra(map);
            bannerView.setLayoutParams(new LayoutParams(width, height));
            bannerContainer.addView(bannerView);
            bannerView.loadAd();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
    }

    @Override
    public void onBannerLoaded() {

    }

    @Override
    public void onBannerFailed(AdError adError) {
    }

    @Override
    public void onBannerClicked(ATAdInfo atAdInfo) {

    }

    @Override
    public void onBannerShow(ATAdInfo atAdInfo) {

    }

    @Override
    public void onBannerClose(ATAdInfo atAdInfo) {

    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
    }
}
