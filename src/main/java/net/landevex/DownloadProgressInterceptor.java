/*
 * OkHttp interceptor that passes the request on unchanged and returns a copy of the response whose
 * body is wrapped in DownloadResponseBody, together with the stored FileDownloadCallback.
 */
package net.landevex;

import app.net.api.FileDownloadCallback;

import com.sun.shu.bean.DownloadResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 带进度条的Response
 */
public class DownloadProgressInterceptor implements Interceptor {

    public FileDownloadCallback listener;

    public DownloadProgressInterceptor(FileDownloadCallback listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new DownloadResponseBody(originalResponse.body(), listener))
                .build();
    }
}
