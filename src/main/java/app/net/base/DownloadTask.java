/*
 * Runnable that performs one download synchronously. It fetches the URL through FileService,
 * writes the body to the configured path with FileDownloader.saveStream, and reports the file or
 * the exception to the callback. That report is made either directly on the running thread or
 * through the main-thread handler.
 */
package app.net.base;

import app.net.api.FileDownloadCallback;
import app.net.api.FileService;

import java.io.File;

import okhttp3.ResponseBody;

public final class DownloadTask implements Runnable {
    public final FileDownloader downloader;
    public final FileService service;
    public final DownloadConfig config;
    public final FileDownloadCallback callback;

    public DownloadTask(FileDownloader downloader, FileService service, DownloadConfig config, FileDownloadCallback callback) {
        this.downloader = downloader;
        this.service = service;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // execute() blocks, so this must run off the main thread.
            retrofit2.Response<ResponseBody> response = service.downloadFile(config.url).execute();
            // For a non-2xx response, Retrofit's body() is null, and the resulting exception takes
            // the error path below.
            File file = downloader.saveStream(config.path, response.body().byteStream());
            if (callback != null) {
                if (config.postToMain) {
                    downloader.mainExecutor.handler.post(new DownloadSuccessTask(callback, file));
                } else {
                    callback.onDownloaded(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                if (config.postToMain) {
                    downloader.mainExecutor.handler.post(new DownloadErrorTask(callback, e));
                } else {
                    callback.showError(e.getMessage());
                }
            }
        }
    }
}
