package app.net.base;

import app.net.api.FileDownloadCallback;
import app.splash.UpdateProgressCallback;

import java.io.File;

public final class DownloadSuccessTask implements Runnable {
    public final FileDownloadCallback callback;
    public final File file;

    public DownloadSuccessTask(FileDownloadCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final void run() {
        UpdateProgressCallback cb = (UpdateProgressCallback) this.callback;
        File file = this.file;
        cb.onDownloaded(file);
    }
}
