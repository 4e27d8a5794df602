/*
 * Runnable that shows a download percentage in UpdateActivity, reaching it through the source
 * body's download listener, which must be an UpdateProgressCallback. For progress 42, the text
 * reads "42%", the bar is set to 42 and the activity is marked as downloading. It changes views,
 * so it must run on the main thread.
 */
package app.update;

import app.net.api.FileDownloadCallback;
import app.splash.UpdateProgressCallback;

import com.sun.shu.bean.DownloadProgressSource;
import com.sun.shu.ui.activity.UpdateActivity;

import java.util.Locale;

public final class ProgressUpdater implements Runnable {

    public final DownloadProgressSource source; public final int progress;

    public ProgressUpdater(DownloadProgressSource source, int progress) {
        this.source = source;
        this.progress = progress;
    }

    @Override
    public final void run() {
        FileDownloadCallback listener = source.body.downloadListener;
        UpdateProgressCallback callback = (UpdateProgressCallback) listener;
        callback.activity.progressText.setText(String.format(Locale.CHINA, "%d%%", progress));
        UpdateActivity activity = callback.activity;
        activity.downloading = true;
        activity.progressBar.setProgress(progress);
    }
}
