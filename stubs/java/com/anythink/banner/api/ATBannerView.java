/*
 * Stand-in for ATBannerView of the AnyThink ad SDK: loading shows the placement's one ad at once as
 * a plain placeholder view, when the app's filters let it through.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private Map<String, Object> localExtra;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /**
     * No ad request is made here, unlike the real SDK; a placeholder shows at once.
     */
    public void loadAd() {
        ATSDK.post(() -> {
            if (listener == null) {
                return;
            }
            ATAdInfo info = ATSDK.offer(placementId);
            if (info == null) {
                listener.onBannerFailed(ATSDK.filteredError());
                return;
            }
            removeAllViews();
            addView(ATSDK.placeholder(getContext(), "横幅广告"), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onBannerLoaded();
            listener.onBannerShow(info);
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
