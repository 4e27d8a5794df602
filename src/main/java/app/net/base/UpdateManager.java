/*
 * Handles app self-update. checkUpdate asks the server for a newer version and, when the reply
 * carries a download URL, opens UpdateActivity with the Update serialized as JSON. getDownloadPath
 * maps a URL to a fixed APK path, findCachedApk checks whether a file already there matches the
 * expected package and version, and installApk hands the file to the system installer. Failed
 * checks other than error code 1701 are retried every three seconds through a lazily created
 * Handler.
 */
package app.net.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.config.holder.RiskUtils;
import app.device.AppHelper;
import app.net.api.ApiService;
import app.net.api.ResultCallback;
import app.net.callback.UpdateCallback;
import app.util.PathUtil;

import com.google.gson.Gson;
import com.sun.shu.AdConfig;
import com.sun.shu.bean.Update;
import com.sun.shu.ui.activity.UpdateActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 更新管理
 */

public class UpdateManager {
    public volatile static UpdateManager instance;
    /**
     * Created on the first retry with the looper of the thread running onError, which is the main
     * thread because results are observed there.
     */
    public Handler handler;

    public void checkUpdate() {
        ResultCallback<Update> resultCallback = new ResultCallback<Update>() {
            @Override
            public void onSuccess(Update data) {
                // An empty download URL means nothing is launched and no retry is scheduled.
                if (!TextUtils.isEmpty(data.getDown_url())) {
                    Context context = AdConfig.instance.getContext();
                    Intent in = new Intent(context, UpdateActivity.class);

                    Gson gson = new Gson();
                    String updateJson = gson.toJson(data);
                    //把Update对象转换成json字符串，放到对象中去
                    in.putExtra("update", updateJson);// //把json字符串放到意图对象中
                    // The context may not be an Activity, and FLAG_ACTIVITY_NEW_TASK lets
                    // startActivity work from any context.
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Error code 1701 ends the check without a retry.
                if (code == 1701) {
                    return;
                }
                if (handler == null) {
                    handler = new Handler(Looper.myLooper());
                }
                // Every other error reschedules the whole check 3000 ms later, so checks repeat
                // until one does not fail.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //定时更新
                        checkUpdate();
                    }
                }, 3000);
            }
        };
        AppHelper.createApiRetrofit().create(ApiService.class)
                .checkVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateCallback(AdConfig.instance.getApplicationContext(), resultCallback));
    }

    /**
     * Builds <base>/.cache/down/<md5 of url>.apk and creates both folders if needed. The base is
     * the app's external files directory on Android 10 and later, and its internal files directory
     * on earlier versions. The same URL always maps to the same file, which is what lets
     * findCachedApk find an earlier download.
     */
    public String getDownloadPath(Context context, String url) {
        StringBuilder savePathBuilder = new StringBuilder();
        String baseDownloadPath = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 及以上
            baseDownloadPath = context.getExternalFilesDir(null).getAbsolutePath();
        } else {
            // Android 10 以下
            baseDownloadPath = context.getFilesDir().getAbsolutePath();
        }
        File file = new File(PathUtil.createPathBuilder(baseDownloadPath)
                .append(File.separator).append(".cache")
                .append(File.separator).toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        baseDownloadPath = file.getAbsolutePath();
        file = new File(PathUtil.joinPath(baseDownloadPath, File.separator, "down"));
        if (!file.exists()) {
            file.mkdirs();
        }
        savePathBuilder.append(file.getAbsolutePath())
                .append(File.separator)
                .append(RiskUtils.md5(url))
                .append(".apk");
        return savePathBuilder.toString();
    }

    public static UpdateManager getInstance() {
        // Locks on every call, unlike the double-checked RetrofitClient.getInstance.
        synchronized (UpdateManager.class) {
            if (instance == null) {
                instance = new UpdateManager();
            }
            return instance;
        }
    }

    /**
     * Returns the cached file only when it parses as an APK whose package name equals pkg, whose
     * versionCode is positive and whose versionName equals version. An empty url, a missing file,
     * a mismatch or any thrown error gives null. For example, a cached file with versionName 1.2
     * checked against version 1.3 gives null.
     */
    public File findCachedApk(Context context, String pkg, String url, String version) {
        if (TextUtils.isEmpty(url)) return null;
        String path = getDownloadPath(context, url);
        File file = new File(path);
        boolean isApk = false;
        if (file.exists() && file.isFile()) {
            // 检查是否为有效的APK文件
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    String packageName = packageInfo.packageName;
                    String versionName = packageInfo.versionName;
                    int versionCode = packageInfo.versionCode;
                    if (pkg.equals(packageName) && versionCode > 0 && versionName.equals(version)) {
                        isApk = true;
                    }

                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
        if (isApk) return file;
        return null;
    }

    public void installApk(Context context, File apkFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 从非Activity/应用上下文启动时需要 NEW_TASK

            Uri apkUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                apkUri = Uri.fromFile(apkFile);
            }

            // The MIME type is taken from the update_type value of RiskUtils' config.
            intent.setDataAndType(apkUri, RiskUtils.getConfig().getUpdate_type());
            context.startActivity(intent);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
