/*
 * Reports the update APK download result to the update screen. On completion it fills the progress
 * bar, clears the downloading flag, switches the button to the install label and starts
 * installation. On failure it also fills the bar and clears the flag, then restores the update
 * label and toasts the message.
 */
package app.splash;

import app.device.AppHelper;
import app.net.api.FileDownloadCallback;
import app.net.base.UpdateManager;

import com.sun.shu.ui.activity.UpdateActivity;

import java.io.File;

public class UpdateProgressCallback implements FileDownloadCallback {
    public final UpdateActivity activity;

    public UpdateProgressCallback(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloaded(File apkFile) {
        activity.updateButton.setText(UpdateActivity.installStatusText);
        activity.progressBar.setProgress(100);
        activity.downloading = false;
        // 安装apk安装包
        UpdateManager.getInstance().installApk(activity.getApplicationContext(), apkFile);
    }

    @Override
    public void showError(String msg) {
        activity.progressBar.setProgress(100);
        activity.downloading = false;
        activity.updateButton.setText(UpdateActivity.updateBtnText);
        AppHelper.showToast(msg);
    }
}
