/*
 * Sends the request and, while there is no response or it isn't 2xx, tries again up to maxRetries
 * times with growing pauses; socket errors are swallowed and count as no response.
 */
package net.landevex;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor{
    public int maxRetries = 3;
    public RetryInterceptor(int maxRetries){
        super();
        this.maxRetries = maxRetries;
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = null;
        try {
            response = chain.proceed(request);
        }catch (SocketException ignored){

        }catch (SocketTimeoutException ignored){

        }

        //重试机制：响应为空或不成功时重试，最多重试maxRetries次

        int tryCount = 0;
        // Pauses are 500 ms, 3500 ms and 6500 ms for tries 1, 2 and 3; a non-2xx response left
        // after the last try is returned as is.
        while ((response == null || !response.isSuccessful()) && tryCount < maxRetries) {
            tryCount++;
            // 关闭上一次不成功的响应，再发起重试
            if (null != response) {
                // OkHttp refuses a new proceed while the previous response is still open.
                response.close();
                response = null;
            }

            try {
                //歇息一段时间，再去重试，间隔为 500ms + (重试次数-1)*3s
                Thread.sleep(500 + (tryCount - 1) * 3000L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException();
            }

            try {
                response = chain.proceed(request);
            }catch (SocketException ignored){

            }catch (SocketTimeoutException ignored){

            }
        }
        // If every try ended in a socket error, one last uncaught proceed lets that exception
        // reach the caller.
        if (null == response) {
            response = chain.proceed(chain.request());
        }
        return response;
    }
}
