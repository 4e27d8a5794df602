/*
 * Holds ad filter state for the AnyThink SDK and reports ad errors to the backend. Three static
 * lists keep network firm ids and reward and interstitial ad source ids. Each setter replaces one
 * list and hands it to the SDK for the current ad code. The callback installed by applyAdFilter
 * reads the same lists on every check, so later setter calls reach it without reinstalling it. The
 * static listener is shared with the auto-load listeners, which fire it once and then clear it.
 */
package app.ad.config;

import android.text.TextUtils;

import app.device.AppHelper;
import app.ads.load.AdCodeStore;
import app.config.holder.RiskUtils;
import app.net.api.ApiService;
import app.net.api.ResultCallback;
import app.net.callback.AnswerDataCallback;
import app.net.callback.UserSession;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.IATAdFilter;
import com.anythink.core.api.IATThirdPartyMaterial;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdManager {
    /**
     * Matched against the firm id turned into a string, so entries must be decimal text.
     */
    public static List<String> networkFirmIdFilter = new ArrayList();
    public static List<String> rewardAdSourceIds = new ArrayList();
    public static List<String> insertAdSourceIds = new ArrayList();
    public static ResultCallback listener;

    /**
     * Only errors whose full info contains "228" are sent. The request runs on the io scheduler,
     * and AnswerDataCallback gets the reply on the main thread.
     */
    public static void reportAdError(AdError error) {
        String code = error.getPlatformCode();
        String info = error.getFullErrorInfo();
        if (info.contains("228")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("ad_code",code);
            params.put("ad_error",info);
            AppHelper.createApiRetrofit().create(ApiService.class).reportRiskAd(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnswerDataCallback());
        }
    }

    /**
     * Skips when the placement or the session user id is empty. The custom data is JSON
     * {"code":"<md5>"}, hashed from the current millisecond time followed by the user id, so each
     * call gives a new code.
     */
    public static void applyRewardExtra(String placementId) {
        String userId = UserSession.getInstance().userId;
        if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(userId)) {
            HashMap extras = new HashMap();
            extras.put("user_id", userId);
            extras.put("user_custom_data", (new StringBuilder("{\"code\":\"")).append(RiskUtils.md5((new StringBuilder()).append(System.currentTimeMillis()).append(UserSession.getInstance().userId).toString())).append("\"}").toString());
            ATRewardVideoAutoAd.setLocalExtra(placementId, extras);
        }
    }

    /**
     * Runs after a new config arrives: its ad codes may have changed, so the filters are applied
     * again.
     */
    public static void refreshConfig() {
        applyAdFilter();
    }

    /**
     * Covers whichever of the reward and insert codes are non-empty, so from zero to two
     * placements. An ad is dropped when its firm id is in networkFirmIdFilter or its source id is
     * in either source list, whichever placement it belongs to.
     */
    public static void applyAdFilter() {
        String rewardCode = AdCodeStore.getInstance().getRewardCode();
        String insertCode = AdCodeStore.getInstance().getInsertCode();
        ArrayList codes = new ArrayList();
        if (!TextUtils.isEmpty(rewardCode)) {
            codes.add(rewardCode);
        }
        if (!TextUtils.isEmpty(insertCode)) {
            codes.add(insertCode);
        }
        String[] codeArray = new String[codes.size()];
        for (int i = 0; i < codes.size(); i++) {
            codeArray[i] = (String) codes.get(i);
        }
        ATSDK.setATAdFilter(codeArray, new IATAdFilter() {
            @Override
            public boolean isAdFilter(ATAdInfo adInfo, IATThirdPartyMaterial material) {
                if (AdManager.networkFirmIdFilter.contains("" + adInfo.getNetworkFirmId())) {
                    return true;
                } else if (AdManager.rewardAdSourceIds.contains(adInfo.getAdsourceId()) || AdManager.insertAdSourceIds.contains(adInfo.getAdsourceId())) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Leaves the old list untouched when no reward code is set, and a null list empties the
     * filter. The shared static list is what gets passed to the SDK.
     */
    public static void setNetworkFirmIdFilter(List<String> list) {
        String rewardCode = AdCodeStore.getInstance().getRewardCode();
        if (!TextUtils.isEmpty(rewardCode)) {
            networkFirmIdFilter.clear();
            if (list != null) {
                networkFirmIdFilter.addAll(list);
            }
            ATSDK.setFilterNetworkFirmIdList(rewardCode, networkFirmIdFilter);
        }
    }

    /**
     * Interstitial twin of the firm-id setter, keyed by the insert code.
     */
    public static void setInsertAdSourceFilter(List<String> list) {
        String insertCode = AdCodeStore.getInstance().getInsertCode();
        if (!TextUtils.isEmpty(insertCode)) {
            insertAdSourceIds.clear();
            if (list != null) {
                insertAdSourceIds.addAll(list);
            }
            ATSDK.setFilterAdSourceIdList(insertCode, insertAdSourceIds);
        }
    }

    public static void setRewardAdSourceFilter(List<String> list) {
        String rewardCode = AdCodeStore.getInstance().getRewardCode();
        if (!TextUtils.isEmpty(rewardCode)) {
            rewardAdSourceIds.clear();
            if (list != null) {
                rewardAdSourceIds.addAll(list);
            }
            ATSDK.setFilterAdSourceIdList(rewardCode, rewardAdSourceIds);
        }
    }

}
