package app.config.holder;

import android.util.Base64;

import app.device.AppHelper;
import app.net.api.ApiService;
import app.net.callback.JsonResultCallback;

import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Reports the reward videos the ad SDK holds ready for a placement.
 */
public class DeviceInfoCollector {

    public void reportCachedVideoAds(String placementId) {
        List<ATAdInfo> caches = ATRewardVideoAutoAd.checkValidAdCaches(placementId);
        // With no ready ads, nothing is sent.
        if (caches == null || caches.isEmpty()) {
            return;
        }
        // Sent like AdEventReporter's show report: the text as Base64 on one line.
        String data = Base64.encodeToString(caches.toString().getBytes(), Base64.NO_WRAP);
        // The request runs on the io scheduler and its reply is delivered on the main thread.
        AppHelper.createApiRetrofit().create(ApiService.class).reportMediaAd(data)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JsonResultCallback(null));
    }
}
