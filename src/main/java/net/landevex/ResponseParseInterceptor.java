/*
 * Reads the body of each response that has a content type into a string, tries to parse it with
 * Gson as a BaseBean, and returns a rebuilt response with the same media type and text.
 */
package net.landevex;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sun.shu.bean.BaseBean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseParseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response rsp = chain.proceed(chain.request());

        if (rsp.body() != null && rsp.body().contentType() != null) {
            //自定义json解析
            ResponseBody body = null;
            String contentStr = null;
            Response.Builder builder = rsp.newBuilder();
            MediaType contentType = rsp.body().contentType();

            try {
                contentStr = rsp.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                // Read failures are logged and rethrown, so the call fails as it would without
                // this interceptor.
                throw e;
            }

            BaseBean baseResult = null;
            try {
                baseResult = new Gson().fromJson(contentStr, BaseBean.class);
            } catch (JsonSyntaxException e) {
            }
            
            // Rebuilt because string() consumed the original body.
            body = ResponseBody.create(contentType, contentStr);
            return builder.body(body).build();
        }
        return rsp;
    }
}
