package app.update;

import app.net.api.FileDownloadCallback;
import app.splash.UpdateProgressCallback;

import com.sun.shu.bean.DownloadResponseBody$1;
import com.sun.shu.ui.activity.UpdateActivity;

import java.util.Locale;

/**
 * Pushes one download progress value to the update screen; it is meant to run on the UI thread
 * because it touches views.
 */
public final class ProgressUpdater implements Runnable {

    public final DownloadResponseBody$1 responseBody; public final int progress;

    public ProgressUpdater(DownloadResponseBody$1 responseBody, int progress) {
        this.responseBody = responseBody;
        this.progress = progress;
    }

    @Override
    public final void run() {
        DownloadResponseBody$1 body = responseBody;
        int percent = progress;
        FileDownloadCallback listener = body.this$0.downloadListener;
        // The byte counts are converted to whole kilobytes by integer division, for example 1536
        // bytes becomes 1 KB.
        long readKb = body.totalBytesRead / 1024L;
        long totalKb = body.this$0.responseBody.contentLength() / 1024L;
        // The cast assumes the download listener is always an UpdateProgressCallback; any other
        // listener throws here.
        UpdateProgressCallback callback = (UpdateProgressCallback) listener;
        // The text shows the plain percentage, for example 42 becomes "42%".
        callback.activity.progressText.setText(String.format(Locale.CHINA, "%d%%", Integer.valueOf(percent)));
        UpdateActivity activity = callback.activity;
        activity.downloading = true;
        activity.progressBar.setProgress(percent);
    }
}
