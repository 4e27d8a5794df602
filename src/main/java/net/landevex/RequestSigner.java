/*
 * OkHttp interceptor that adds shared device and session parameters, a timestamp, a random
 * once_code and a signature to GET and POST requests. The method picks a SignContext strategy:
 * QueryStrategy appends the new parameters to the URL, and FormBodyStrategy rebuilds the body as a
 * form of the original fields plus the new ones. Both strategies load commonParams() into
 * SignContext.params and call applySignature, which signs through sign.
 */
package net.landevex;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import app.config.holder.RiskUtils;
import app.net.callback.UserSession;

import app.device.AppHelper;

import com.app.port.Answer;
import com.sun.shu.AdConfig;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestSigner implements Interceptor {
    // 生成通用参数。
    public static Map<String, String> commonParams() {
        // Builds a new map on each call, so the token and user id are read from UserSession at
        // request time; mac, oaid, login_token and userid are added only when present.
        Map<String, String> params = new HashMap<>();
        params.put("package_name", AppHelper.getAppPackageName());
        params.put("app_name", AppHelper.getAppName());
        params.put("device_id", AppHelper.getDeviceId());
        params.put("equipment", AppHelper.getImei());
        params.put("app_version", String.valueOf(AppHelper.getVersionCode()));
        String sysVersion = Build.MODEL + ' ' + Build.VERSION.RELEASE;
        // The brand is prefixed only when the model doesn't already contain it: brand B, model M1
        // and release 13 give "B M1 13", and so does model "B M1".
        if (!Build.MODEL.contains(Build.BRAND)) {
            sysVersion = Build.BRAND + ' ' + Build.MODEL + ' ' + Build.VERSION.RELEASE;
        }
        params.put("sys_version", sysVersion);
        params.put("site_id", AppHelper.getChannel().getName());
        params.put("soft_id", String.valueOf(0));
        String macAddress = null;
        // mac carries the BSSID of the connected access point, read only while Wi-Fi is enabled;
        // any failure just leaves mac out.
        try {
            WifiManager wifi = (WifiManager) AdConfig.instance.getContext().getApplicationContext().getSystemService(
                    Context.WIFI_SERVICE);

            if (wifi != null && wifi.isWifiEnabled()) {
                WifiInfo winfo = wifi.getConnectionInfo();
                macAddress = winfo.getBSSID();
            } else {
                macAddress = null;
            }
        } catch (Throwable e) {
        }
        if (!TextUtils.isEmpty(macAddress)){
            params.put("mac", macAddress);
        }

        if (AppHelper.isValidIdStrict(AppHelper.getOid(), true)) {
            params.put("oaid", AppHelper.getOid());
        }
        if (!TextUtils.isEmpty(UserSession.getInstance().token)){
            params.put("login_token", UserSession.getInstance().token);
        }
        if(!TextUtils.isEmpty(UserSession.getInstance().userId)){
            params.put("userid",  UserSession.getInstance().userId);
        }

        return params;
    }

    /**
     * Mutates the given map: the "rs" flag and every empty-valued entry are removed. Keys are
     * sorted and joined as &key=value, both parts URL-encoded in UTF-8; the leading & is cut, the
     * text is Base64-encoded, hashed with RiskUtils.md5 and cut to a substring. Example: {b=2,
     * a=1, c=""} signs "a=1&b=2".
     */
    public static String sign(Map<String, String> params) {
        boolean rs = false;
        String oriStr = "";
        // With rs=1, only a sub-range of the sorted keys is joined, the result of Answer.c() is
        // appended, and the substring bounds are computed with rs set.
        if ("1".equals(params.get("rs"))) {
            rs = true;
            params.remove("rs");
        }

        if (!params.isEmpty()) {

            // 移除空值
            for (Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, String> item = iterator.next();
                if (item != null && TextUtils.isEmpty(item.getValue())) {
                    iterator.remove();
                }
            }

            // Any exception while sorting, slicing or encoding is caught here; oriStr then stays
            // empty and the empty string is hashed instead.
            try {
                // 排序
                List<String> orderList = new ArrayList<>(params.keySet());
                Collections.sort(orderList);
                if (rs) {
                    orderList = orderList.subList(Answer.g(), Answer.s());
                }

                // 拼接参数
                StringBuilder ori = new StringBuilder();
                for (String key : orderList) {
                    ori.append("&").append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(params.get(key) == null ? "" : params.get(key), "UTF-8"));
                }

                if (rs) {
                    ori.append(Answer.c());
                }

                oriStr = ori.substring(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String sign = RiskUtils.md5(Base64.encodeToString(oriStr.getBytes(), Base64.NO_WRAP));
        // Math.min keeps the end index within the hash length.
        return sign.substring(Answer.h(rs), Math.min(Answer.h(rs) + Answer.i(rs), sign.length()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        SignContext signContext = new SignContext(original);

        // The POST check tests instanceof FormBody first, so contentLength() is read only for
        // bodies that are not forms.
        switch (signContext.request.method()) {
            case "GET":
                signContext.strategy =  signContext.new QueryStrategy();
                break;
            case "POST":
                // 表单和空请求体换成带签名的表单；其他请求体原样保留，签名参数放在URL上
                signContext.strategy = original.body() instanceof FormBody || original.body().contentLength() == 0
                        ? signContext.new FormBodyStrategy() : signContext.new QueryStrategy();
                break;
        }

        return chain.proceed(signContext.strategy.buildRequest(signContext.request));
    }

    /**
     * Per-request state: the request, the common parameters a strategy loads, and the strategy
     * chosen in intercept. The strategies are inner classes so they can write params on their
     * SignContext.
     */
    public static class SignContext {
        public Request request;
        // 通用参数
        public Map<String, String> params = new HashMap<>();
        // 策略
        public SignStrategy strategy;

        public SignContext(Request request) {
            this.request = request;
        }

        public interface SignStrategy {
            Request buildRequest(Request request);
        }

        public class FormBodyStrategy implements SignStrategy {
            @Override
            public Request buildRequest(Request request) {
                // A form body's fields are copied into bodyParams and signed with the common
                // parameters; any other body, the empty-POST case, becomes a form holding only the
                // new parameters. Common parameters overwrite form fields of the same name, and
                // the new form follows HashMap order.
                if (request.body() instanceof FormBody) {
                    FormBody.Builder builder = new FormBody.Builder();
                    FormBody formBody = (FormBody) request.body();
                    params = RequestSigner.commonParams();
                    //把原来的参数添加到新的参数表中
                    Map<String, String> bodyParams = new HashMap<>();
                    for (int i = 0; i < formBody.size(); i++) {
                        bodyParams.put(formBody.name(i), formBody.value(i));
                    }
                    // 处理各种参数
                    applySignature(SignContext.this, bodyParams, null);
                    if (bodyParams.size() > 0) {
                        for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
                            try {
                                // FormBody.value returns decoded text, so each value is encoded
                                // again and added with addEncoded to keep it from being encoded
                                // twice.
                                builder.addEncoded(entry.getKey(), URLEncoder.encode(entry.getValue(), "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    //重新设置
                    FormBody newBody = builder.build();
                    Request.Builder requestBuilder = request.newBuilder();

                    return requestBuilder.post(newBody).build();
                }else{
                    FormBody.Builder builder = new FormBody.Builder();
                    params = RequestSigner.commonParams();
                    Map<String, String> bodyParams = new HashMap<>();

                    // 处理各种参数
                    applySignature(SignContext.this, bodyParams, null);
                    if (bodyParams.size() > 0) {
                        for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
                            try {
                                builder.addEncoded(entry.getKey(), URLEncoder.encode(entry.getValue(), "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    //重新设置
                    FormBody newBody = builder.build();
                    Request.Builder requestBuilder = request.newBuilder();

                    return requestBuilder.post(newBody).build();
                }
            }
        }

        public class QueryStrategy implements SignStrategy {

            @Override
            public Request buildRequest(Request request) {
                // 处理url参数后直接返回request

                HttpUrl httpUrl = request.url();
                // The encoded query is used, so original values reach sign still percent-encoded
                // and are URL-encoded again there. The original query stays in the URL and only
                // the new parameters are appended, yet the signature covers both.
                String oriQuery = httpUrl.encodedQuery();
                // 新的URL构造器
                HttpUrl.Builder urlBuilder = request.url().newBuilder();

                // 处理请求加密的各个参数
                params = RequestSigner.commonParams();
                Map<String, String> signParams = new HashMap<>();
                Map<String, String> oriParams = buildOriParams(oriQuery);
                applySignature(SignContext.this, signParams, oriParams);


                Request.Builder builder = request.newBuilder();
                if (signParams.size() > 0) {
                    for (Map.Entry<String, String> entry : signParams.entrySet()) {
                        urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
                return builder.url(urlBuilder.build()).build();
            }
        }

        // 合并通用参数，加入时间戳、随机串和签名；有原始参数时签名基于原始参数与新参数的合集
        public static void applySignature(SignContext signContext, Map<String, String> params, Map<String, String> oriParams) {
            // Common parameters go in first, so timestamp, once_code and signature override any
            // same-named entries; with oriParams the new values are merged into it, so the
            // signature covers both while only params carries the result back.
            Map<String, String> commonParams = signContext.params;
            if (commonParams != null) {
                params.putAll(commonParams);
            }

            // Whole seconds: 1700000000123 ms becomes 1700000000.
            long timestamp = System.currentTimeMillis() / 1000;
            String once_code = String.valueOf(UUID.randomUUID());
            params.put("timestamp", String.valueOf(timestamp));
            params.put("once_code", once_code);
            String signature;
            // 加密参数
            if (oriParams != null) {
                oriParams.putAll(params);
                signature = RequestSigner.sign(oriParams);
            } else {
                signature = RequestSigner.sign(params);
            }
            params.put("signature", signature);
        }


        /**
         * Splits an encoded query: "a=1&b=&c" yields a=1 and b="" while c, having no '=', is
         * dropped; a blank key or a pair with more than one '=' ("a=b=c") is skipped. An empty
         * query returns null, so only the new parameters are signed.
         */
        private Map<String, String> buildOriParams(String oriQuery) {
            Map<String, String> oriParams = new HashMap<>();
            if (TextUtils.isEmpty(oriQuery)) {
                return null;
            }

            String[] params = oriQuery.split("&");
            if (null == params || params.length == 0) {
                return oriParams;
            }

            for (int i = 0; i < params.length; i++) {
                if (null == params[i] || !params[i].trim().contains("=")) {
                    continue;
                }

                String[] kvs = params[i].split("=");
                if (kvs.length == 1) {
                    oriParams.put(kvs[0], "");
                } else if (kvs.length == 2) {
                    if (!"".equals(kvs[0].trim())) {
                        oriParams.put(kvs[0], kvs[1]);
                    }
                } else {
                    continue;
                }
            }

            return oriParams;
        }


    }

}
