package com.sun.shu.bean;

import app.net.api.FileDownloadCallback;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * A download's body that reports its progress while it is read, through DownloadProgressSource.
 */
public class DownloadResponseBody extends ResponseBody {
    public final ResponseBody responseBody;
    public final FileDownloadCallback downloadListener;
    public BufferedSource bufferedSource;

    public DownloadResponseBody(ResponseBody responseBody, FileDownloadCallback downloadListener) {
        this.responseBody = responseBody;
        this.downloadListener = downloadListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        // Delegates, so the value is -1 when the server sent no length, and progress then stays
        // silent.
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and reused. A second wrapper would restart the byte count at zero and read
        // the body through a second buffer.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new DownloadProgressSource(this, responseBody.source()));
        }
        return bufferedSource;
    }
}
