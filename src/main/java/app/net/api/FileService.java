/*
 * Retrofit endpoint that fetches a file from a per-call URL, with @Streaming so the body is read
 * incrementally rather than buffered whole.
 */
package app.net.api;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileService {
    // 使用 @Url 动态替换下载地址
    @Streaming
    @GET
    retrofit2.Call<ResponseBody> downloadFile(@Url String url);
}
