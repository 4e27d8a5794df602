package app.net.base;

import app.net.api.FileDownloadCallback;
import app.splash.UpdateProgressCallback;

public final class DownloadErrorTask implements Runnable {
    public final FileDownloadCallback callback;
    public final Exception error;

    public DownloadErrorTask(FileDownloadCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        UpdateProgressCallback updateProgressCallback = (UpdateProgressCallback) this.callback;
        updateProgressCallback.showError(this.error.getMessage());
    }
}
