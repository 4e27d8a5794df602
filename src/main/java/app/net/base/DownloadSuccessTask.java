/*
 * Runnable that hands the saved file to FileDownloadCallback.onDownloaded; DownloadTask posts it
 * to the main-thread handler when postToMain is set.
 */
package app.net.base;

import app.net.api.FileDownloadCallback;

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
        callback.onDownloaded(file);
    }
}
