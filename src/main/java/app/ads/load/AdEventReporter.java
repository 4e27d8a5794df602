/*
 * Lazy singleton that sends ad telemetry two ways. reportEvent builds a JSON log with fixed fields
 * and posts it with Retrofit enqueue to a plain http base URL built from HostConfig's host.
 * reportAdShow Base64-encodes the SDK's ad info text and sends it through the RxJava API client on
 * the io scheduler. Neither path returns anything to the caller.
 */
package app.ads.load;

import android.text.TextUtils;
import android.util.Base64;

import app.device.AppHelper;
import app.net.api.ApiService;
import app.net.callback.JsonResultCallback;
import app.net.callback.MapTypeToken;
import app.net.callback.UserSession;
import app.net.callback.VoidCallback;
import net.torranor.HostConfig;

import com.anythink.core.api.ATAdInfo;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AdEventReporter {
    public static volatile AdEventReporter instance;

    /**
     * Skips sending when the session user id is empty. Status and error code go out as decimal
     * strings, so 2 and 0 become "2" and "0". ad_position, ad_source, ad_type, game_version and
     * soft_id are constants. Any exception while building or sending is caught and printed, so
     * nothing is thrown to the caller.
     */
    public void reportEvent(String adCode, int status, int errorCode, String event) {
        String statusText = "" + status;
        String errorText = "" + errorCode;
        if (!TextUtils.isEmpty("4") && !TextUtils.isEmpty(statusText) && !TextUtils.isEmpty(UserSession.getInstance().userId)) {
            try {
                HashMap params = new HashMap();
                params.put("ad_code", adCode);
                params.put("ad_position", "-1");
                params.put("ad_source", "8");
                params.put("ad_status", statusText);
                params.put("ad_type", "4");
                params.put("error_code", errorText);
                params.put("event", event);
                params.put("package_name", AppHelper.getAppPackageName());
                params.put("device_id", AppHelper.getDeviceId());
                params.put("app_version", String.valueOf(AppHelper.getVersionCode()));
                params.put("game_version", "v3");
                params.put("userid", UserSession.getInstance().userId);
                params.put("site_id", AppHelper.getChannel().getName());
                params.put("soft_id", "0");
                String json = new Gson().toJson(params, new MapTypeToken().getType());
                String baseUrl = "http://" +
                        HostConfig.getInstance().getHost();
                // The timestamp is in whole seconds, so 5123 ms becomes "5".
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                AppHelper.createRetrofit(baseUrl).create(ApiService.class).uploadLogs(json, timestamp).enqueue(new VoidCallback());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The text is encoded with NO_WRAP so the Base64 has no line breaks, and an empty text sends
     * nothing. The reply goes to a JsonResultCallback built with null.
     */
    public void reportAdShow(ATAdInfo adInfo) {
        String infoText = adInfo.toString();
        if (!TextUtils.isEmpty(infoText)) {
            ApiService api = AppHelper.createApiRetrofit().create(ApiService.class);
            api.reportMediaAd(Base64.encodeToString(infoText.getBytes(), Base64.NO_WRAP))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JsonResultCallback(null));
        }
    }

    public static AdEventReporter getInstance() {
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter();
                }
            }
        }
        return instance;
    }
}
