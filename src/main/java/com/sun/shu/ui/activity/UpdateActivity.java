package com.sun.shu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.config.holder.RiskUtils;
import app.net.api.FileService;
import app.net.base.DownloadConfig;
import app.net.base.DownloadTask;
import app.net.base.FileDownloader;
import app.net.base.UpdateManager;
import app.splash.UpdateProgressCallback;
import net.landevex.DownloadProgressInterceptor;

import com.dream.bad.danger.R;
import com.google.gson.Gson;
import com.sun.shu.bean.StringJson;
import com.sun.shu.bean.Update;

import java.io.File;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * 版本更新：展示新版本，下载并安装
 */
public class UpdateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so they can be read without an instance; every onCreate overwrites both from the
     * current config.
     */
    public static String installStatusText;
    public static String updateBtnText;

    public TextView updateButton;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * Set when a download starts; while it is true, further taps return at once, so a second tap
     * starts no second download.
     */
    public boolean downloading;
    public Update update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // The starter must pass the update as JSON under "update"; without it Gson gives null and
        // the lines below cannot read it.
        update = new Gson().fromJson(getIntent().getStringExtra("update"), Update.class);
        StringJson config = RiskUtils.getConfig();
        installStatusText = config.getUpdate_status_install();
        updateBtnText = config.getUpdate_btn();
        ((TextView) findViewById(R.id.update_version)).setText(String.format("%s %s", config.getNew_version(), update.getVersion()));
        ((TextView) findViewById(R.id.update_log)).setText(update.getUpdate_log());
        updateButton = findViewById(R.id.update_btn);
        updateButton.setText(updateBtnText);
        updateButton.setOnClickListener(this);
        progressBar = findViewById(R.id.update_progress);
        progressText = findViewById(R.id.update_progress_text);
        View close = findViewById(R.id.update_close);
        // A compelled update leaves no way past this screen.
        close.setVisibility(update.isCompelUpdate() ? View.GONE : View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does nothing during a compelled update, matching the hidden close button.
        if (!update.isCompelUpdate()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (downloading) {
            return;
        }
        UpdateManager manager = UpdateManager.getInstance();
        // An APK already cached for this package, URL and version installs at once, with no new
        // download.
        File apk = manager.findCachedApk(this, update.getPackageName(), update.getDown_url(), update.getVersion());
        if (apk != null) {
            manager.installApk(getApplicationContext(), apk);
            return;
        }
        downloading = true;
        updateButton.setText(RiskUtils.getConfig().getDownloading());
        UpdateProgressCallback callback = new UpdateProgressCallback(this);
        FileDownloader downloader = FileDownloader.InstanceHolder.instance;
        // The interceptor reports progress to the callback. The builder is stored on the shared
        // downloader and replaces any earlier one.
        downloader.clientBuilder = new OkHttpClient.Builder().addInterceptor(new DownloadProgressInterceptor(callback));
        FileService service = new Retrofit.Builder()
                .baseUrl(HttpUrl.get(update.getDown_url()).resolve("/"))
                .client(downloader.clientBuilder.build())
                .build()
                .create(FileService.class);
        DownloadConfig.Builder builder = new DownloadConfig.Builder(update.getVersion(), update.getDown_url(),
                manager.getDownloadPath(this, update.getDown_url()));
        // Results come back on the main thread, where the callback touches this screen.
        builder.postToMain = true;
        // The download runs on the downloader's executor, off the main thread.
        downloader.executor.execute(new DownloadTask(downloader, service, builder.build(), callback));
    }
}
