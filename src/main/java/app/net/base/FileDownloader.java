/*
 * Process-wide download helper reached through InstanceHolder.instance. It holds a single-thread
 * executor for background work and a MainThreadExecutor, whose handler DownloadTask uses to post
 * results; saveStream copies a response stream into a file.
 */
package app.net.base;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class FileDownloader {

    public final ExecutorService executor;
    public final MainThreadExecutor mainExecutor;
    public OkHttpClient.Builder clientBuilder;

    // 单例实例
    private FileDownloader() {
        // Work given to this executor runs one task at a time, in submission order.
        this.executor = Executors.newSingleThreadExecutor();
        this.mainExecutor = new MainThreadExecutor();
    }

    public final File saveStream(String path, InputStream inputStream) throws IOException {
        // A null stream yields a null file rather than an exception; otherwise any existing file
        // at path is overwritten and both streams are closed.
        if (inputStream == null) return null;

        File file = new File(path);
        try (InputStream input = inputStream;
             FileOutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = input.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return file;
    }

    public static class InstanceHolder {
        /**
         * Created on first access to InstanceHolder, and only once, through JVM class
         * initialization.
         */
        public static final FileDownloader instance = new FileDownloader();
    }
}
