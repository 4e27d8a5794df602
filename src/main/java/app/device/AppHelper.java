/*
 * Collects app and device facts for an Android app that uses an ad mediation SDK and a
 * Retrofit/RxJava backend, and also holds general helpers for strings, collections, host names and
 * Kotlin runtime behaviour. The identity methods fall back in a chain: getImei prefers a stored
 * oid or the phone IMEI and otherwise calls getDeviceId, which tries a MediaDrm property, then
 * ANDROID_ID, then a digest of Build fields, with isValidIdStrict judging each candidate. Static
 * fields hold lazily filled state (MMKV store, oid, channel) that all callers share without
 * locking. The network helpers build a new Retrofit on each call against the HostConfig host, run
 * on the io scheduler and deliver results on the main thread. toCanonicalHost relies on
 * decodeIpv6, and both rethrow through sneakyThrow.
 */
package app.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.gson.Gson;
import com.sun.shu.AdConfig;
import com.sun.shu.bean.BaseBean;
import com.sun.shu.bean.Channel;
import com.sun.shu.bean.WithdrawRecord;
import com.sun.shu.bean.WithdrawRecordItem;
import com.tencent.mmkv.MMKV;

import app.config.holder.RiskUtils;
import net.torranor.HostConfig;
import app.net.api.ApiService;
import app.net.api.ResultCallback;
import app.net.base.BaseObserver;
import app.net.base.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.IDN;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.internal.HidesMembers;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stateless static utility apart from the four lazily filled static fields below, so any change to
 * those fields is seen by every caller in the process.
 */
public class AppHelper {

    public static ResultCallback callback;

    /**
     * Filled on first use by getKvStore; nothing else here assigns it, so callers should go
     * through that getter rather than read the field.
     */
    public static MMKV kvStore;

    /**
     * Caches the "oid" entry read by getOid; once it is non-empty it is never read from storage
     * again.
     */
    public static String cachedOid;

    /**
     * Built once by getChannel from manifest metadata and then reused for the life of the process.
     */
    public static Channel channel;

    public static String getAppPackageName() {
        return AdConfig.instance.getContext().getPackageName();
    }

