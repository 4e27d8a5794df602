package app.net.api;

public interface FileDownloadCallback {

}
