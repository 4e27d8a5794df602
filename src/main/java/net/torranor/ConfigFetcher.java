/*
 * Background thread that requests the get_config URL on each entry of hosts in turn until one
 * succeeds. The first success is stored in HostConfig and a SplashInitTask(true) is posted to the
 * UI thread of the SplashHost given as callback; when every host fails, SplashInitTask(false) is
 * posted instead. The callback is cleared before posting, so it fires at most once.
 */
package net.torranor;

import android.util.Pair;

import app.splash.SplashHost;
import app.splash.SplashInitTask;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 配置获取器：依次请求多个域名，直到某个域名请求成功
 */
public class ConfigFetcher extends Thread {
    public OkHttpClient client;
    public String configUrlFormat = "http://%s/api/user/get_config";
    public String[] hosts = new String[]{"node6.config.example","node7.config.example","node8.config.example","node9.config.example","node10.config.example","node1.config.example","node2.config.example","node3.config.example","node4.config.example","node5.config.example"};
    /**
     * Starts at -1 because requestConfig increments before use, so the first call tries hosts[0].
     */
    public int hostIndex = -1;
    public ConfigCallback callback;

    public ConfigFetcher(ConfigCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        requestConfig();
    }

    public final void requestConfig() {
        hostIndex++;
        if (hostIndex >= hosts.length){
            if (null != callback){
                ConfigCallback tempCallback = callback;
                callback = null;
                ((SplashHost) tempCallback).activity.runOnUiThread(new SplashInitTask((SplashHost) tempCallback, false));
            }
            return;
        }

        String host = hosts[hostIndex];
        Pair<Boolean, String> result;
        try {
            String configUrl = String.format(configUrlFormat, host);
            // Built on first use and reused for later hosts, with 15-second timeouts and no proxy.
            if (client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .proxy(Proxy.NO_PROXY);

                client = builder.build();
            }
            Request request = new Request.Builder()
                    .url(configUrl)
                    .get()
                    .build();

            Response response = client.newCall(request).execute();
            if (null == response){
                result = new Pair<>(false, "");
            }else {
                String responseContent = response.body().string();

                boolean isSuccess = response.isSuccessful();
                // A body that contains the host name counts as failure even with a 2xx status;
                // only a 2xx body without it succeeds. Any exception also counts as failure.
                if (responseContent.contains(host)){
                    result = new Pair<>(false, responseContent);
                }else if (isSuccess){
                    result = new Pair<>(true, "success");
                }else {
                    result = new Pair<>(false, responseContent);
                }
            }
        } catch (Throwable ex) {
            result = new Pair<>(false, ex.getMessage());
        }

        if (result.first){
            HostConfig.getInstance().host = host;
            if (null != callback){
                ConfigCallback tempCallback = callback;
                callback = null;
                SplashHost splashHost = (SplashHost) tempCallback;
                splashHost.activity.runOnUiThread(new SplashInitTask(splashHost, true));
            }
        }else{
            // Each failure recurses into the next host, so the depth is at most the number of
            // hosts plus one.
            requestConfig();
        }
    }

    public interface ConfigCallback {

    }
}
