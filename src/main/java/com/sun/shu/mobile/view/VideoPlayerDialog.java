package com.sun.shu.mobile.view;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import ad.callback.ResultCallback;
import app.ads.load.AdCodeStore;
import app.ads.load.AdStatusRecord;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.dream.bad.danger.R;

/**
 * 激励视频播放：播放配置中的激励视频，结束后把一次播放的结果交给 resultCallback
 */
public class VideoPlayerDialog extends Dialog implements Application.ActivityLifecycleCallbacks {
    /**
     * The page that plays the ad; its destruction ends the play without a result.
     */
    public Activity activity;
    /**
     * Receives the one result of this play.
     */
    public ResultCallback resultCallback;
    public final AdStatusRecord record = new AdStatusRecord();
    public long startTime;

    public VideoPlayerDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // Not cancelable, so Back cannot close it before the ad has reported.
        setCancelable(false);
        setContentView(R.layout.dialog_video_player);
    }

    @Override
    public void show() {
        super.show();
        String placementId = AdCodeStore.getInstance().getRewardCode();
        // Set before the empty check, so even a skipped play records the code it tried.
        record.placementId = placementId;
        if (TextUtils.isEmpty(placementId)) {
            // With no reward code, the play finishes at once and the caller still gets its one
            // result.
            finishPlay();
            return;
        }
        ATRewardVideoAutoAd.show(activity, placementId, new ATRewardVideoAutoEventListener() {
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                startTime = System.currentTimeMillis();
                record.transId = adInfo.getShowId();
                record.ecpm = adInfo.getEcpm();
                record.networkFirmId = adInfo.getNetworkFirmId();
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                record.rewarded = true;
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo adInfo) {
                // A failed play ends through the same path as a close, so the caller still gets
                // the record.
                finishPlay();
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                // Whole seconds rounded down: 12,900 ms gives 12.
                record.watchSeconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
                finishPlay();
            }
        });
    }

    /**
     * Hands the record on once, stops listening and closes.
     */
    public final void finishPlay() {
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        // Dismisses only while showing, because finishPlay can run after the dialog has closed.
        if (isShowing()) {
            dismiss();
        }
        // Cleared before the call, so a second finishPlay, after a failure then a close or from
        // onActivityDestroyed, hands nothing on.
        ResultCallback callback = resultCallback;
        resultCallback = null;
        if (callback != null) {
            callback.onResult(record);
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // The page that played the video is gone; nothing is left to hand the result to.
        if (destroyed == activity) {
            // Dropped first, so finishPlay only unregisters and dismisses.
            resultCallback = null;
            finishPlay();
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
