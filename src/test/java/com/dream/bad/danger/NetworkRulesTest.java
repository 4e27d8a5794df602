package com.dream.bad.danger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.net.base.BaseObserver;
import app.net.base.RetrofitClient;
import app.net.callback.UserSession;
import app.splash.SplashHost;
import net.landevex.RequestSigner;
import net.torranor.ConfigFetcher;
import net.torranor.HostConfig;

import com.google.gson.JsonParseException;
import com.sun.shu.bean.BaseBean;
import com.sun.shu.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

@RunWith(AppTestRunner.class)
public class NetworkRulesTest {

    /**
     * node6 answers with a message naming its own host and node7 fails with 500; both must be
     * passed over so that node8, which gives a plain code 200, becomes the host.
     */
    @Test
    public void aConfigHostThatNamesItselfOrFailsIsPassedOver() {
        AppHost.freshDevice();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        ConfigFetcher fetcher = new ConfigFetcher(new SplashHost(splash));
        // Every config request is answered here, so no real host is reached.
        fetcher.client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String host = chain.request().url().host();
            int code = host.equals("node7.config.example") ? 500 : 200;
            String body = host.equals("node6.config.example") ? "{\"code\":200,\"message\":\"" + host + "\"}" : "{\"code\":200}";
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build();

        fetcher.requestConfig();
        assertEquals("node8.config.example", HostConfig.getInstance().host);
    }

    @Test
    public void eachFailureShowsItsMessageOrItsMeaning() {
        AppHost.freshDevice();
        int[] failureCode = new int[1];
        BaseObserver<Object> observer = new BaseObserver<Object>() {
            @Override
            public void onSuccess(BaseBean<Object> baseBean) {
            }

            @Override
            public void onFailure(BaseBean<Object> baseBean) {
                // The super call keeps the base toast; the override only records the code it was
                // handed.
                super.onFailure(baseBean);
                failureCode[0] = baseBean.getCode();
            }
        };
        Object[][] cases = {
                {new JsonParseException("bad"), "解析服务器响应数据失败"},
                {new retrofit2.adapter.rxjava2.HttpException(retrofit2.Response.error(502, ResponseBody.create("", null))), "服务器异常"},
                {new ConnectException(), "网络连接失败,请检查网络"},
                {new SocketTimeoutException(), "连接超时,请稍后再试"},
                {new IllegalStateException(), "未知错误"},
        };
        for (Object[] failure : cases) {
            observer.onError((Throwable) failure[0]);
            assertEquals(failure[1], ShadowToast.getTextOfLatestToast());
            // failureCode is never cleared, so after the first case this only shows that no
            // failure set a code other than -1.
            assertEquals(-1, failureCode[0]);
        }

        // Cleared so that the assertNull below sees only what code 1701 shows.
        ShadowToast.reset();
        observer.onNext(bean(1701, "已是最新版本"));
        assertNull(ShadowToast.getTextOfLatestToast());
        // Code 1126 both shows its message and turns video ads off, keeping the message in extra.
        observer.onNext(bean(1126, "今日视频已看完"));
        assertEquals("今日视频已看完", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().showVideoAd);
        assertEquals("今日视频已看完", UserSession.getInstance().extra);
    }

    private static BaseBean<Object> bean(int code, String message) {
        BaseBean<Object> bean = new BaseBean<>();
        bean.setCode(code);
        bean.setMessage(message);
        return bean;
    }

    @Test
    public void theSignatureCoversTheSortedNonEmptyParameters() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("timestamp", "1700000000");
        params.put("device_id", "device 1");
        params.put("oaid", "");
        // The expected input has sorted keys, no empty oaid and the space encoded as '+':
        // "device_id=device+1&timestamp=1700000000". That string is Base64'd without line breaks,
        // then hashed with MD5.
        byte[] digest = MessageDigest.getInstance("MD5").digest(
                Base64.encodeToString("device_id=device+1&timestamp=1700000000".getBytes(), Base64.NO_WRAP).getBytes());

        // A positive BigInteger with %032x keeps leading zero digits, so the result is always 32
        // lowercase hex characters.
        assertEquals(String.format("%032x", new BigInteger(1, digest)), RequestSigner.sign(params));
    }

    /** A server on localhost that answers each connection with the next raw reply, then closes it. */
    static int rawServer(String... replies) throws IOException {
        // Port 0 takes any free port, and binding to loopback keeps the server off other
        // interfaces.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            try (ServerSocket socket = server) {
                for (String reply : replies) {
                    try (Socket client = socket.accept()) {
                        // ISO-8859-1 maps each byte to one char, so the request's Content-Length
                        // in bytes is also the count of chars to skip.
                        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                        int length = 0;
                        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                            if (line.toLowerCase().startsWith("content-length:")) {
                                // 15 is the length of "content-length:".
                                length = Integer.parseInt(line.substring(15).trim());
                            }
                        }
                        in.skip(length);
                        client.getOutputStream().write(reply.getBytes(StandardCharsets.ISO_8859_1));
                    }
                }
            } catch (IOException ignored) {
            }
        });
        // If fewer calls come than there are replies, this thread stays blocked in accept; as a
        // daemon it does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
        return server.getLocalPort();
    }

    @Test
    public void aFailedReplyIsClosedAndRetriedAndACutReplyIsANetworkError() throws Exception {
        AppHost.freshDevice();
        OkHttpClient client = RetrofitClient.getInstance().client;
        // Each connection gets the next reply in order, so the 200 is seen only if the client
        // closes the 502 and sends the request again.
        int port = rawServer("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 3\r\nConnection: close\r\n\r\nbad",
                "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: 12\r\nConnection: close\r\n\r\n{\"code\":200}");
        try (Response response = client.newCall(new Request.Builder().url("http://localhost:" + port + "/api/x").build()).execute()) {
            assertEquals(200, response.code());
            assertEquals("{\"code\":200}", response.body().string());
        }

        // Content-Length promises 100 bytes but 8 arrive before the close; the test needs execute
        // itself to throw.
        port = rawServer("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: 100\r\nConnection: close\r\n\r\n{\"code\":");
        try {
            client.newCall(new Request.Builder().url("http://localhost:" + port + "/api/x").build()).execute();
            throw new AssertionError("a cut reply passed");
        } catch (IOException expected) {
        }
    }

    @Test
    public void aPostBodyThatIsNoFormIsKeptAndSignedInTheUrl() throws Exception {
        String deviceId = AppHost.freshDevice();
        Request[] sent = new Request[1];
        // The signer goes first, so the capturing interceptor sees the signed request.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestSigner()).addInterceptor(chain -> {
            sent[0] = chain.request();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                    .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
        }).build();

        client.newCall(new Request.Builder().url("http://localhost/api/x")
                .post(RequestBody.create("{\"a\":1}", MediaType.get("application/json"))).build()).execute().close();
        Buffer body = new Buffer();
        sent[0].body().writeTo(body);
        // The JSON body must pass unchanged; only the URL gains the signature and device_id.
        assertEquals("{\"a\":1}", body.readUtf8());
        assertTrue(sent[0].url().queryParameter("signature").length() > 0);
        assertEquals(deviceId, sent[0].url().queryParameter("device_id"));
    }
}
