/*
 * Receives the outcome of a file download: the saved file or an error message.
 */
package app.net.api;

import java.io.File;

public interface FileDownloadCallback {

    void onDownloaded(File apkFile);

    void showError(String msg);
}