    /**
     * Rebuilds the base URL from HostConfig on every call, so a host change takes effect on the
     * next request. All instances share the single OkHttp client from RetrofitClient, so they
     * share its connection pool and interceptors.
     */
    public static Retrofit createApiRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(String.format("http://%s/api/", HostConfig.getInstance().getHost()));
        builder.client(RetrofitClient.getInstance().client);
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * baseUrl must be a full URL; Retrofit rejects a base URL whose path does not end in "/".
     * Apart from the base URL, the setup matches createApiRetrofit.
     */
    public static Retrofit createRetrofit(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(RetrofitClient.getInstance().client);
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * Returns the smaller display dimension in pixels, so the result does not change with
     * orientation; for example 1080x2400 and 2400x1080 both give 1080.
     */
    public static int getScreenShortSide() {
        Resources mResources = AdConfig.instance.getResources();
        DisplayMetrics dm = mResources.getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return width > height ? height : width;
    }

    /**
     * On Android 10 and later, only the oid (checked in strict mode) or getDeviceId is used. Below
     * Android 10 the IMEI is read only when READ_PHONE_STATE is granted. The "0" default fails
     * isValidId, so a missing, denied or short IMEI (10 characters or fewer) also ends in
     * getDeviceId.
     */
    @SuppressLint("MissingPermission")
    public static String getImei() {
        String imei = "0";
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.Q) {
            //Android 10 及以上：Oaid 有效则使用，否则使用唯一标识
            if (isValidIdStrict(getOid(), true)) {
                return getOid();
            }
            return getDeviceId();
        }
        Context context = AdConfig.instance.getContext();
        try {
            // 在android 10之前用IMEI
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                String id = null;
                // TelephonyManager.getImei exists from API 26; older releases only have
                // getDeviceId.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    id = tm.getImei();
                } else {
                    id = tm.getDeviceId();
                }
                if (!TextUtils.isEmpty(id)) {
                    imei = id;
                }
            }


        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        //imei无效时取另外合并值
        if (isValidId(imei)) {
            return imei;
        }
        return getDeviceId();
    }

    /**
     * Reads the "oid" key from MMKV only while the cache is null or empty; after one non-empty
     * read, later saveString("oid", ...) calls are not reflected here.
     */
    public static String getOid() {
        if (TextUtils.isEmpty(cachedOid)) {
            cachedOid = getKvStore().getString("oid", null);
        }
        return cachedOid;
    }

    /**
     * Tries three sources in order and returns the first that passes isValidId (more than 10
     * characters): a hex-encoded MediaDrm device-unique-id, then Settings.Secure ANDROID_ID, then
     * a digit string derived from Build fields.
     */
    public static String getDeviceId() {
        String result = "";
        try {
            // The MediaDrm constructor throws when the device does not support this scheme UUID;
            // both catch blocks below keep result empty so the next source is tried.
            UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            MediaDrm mediaDrm = new MediaDrm(uuid);
            byte[] deviceUniqueId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            // The session is released before the bytes are formatted, so the MediaDrm object is
            // not held while the loop runs.
            mediaDrm.release();
            if (deviceUniqueId != null) {
                StringBuilder sb = new StringBuilder();
                for (byte bit : deviceUniqueId) {
                    // Each signed byte becomes two lowercase hex characters (a byte of -1 becomes
                    // "ff"), so a 16-byte id turns into a 32-character string.
                    sb.append(String.format("%02x", bit));
                }
                result = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        if (isValidId(result)) {
            return result;
        }
        String androidID = Settings.Secure.getString(AdConfig.instance
                .getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        if (isValidId(androidID)) {
            return androidID;
        }
        // Each appended digit is one Build field's length mod 10; for example, a MODEL of 12
        // characters contributes 2. The fifteen fields give a 15-digit string that depends only on
        // the build properties, so devices with equal field lengths share it.
        StringBuilder d = new StringBuilder();
        d.append(Build.BOARD.length() % 10);
        d.append(Arrays.deepToString(Build.SUPPORTED_ABIS).length() % 10);
        d.append(Build.DEVICE.length() % 10);
        d.append(Build.DISPLAY.length() % 10);
        d.append(Build.HOST.length() % 10);
        d.append(Build.ID.length() % 10);
        d.append(Build.MANUFACTURER.length() % 10);
        d.append(Build.BRAND.length() % 10);
        d.append(Build.MODEL.length() % 10);
        d.append(Build.PRODUCT.length() % 10);
        d.append(Build.BOOTLOADER.length() % 10);
        d.append(Build.HARDWARE.length() % 10);
        d.append(Build.TAGS.length() % 10);
        d.append(Build.TYPE.length() % 10);
        d.append(Build.USER.length() % 10);
        String deviceID = d.toString();
        if (isValidId(deviceID)) {
            return deviceID;
        }
        return "0";
    }

    /**
     * The channel name comes from the "app_channel" manifest metadata and is "" when that entry is
     * missing, because getMetaData never returns null.
     */
    public static Channel getChannel() {
        if (channel == null) {
            Context context = AdConfig.instance.getContext();
            channel = new Channel();
            String channelName = getMetaData(context, "app_channel");
            channel.setName(channelName);
        }
        return channel;
    }

    /**
     * A metadata value of "package_default" means the plain package name. Any other value,
     * including the "" returned for a missing key, is appended to it; for example, "7" gives the
     * package name followed by "7".
     */
    public static String getAppId() {
        String appId = getMetaData(AdConfig.instance.getContext(), "package_name_id");
        if ("package_default".equals(appId)) {
            return getAppPackageName();
        }
        return getAppPackageName() + appId;
    }


    /**
     * Any failure, including a missing package or a label load error, yields "" instead of an
     * exception.
     */
    public static String getAppName() {
        Context context = AdConfig.instance.getContext();
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getAppPackageName(), 0);
            return packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the deprecated int versionCode field, so on newer platforms only the lower 32 bits of
     * the long version code are returned; failure yields 0.
     */
    public static int getVersionCode() {
        int versionCode = 0;
        Context context = AdConfig.instance.getContext();
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getAppPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns "0" only when the lookup throws; a package without a versionName gives null.
     */
    public static String getVersionName() {
        String versionName = "0";
        Context context = AdConfig.instance.getContext();
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getAppPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Reads the application's manifest meta-data entry and returns its value as a string.
     * Non-string values are converted with toString, so an integer entry 5 comes back as "5". A
     * missing key, missing bundle or lookup failure gives "".
     */
    public static String getMetaData(Context context, String key) {

        Object object = null;
        PackageManager pm = context.getPackageManager();

        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Bundle metaData = appInfo.metaData;
                if (metaData != null) {
                    object = metaData.get(key);
                }
            }
        } catch (Exception e) {
            // 取不到时返回空字符串
        }
        if (object == null) {
            object = new String();
        }
        return object.toString();
    }

    /**
     * Fire-and-forget visit report: both callbacks are empty, so the caller learns nothing of
     * success or failure beyond whatever BaseObserver does itself with its null argument.
     */
    public static void postRequest(String model) {
        ApiService api = createApiRetrofit().create(ApiService.class);
        Observable<BaseBean<JSONObject>> observable = api.reportVisit(model);
        Observer<BaseBean<JSONObject>> observer = new BaseObserver<JSONObject>(null) {
            @Override
            public void onSuccess(BaseBean<JSONObject> baseBean) {
            }

            @Override
            public void onFailure(BaseBean<JSONObject> baseBean) {
            }
        };
        // The request runs on the io scheduler and the observer runs on the main thread, which is
        // where BaseObserver callbacks expect to be.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Passing a null receiver to registerReceiver only returns the sticky battery intent, so no
     * unregister is needed. Charging means plugged into AC, USB or wireless; otherwise the result
     * is 0.
     */
    public static float getBatteryPower(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean isCharging = status == BatteryManager.BATTERY_PLUGGED_AC ||
                status == BatteryManager.BATTERY_PLUGGED_USB ||
                status == BatteryManager.BATTERY_PLUGGED_WIRELESS;
        Log.i("Device", "isBatteryCharging : " + isCharging);
        if (isCharging) {
            BatteryManager batteryManager = (BatteryManager) AdConfig.instance.getApplicationContext().getSystemService(Context.BATTERY_SERVICE);
            int currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW); // 电流（微安）
            int voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1); // 电池电压（毫伏）
            if (voltage != -1 && currentNow != -1) {
                // Converts microamps to amps and millivolts to volts before multiplying; for
                // example, 2,000,000 µA at 5000 mV gives 2 A × 5 V = 10 W.
                float power = (currentNow / 1_000_000f) * (voltage / 1000f);
                Log.i("Device", String.format("充电功率: %.2f W ", power));
                return power;
            }
        }
        return 0f;

    }

    /**
     * Counts distinct sensor types, not sensors, so two accelerometers count once. Below Android
     * 6.0, and on any exception, the result is 0.
     */
    public static int getSensorTypeCount() {
        int size = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return size;
        }
        try {
            SensorManager sensorManager = (SensorManager) AdConfig.instance.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
            //TYPE_ALL 即所有传感器
            List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
            List<Integer> sensorTypeList = new ArrayList<>();

            for (Sensor sensor : sensorList) {
                int type = sensor.getType();
                // List.contains makes the loop quadratic, which is fine for the handful of sensors
                // a device reports.
                if (!sensorTypeList.contains(type)) {
                    sensorTypeList.add(type);
                }
            }
            size = sensorTypeList.size();
            Log.e("Device", "sensor types size -> " + size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static boolean isValidId(String id) {
        return isValidIdStrict(id, false);
    }

    /**
     * Both modes need a non-empty id longer than 10 characters. Strict mode also rejects any id
     * that contains five zeros in a row; for example, "00000000000" (11 characters) passes the
     * lenient check but fails the strict one.
     */
    public static boolean isValidIdStrict(String id, boolean strict) {
        if (strict) {
            if (TextUtils.isEmpty(id) || id.length() <= 10 || id.contains("00000")) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(id) || id.length() <= 10) {
                return false;
            }
        }

        return true;
    }


    /**
     * Copies only adLoad, pageId, adGap and sectionId (only when the key is present, even if its
     * value is null), plus custom when it is a JSONObject. The copy is attached as the "usePolicy"
     * extra object; if the SDK throws, a builder without that extra is returned.
     */
    public static MediationAdSlot.Builder buildAdSlot(Map<String, Object> paramMap) {
        Map<String, Object> map = new HashMap<>();
        if (paramMap.containsKey("adLoad")) map.put("adLoad", paramMap.get("adLoad"));
        if (paramMap.containsKey("pageId")) map.put("pageId", paramMap.get("pageId"));
        if (paramMap.containsKey("adGap")) map.put("adGap", paramMap.get("adGap"));
        if (paramMap.containsKey("sectionId")) map.put("sectionId", paramMap.get("sectionId"));
        Object custom = paramMap.get("custom");
        if (custom instanceof JSONObject) {
            map.put("custom", custom);
        }
        MediationAdSlot.Builder adSlotB = new MediationAdSlot.Builder();
        try {
            adSlotB.setExtraObject("usePolicy", map);
        }catch (Throwable t){

        }
        return adSlotB;
    }

    /**
     * Returns a fresh map that is never null. It holds the media extra info of the five supported
     * ad types, and stays empty for other objects, null, or any SDK failure.
     */
    public static Map<String, Object> getAdExtraInfo(Object ad) {
        Map<String, Object> map = new HashMap<>();
        try {
            Map<String, Object> mediaExtraInfo = null;
            if (ad instanceof CSJSplashAd) {
                mediaExtraInfo = ((CSJSplashAd) ad).getMediaExtraInfo();
            } else if (ad instanceof TTFullScreenVideoAd) {
                mediaExtraInfo = ((TTFullScreenVideoAd) ad).getMediaExtraInfo();
            } else if (ad instanceof TTRewardVideoAd) {
                mediaExtraInfo = ((TTRewardVideoAd) ad).getMediaExtraInfo();
            } else if (ad instanceof TTNativeExpressAd) {
                mediaExtraInfo = ((TTNativeExpressAd) ad).getMediaExtraInfo();
            } else if (ad instanceof TTFeedAd) {
                mediaExtraInfo = ((TTFeedAd) ad).getMediaExtraInfo();
            }
            if (mediaExtraInfo != null && mediaExtraInfo.size() > 0) {
                map.putAll(mediaExtraInfo);
            }
        } catch (Throwable t) {

        }
        return map;
    }


    /**
     * When the ad is one of the five supported types and has a shown eCPM, the network name, unit
     * id, eCPM, request id and bidding type are added. A null params becomes a new map, and an
     * unsupported ad leaves params unchanged. Any throwable makes the method return null instead
     * of params, so callers must check for null.
     */
    public static Map<String, Object> putEcpmInfo(Object ad, Map<String, Object> params) {
        try {
            MediationAdEcpmInfo showEcpm = null;
            if (ad instanceof CSJSplashAd) {
                final MediationBaseManager manager = ((CSJSplashAd) ad).getMediationManager();
                showEcpm = manager.getShowEcpm();
            } else if (ad instanceof TTFullScreenVideoAd) {
                final MediationBaseManager manager = ((TTFullScreenVideoAd) ad).getMediationManager();
                showEcpm = manager.getShowEcpm();
            } else if (ad instanceof TTRewardVideoAd) {
                final MediationBaseManager manager = ((TTRewardVideoAd) ad).getMediationManager();
                showEcpm = manager.getShowEcpm();
            } else if (ad instanceof TTNativeExpressAd) {
                final MediationBaseManager manager = ((TTNativeExpressAd) ad).getMediationManager();
                showEcpm = manager.getShowEcpm();
            } else if (ad instanceof TTFeedAd) {
                final MediationBaseManager manager = ((TTFeedAd) ad).getMediationManager();
                showEcpm = manager.getShowEcpm();
            }
            if (params == null) {
                params = new HashMap<>(8);
            }
            if (showEcpm != null) {
                params.put("network_name", showEcpm.getSdkName());
                params.put("network_unit_id", showEcpm.getSlotId());
                params.put("network_ecpm", showEcpm.getEcpm());
                params.put("request_id", showEcpm.getRequestId());
                params.put("bidding_type", showEcpm.getReqBiddingType());
            }
        } catch (Throwable e) {
            return null;
        }

        return params;
    }

    /**
     * Adds "transId" as a string only when params, extras and the transId entry are all non-null;
     * in every case the same params instance is returned.
     */
    public static Map<String, Object> putTransId(Map<String, Object> params, Bundle extras) {
        if (extras == null) return params;
        Object transId = extras.get("transId");
        if (params != null) {
            if (transId != null) {
                params.put("transId", transId.toString());
            }
        }
        return params;
    }


    /**
     * Empty or null messages are ignored. Toast.show must be called from a thread with a Looper,
     * normally the main thread.
     */
    public static void showToast(String msg) {

        if (TextUtils.isEmpty(msg)) return;
        Context context = AdConfig.instance.getContext();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void saveString(String key, String value) {
        getKvStore().putString(key, value);
    }

    /**
     * Lazy MMKV default instance; MMKV must already be initialised before the first call, or
     * defaultMMKV fails.
     */
    public static MMKV getKvStore() {
        if (kvStore == null) {
            kvStore = MMKV.defaultMMKV();
        }
        return kvStore;
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel; for example, 25 dp
     * at density 2.75 gives 68.75 + 0.5, which becomes 69.
     */
    public static int dpToPx(float dp) {
        float density = AdConfig.instance.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; if it is not found or the
     * lookup throws, it falls back to 25 dp.
     */
    public static int getStatusBarHeight(Context mContext) {
        try {
            int rid = mContext.getApplicationContext().getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            if (rid > 0) {
                return mContext.getApplicationContext().getResources().getDimensionPixelSize(rid);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return AppHelper.dpToPx(25f);
    }

    /**
     * Fetches withdraw records with argument "0" and turns them into a list with a header row
     * inserted at each group change. An empty or missing list is reported through onError with
     * code 0 and the configured empty-note text.
     */
    public static void loadWithdrawRecords(Context context, boolean showLoading, ResultCallback<List<WithdrawRecordItem>> callback) {
        ApiService api = createApiRetrofit().create(ApiService.class);
        Observable<BaseBean<WithdrawRecord>> observable = api.getWithdrawRecords("0");
        Observer<BaseBean<WithdrawRecord>> observer = new BaseObserver<WithdrawRecord>(context, showLoading) {
            @Override
            public void onSuccess(BaseBean<WithdrawRecord> baseBean) {
                if (callback != null) {
                    if (baseBean.getData() != null && baseBean.getData().getList() != null && baseBean.getData().getList().size() > 0) {
                        List<WithdrawRecordItem> list = baseBean.getData().getList();
                        List<WithdrawRecordItem> items = new ArrayList<>();
                        String group = "";
                        for (int i = 0; i < list.size(); i++) {
                            WithdrawRecordItem item = list.get(i);
                            // Records must arrive sorted by group, because a header is inserted
                            // whenever the group differs from the previous item. Groups A, A, B
                            // give [header A, a1, a2, header B, b1]. Since group starts as "", an
                            // item whose group is "" gets no header.
                            if (!group.equals(item.getGroup())) {
                                group = item.getGroup();
                                items.add(new WithdrawRecordItem(true, item.getGroup()));
                            }
                            items.add(item);
                        }
                        // Hides the divider of the item just before each header, so a2 above
                        // header B has no line. The header at index 0 has no predecessor and is
                        // skipped.
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isHeader()) {
                                int i1 = i - 1;
                                if (i1 > -1) {
                                    items.get(i1).setShowLine(false);
                                }
                            }
                        }
                        callback.onSuccess(items);
                    } else {
                        callback.onError(0, RiskUtils.getConfig().getWithdraw_note_empty());
                    }
                }


            }

            @Override
            public void onFailure(BaseBean<WithdrawRecord> baseBean) {
                // Calls the BaseObserver failure handling first, then passes the server code and
                // message on to the caller.
                super.onFailure(baseBean);
                if (callback != null) {
                    callback.onError(baseBean.getCode(), baseBean.getMessage());
                }
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * True only for content URIs whose authority is exactly "media", the MediaStore provider
     * authority.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Runs the shell command "stat /cache" and returns the text after the first colon of the line
     * that starts with "Modify". Any leading space is kept, so "Modify: X" gives " X". If there is
     * no such line or an IOException occurs, it returns "".
     */
    public static String getCacheModifyTime() {
        StringBuilder result = new StringBuilder();

        try {
            // 执行 stat 命令
            Process process = Runtime.getRuntime().exec("stat /cache");

            // 读取命令的输出
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            String line;
            String modify = null;
            while ((line = reader.readLine()) != null) {
                // 取 Modify 行冒号后的时间
                if (line.startsWith("Modify")) {
                    // The limit of 2 keeps colons inside the time value; splitting on every colon
                    // would cut the time apart.
                    String[] parts = line.split(":", 2);
                    modify = parts[1];
                }
                result.append(line).append('\n');
            }
            Log.i("Device", "result: " + result.toString());
            // 结束进程
            process.destroy();

            if (!TextUtils.isEmpty(modify)) {
                return modify;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        return "";
    }

    @NotNull
    public static final View inflate(@NotNull ViewGroup parent, @LayoutRes int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    public static boolean isNullOrEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    /**
     * Bounds are inclusive (512x384 passes) and Integer.MIN_VALUE in either dimension is rejected
     * outright.
     */
    public static boolean isWithinMaxSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    /**
     * Combining both checks also catches no-break spaces such as U+00A0, which
     * Character.isWhitespace excludes and isSpaceChar accepts.
     */
    public static final boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static boolean matchesSocketFactory(@NotNull SSLSocketFactory sslSocketFactory) {
        return false;
    }

    @Nullable
    public static X509TrustManager trustManagerOf(@NotNull SSLSocketFactory sslSocketFactory) {
        return null;
    }

    // 取模结果始终为非负数
    public static final int positiveMod(int value, int divisor) {
        // Java's % keeps the sign of the dividend, so -7 % 3 is -1; adding the divisor turns that
        // into 2. divisor must be positive and non-zero.
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    public static void checkArgument(boolean condition, @NonNull String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Throws NoSuchElementException for an empty array and IllegalArgumentException for two or
     * more elements.
     */
    public static final char singleChar(@NotNull char[] chars) {
        int length = chars.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        if (length != 1) {
            throw new IllegalArgumentException("Array has more than one element.");
        }
        return chars[0];
    }

    /**
     * When the upper-case forms differ, the lower-case forms are compared as well, to cover
     * characters whose case mappings are not symmetric.
     */
    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upper1 = Character.toUpperCase(first);
        char upper2 = Character.toUpperCase(second);
        return upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2);
    }

    @NotNull
    public static final <T> List<T> toSingletonList(T element) {
        return Collections.singletonList(element);
    }

    /**
     * The mutability of the result depends on the size: 0 gives Kotlin's shared EmptyList, 1 gives
     * an immutable singleton list, and 2 or more gives a mutable ArrayList copy that does not
     * change the array.
     */
    @NotNull
    public static final <T> List<T> toList(@NotNull T[] elements) {
        int length = elements.length;
        List list;
        if (length == 0) {
            list = kotlin.collections.EmptyList.INSTANCE;
        } else if (length == 1) {
            list = toSingletonList(elements[0]);
        } else {
            list = new ArrayList<>(Arrays.asList(elements));
        }
        return list;
    }

    /**
     * Collections use the bulk addAll path; other iterables are added one by one. Either way the
     * result is true when at least one add changed the target.
     */
    public static final <T> boolean addAllElements(@NotNull Collection<? super T> collection,
            @NotNull Iterable<? extends T> elements) {
        if (elements instanceof Collection) {
            return collection.addAll((Collection) elements);
        }
        boolean changed = false;
        for (T element : elements) {
            if (collection.add(element)) {
                changed = true;
            }
        }
        return changed;
    }

    @PublishedApi
    public static final <T> int sizeOrDefault(@NotNull Iterable<? extends T> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    @SinceKotlin(version = "1.3")
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    @PublishedApi
    public static final int checkRadix(int radix) {
        // Valid radices are 2 through 36 inclusive: ten digits plus 26 letters.
        kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(2, 36);
        if (!(2 <= radix && radix <= range.getLast())) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new kotlin.ranges.IntRange(2, 36));
        }
        return radix;
    }

    @NotNull
    public static final <T> kotlin.Lazy<T> createLazy(@NotNull kotlin.LazyThreadSafetyMode mode, @NotNull kotlin.jvm.functions.Function0<? extends T> initializer) {
        // Branches on the enum's declaration order: SYNCHRONIZED, PUBLICATION, NONE. NONE builds
        // an unsynchronised lazy whose initializer may run more than once under concurrent access.
        int ordinal = mode.ordinal();
        kotlin.Lazy lazy;
        if (ordinal == 0) {
            lazy = kotlin.LazyKt.lazy(initializer);
        } else if (ordinal == 1) {
            lazy = kotlin.LazyKt.lazy(mode, initializer);
        } else if (ordinal == 2) {
            lazy = new kotlin.UnsafeLazyImpl<>(initializer);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return lazy;
    }

    @SinceKotlin(version = "1.1")
    @HidesMembers
    public static final void addSuppressedException(@NotNull Throwable target, @NotNull Throwable exception) {
        // Throwable.addSuppressed throws when an exception is added to itself, so the identical
        // case is skipped.
        if (target != exception) {
            kotlin.internal.PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(target, exception);
        }
    }

    @PublishedApi
    @SinceKotlin(version = "1.1")
    public static final void closeWithCause(@Nullable Closeable closeable, @Nullable Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        addSuppressedException(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A transform, when given, decides the text. Otherwise a Character is appended as a single
     * char and other non-text objects through String.valueOf. Text and null go straight to
     * Appendable.append, which writes "null" for a null sequence.
     */
    public static final <T> void appendElement(@NotNull Appendable appendable, T element,
            @Nullable kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform) throws IOException {
        CharSequence sequence;
        if (transform != null) {
            sequence = transform.invoke(element);
        } else if (element != null && !(element instanceof CharSequence)) {
            if (element instanceof Character) {
                appendable.append(((Character) element).charValue());
                return;
            }
            sequence = String.valueOf(element);
        } else {
            sequence = (CharSequence) element;
        }
        appendable.append(sequence);
    }

    /**
     * The message is left-aligned and padded to 22 characters so task names line up in the
     * TaskRunner's fine-level log.
     */
    public static final void logTaskEvent(okhttp3.internal.concurrent.Task task, okhttp3.internal.concurrent.TaskQueue queue, String message) {
        okhttp3.internal.concurrent.TaskRunner.Companion companion = okhttp3.internal.concurrent.TaskRunner.Companion;
        Logger logger = companion.getLogger();
        String queueName = queue.getName$okhttp();
        String paddedMessage = String.format("%-22s", message);
        logger.fine(queueName + " " + paddedMessage + ": " + task.getName());
    }

    // 纳秒时长格式化为定宽的 s / ms / µs 文本
    @NotNull
    public static final String formatDuration(long nanos) {
        StringBuilder builder = new StringBuilder();
        // Integer division truncates toward zero, so half a unit is subtracted for negatives and
        // added for positives to round half away from zero. Thresholds of 999500 switch units
        // where rounding would reach 1000; for example, 999600 ns gives 1 ms instead of 1000 µs,
        // and 1234567 ns gives "  1 ms".
        if (nanos <= -999500000) {
            builder.append((nanos - 500000000) / 1000000000).append(" s ");
        } else if (nanos <= -999500) {
            builder.append((nanos - 500000) / 1000000).append(" ms");
        } else if (nanos <= 0) {
            builder.append((nanos - 500) / 1000).append(" \u00b5s");
        } else if (nanos < 999500) {
            builder.append((nanos + 500) / 1000).append(" \u00b5s");
        } else if (nanos < 999500000) {
            builder.append((nanos + 500000) / 1000000).append(" ms");
        } else {
            builder.append((nanos + 500000000) / 1000000000).append(" s ");
        }
        // Pads the text to six characters; the seconds suffix "s " carries its own trailing space
        // so it is as wide as "ms" and "µs".
        return String.format("%6s", builder.toString());
    }

    @Nullable
    public static final String toCanonicalHost(@NotNull String host) {
        if (kotlin.text.StringsKt.contains(host, ":", false)) {
            // IPv6 字面量，可能带方括号
            InetAddress inetAddress;
            if (kotlin.text.StringsKt.startsWith(host, "[", false) && kotlin.text.StringsKt.endsWith(host, "]", false)) {
                inetAddress = decodeIpv6(host, 1, host.length() - 1);
            } else {
                inetAddress = decodeIpv6(host, 0, host.length());
            }
            if (inetAddress == null) {
                return null;
            }
            byte[] address = inetAddress.getAddress();
            if (address.length == 16) {
                // 找出最长的连续零段（至少两组），输出时压缩为 "::"
                int longestRunOffset = -1;
                int longestRunLength = 0;
                int i = 0;
                // Scans the address two bytes (one group) at a time. A run counts only at 4 bytes
                // or more, so a single zero group is printed as "0" and never as "::". When two
                // runs have the same length, the first one wins.
                while (i < address.length) {
                    int runStart = i;
                    while (i < 16 && address[i] == 0 && address[i + 1] == 0) {
                        i += 2;
                    }
                    int runLength = i - runStart;
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunOffset = runStart;
                        longestRunLength = runLength;
                    }
                    i += 2;
                }
                Buffer buffer = new Buffer();
                i = 0;
                // For [::1] the run starts at 0 with length 14: one ':' is written, i jumps to 14,
                // then ':' and "1" follow, giving "::1". An all-zero address jumps to 16 and
                // writes the second ':', giving "::".
                while (i < address.length) {
                    if (i == longestRunOffset) {
                        buffer.writeByte(':');
                        i += longestRunLength;
                        if (i == 16) {
                            buffer.writeByte(':');
                        }
                    } else {
                        if (i > 0) {
                            buffer.writeByte(':');
                        }
                        byte high = address[i];
                        // Joins the two bytes into an unsigned 16-bit group and writes it in hex
                        // without leading zeros, so bytes 0x0d and 0xb8 become "db8".
                        buffer.writeHexadecimalUnsignedLong((high & 0xff) << 8 | address[i + 1] & 0xff);
                        i += 2;
                    }
                }
                return buffer.readUtf8();
            }
            if (address.length != 4) {
                throw new AssertionError("Invalid IPv6 address: '" + host + "'");
            }
            // decodeIpv6 can yield a 4-byte address when getByAddress treats the 16 bytes as an
            // IPv4-mapped address, so dotted IPv4 text is returned in that case.
            return inetAddress.getHostAddress();
        }
        try {
            // IDN.toASCII throws IllegalArgumentException for labels it cannot convert; that case,
            // and an empty result, give null.
            String ascii = IDN.toASCII(host);
            String result = ascii.toLowerCase(Locale.US);
            if (result.length() == 0) {
                return null;
            }
            int length = result.length();
            for (int i = 0; i < length; i++) {
                char ch = result.charAt(i);
                if (ch <= 31 || ch >= 127 || kotlin.text.StringsKt.indexOf(" #%/:?@[\\]", ch, 0, false) != -1) {
                    return null;
                }
            }
            return result;
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    // 解析 input[pos, limit) 中的 IPv6 地址，格式不合法时返回 null
    public static final InetAddress decodeIpv6(String input, int pos, int limit) {
        try {
            byte[] address = new byte[16];
            int b = 0;
            int compress = -1;
            int groupOffset = -1;
            int i = pos;
            while (i < limit) {
                if (b == 16) {
                    return null;
                }
                // b is advanced past the "::" before compress is set, so the compressed area
                // always includes at least one zero group.
                if (i + 2 <= limit && kotlin.text.StringsKt.startsWith(input, "::", i, false)) {
                    // "::" 只能出现一次
                    if (compress != -1) {
                        return null;
                    }
                    i += 2;
                    b += 2;
                    compress = b;
                    if (i == limit) {
                        break;
                    }
                } else if (b != 0) {
                    if (kotlin.text.StringsKt.startsWith(input, ":", i, false)) {
                        i++;
                    } else if (kotlin.text.StringsKt.startsWith(input, ".", i, false)) {
                        // 末尾为点分十进制的 IPv4，从上一组开始重新解析
                        int ipv4Offset = b - 2;
                        int ipv4Index = ipv4Offset;
                        int ipv4Pos = groupOffset;
                        boolean ipv4Valid = false;
                        ipv4:
                        while (true) {
                            if (ipv4Pos >= limit) {
                                // The tail is valid only when exactly four parts were read and the
                                // input ends right after them; anything after the IPv4 tail fails.
                                ipv4Valid = ipv4Index == ipv4Offset + 4;
                                break;
                            }
                            if (ipv4Index == 16) {
                                break;
                            }
                            if (ipv4Index != ipv4Offset) {
                                if (input.charAt(ipv4Pos) != '.') {
                                    break;
                                }
                                ipv4Pos++;
                            }
                            int value = 0;
                            int partStart = ipv4Pos;
                            while (ipv4Pos < limit) {
                                char ch = input.charAt(ipv4Pos);
                                if (ch < '0' || ch > '9') {
                                    break;
                                }
                                // 不允许前导零
                                if (value == 0 && partStart != ipv4Pos) {
                                    break ipv4;
                                }
                                value = value * 10 + ch - '0';
                                if (value > 255) {
                                    break ipv4;
                                }
                                ipv4Pos++;
                            }
                            if (ipv4Pos - partStart == 0) {
                                break;
                            }
                            address[ipv4Index] = (byte) value;
                            ipv4Index++;
                        }
                        if (!ipv4Valid) {
                            return null;
                        }
                        b += 2;
                        break;
                    } else {
                        return null;
                    }
                }
                // 一到四位十六进制数字组成一组
                int value = 0;
                groupOffset = i;
                while (i < limit) {
                    int digit = okhttp3.internal.Util.parseHexDigit(input.charAt(i));
                    if (digit == -1) {
                        break;
                    }
                    value = (value << 4) + digit;
                    i++;
                }
                int groupLength = i - groupOffset;
                // Each group must have one to four hex digits, so "12345" or an empty group makes
                // the address invalid.
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                address[b++] = (byte) (value >>> 8 & 0xff);
                address[b++] = (byte) (value & 0xff);
            }
            if (b != 16) {
                if (compress == -1) {
                    return null;
                }
                // Moves the bytes parsed after "::" to the end of the array and zero-fills the
                // gap. For "::1", the two bytes at offset 2 move to 14 and 15, and bytes 2 to 13
                // become zero. Without a "::", a short address is invalid.
                int tailLength = b - compress;
                System.arraycopy(address, compress, address, 16 - tailLength, tailLength);
                Arrays.fill(address, compress, 16 - b + compress, (byte) 0);
            }
            return InetAddress.getByAddress(address);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
