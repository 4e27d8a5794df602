/*
 * Passes each request on, reads the whole response body into a string and rebuilds the response
 * around that string with the same media type. A static helper turns backslash-u escapes into
 * characters.
 */
package net.landevex;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {
        //拿到request
        Request request = chain.request();
        //proceed到response
        Response response = chain.proceed(request);

        if (response.body() != null && response.body().contentType() != null) {
            //返回数据的类型
            MediaType mediaType = response.body().contentType();
            //将数据转化为string类型
            String content = response.body().string();

            // An OkHttp body can be read only once, so after string() has consumed it a new body
            // must be built or later readers would fail.
            response = response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        }
        return response;
    }

    /**
     *unicode转中文UTF-8
     * @param theString 待转换的unicode字符串
     * @return 转换之后的utf-8字符串
     */
    public static String unicodeToUtf8(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 0; x < len;) {
            aChar = theString.charAt(x++);
            //Handle Unicode
            if (aChar == '\\' && x < len - 4) {
                char nextChar = theString.charAt(x);
                if (nextChar == 'u' || nextChar == 'U'){
                    try{
                        aChar = (char) Integer.parseInt(theString.substring(x + 1, x + 5), 16);
                        outBuffer.append(aChar);
                        x += 5;
                        continue;
                    }catch(NumberFormatException e){
                    }

                }
            }
            outBuffer.append(aChar);
        }
        return outBuffer.toString();
    }
}
