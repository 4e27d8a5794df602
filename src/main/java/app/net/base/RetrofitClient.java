/*
 * Holds one shared OkHttpClient with 20-second timeouts, no proxy, and interceptors for retry,
 * logging, response parsing and request signing. The client is created lazily through
 * double-checked locking on a volatile field.
 */
package app.net.base;

import net.landevex.LoggingInterceptor;
import net.landevex.RequestSigner;
import net.landevex.ResponseParseInterceptor;
import net.landevex.RetryInterceptor;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class RetrofitClient {

    public static volatile RetrofitClient instance;
    public OkHttpClient client;

    public RetrofitClient() {
        // Application interceptors run in the order they are added, so RetryInterceptor sees every
        // call first and RequestSigner sits closest to the network.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new RetryInterceptor(2))
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new ResponseParseInterceptor())
                .addInterceptor(new RequestSigner());

        // Requests bypass any system proxy settings.
        builder.proxy(Proxy.NO_PROXY);
        client = builder.build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }
}
