/*
 * Splash ad view that receives the splash SDK's callbacks and reduces each failure, timeout or
 * dismissal to one ResultCallback result through finishWithReason. When loading succeeds and the
 * activity behind activityRef is still alive, the ad is shown into this view. The four public
 * fields are set by the caller before any callbacks arrive.
 */
package com.sun.shu.mobile.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ad.callback.ResultCallback;
import app.ads.load.AdEventReporter;
import app.ads.load.AdStatusRecord;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

import java.lang.ref.WeakReference;

public class AdSplash extends FrameLayout implements ATSplashAdListener {
    public static final int STATUS_NONE = 0;

    public ATSplashAd splashAd;
    public WeakReference<Activity> activityRef;
    public Handler timeoutHandler;
    public ResultCallback listener;

    public AdSplash(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copying listener to a local and clearing the field before calling onResult makes this
     * one-shot. A second call, such as a timeout after a dismiss, finds listener null and only
     * clears the handler.
     */
    public final void finishWithReason(String reason) {
        if (timeoutHandler != null)
            timeoutHandler.removeCallbacksAndMessages(null);
        if (listener != null) {
            ResultCallback oneShot = listener;
            listener = null;
            AdStatusRecord record = new AdStatusRecord(reason);
            oneShot.onResult(record);
        }
    }


    @Override
    public void onAdLoaded(boolean isTimeOut) {
        removeAllViews();
        if (timeoutHandler != null) timeoutHandler.removeCallbacksAndMessages(null);
        // activityRef is read without a null check whenever splashAd is set, so it must be
        // assigned before loading.
        if (splashAd != null && activityRef.get() != null &&
                !activityRef.get().isFinishing()) {
            splashAd.show(activityRef.get(), this);
        } else {
            finishWithReason("unknown ad");
        }
    }

    @Override
    public void onNoAdError(AdError adError) {
        finishWithReason(adError.getFullErrorInfo());
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        AdEventReporter.getInstance().reportAdShow(atAdInfo);
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        //无需实现
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
        finishWithReason("dismiss");
    }

    @Override
    public void onAdLoadTimeout() {
        finishWithReason("time out");
    }
}
