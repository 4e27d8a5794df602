package com.sun.shu.bean;

import android.os.Handler;
import android.os.Looper;

import app.update.ProgressUpdater;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * The reading source of DownloadResponseBody: counts the bytes read and posts each new percentage
 * to the main thread as a ProgressUpdater.
 */
public class DownloadProgressSource extends ForwardingSource {
    public final DownloadResponseBody body;
    public long totalBytesRead;
    public int lastProgress = -1;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadProgressSource(DownloadResponseBody body, Source source) {
        super(source);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // -1 marks the end of the stream and must not lower the count.
        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        long total = body.responseBody.contentLength();
        // With an unknown length (-1) or an empty body, no progress is reported.
        if (total > 0) {
            // For example, 2,500 of 10,000 bytes gives 25. Posting only on change keeps it to
            // about 101 posts.
            int progress = (int) (totalBytesRead * 100 / total);
            if (progress != lastProgress) {
                lastProgress = progress;
                handler.post(new ProgressUpdater(this, progress));
            }
        }
        return bytesRead;
    }
}
