/*
 * Runnable that passes a download exception's message to FileDownloadCallback.showError;
 * DownloadTask posts it to the main-thread handler when postToMain is set.
 */
package app.net.base;

import app.net.api.FileDownloadCallback;

public final class DownloadErrorTask implements Runnable {
    public final FileDownloadCallback callback;
    public final Exception error;

    public DownloadErrorTask(FileDownloadCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        callback.showError(error.getMessage());
    }
}
