/*
 * Runs the splash start-up step once the service check result is known. If the service is
 * unavailable it shows a non-cancellable alert whose only button exits and kills the process.
 * Otherwise it initialises Umeng analytics with automatic page collection and starts OAID
 * retrieval through an OaidHandler, after posting a three-second timeout task. Below Android 10
 * the OAID is set to null at once.
 */
package app.splash;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import app.device.AppHelper;
import app.config.holder.OaidHandler;
import app.config.holder.OaidListener;
import app.config.holder.OaidTimeoutTask;

import com.sun.shu.ui.activity.SplashActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class SplashInitTask implements Runnable {
    public final SplashHost host;
    public final boolean serviceAvailable;

    public SplashInitTask(SplashHost host, boolean serviceAvailable) {
        this.host = host;
        this.serviceAvailable = serviceAvailable;
    }

    @Override
    public void run() {
        if (!serviceAvailable) {
            AlertDialog.Builder builder = new AlertDialog.Builder(host.activity)
                    .setTitle("提示").setMessage("APP暂时无法提供服务！")
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 退出应用
                            dialog.dismiss();
                            host.activity.finish();
                            // Killing the process after finish ends the app fully instead of
                            // leaving it in the background.
                            Process.killProcess(Process.myPid());
                        }
                    }).setNegativeButton(null, null);
            AlertDialog dialog = builder.create();
            // Together with the next line, this stops the back key and outside taps from closing
            // the alert, so the exit button is the only way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return;
        }
        SplashActivity activity = host.activity;
        // 初始化友盟SDK
        UMConfigure.init(activity.getApplicationContext(),
                "YOUR_UMENG_APPKEY", AppHelper.getChannel().getName(),
                UMConfigure.DEVICE_TYPE_PHONE, null); // 设置设备类型，默认注册手机面板
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO); // 自动采集页面事件
        OaidHandler oaidHandler = new OaidHandler();
        oaidHandler.collector = activity;
        oaidHandler.handler = new Handler(Looper.myLooper());
        // The timeout is posted before the lookup starts, so it is armed even if the listener is
        // never called.
        oaidHandler.handler.postDelayed(new OaidTimeoutTask(oaidHandler),
                3000L);
        // Build.VERSION_CODES.Q is API level 29; older versions skip UMConfigure.getOaid.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            oaidHandler.setOaid(null);
            return;
        }
        UMConfigure.getOaid(activity, new OaidListener(oaidHandler));
    }
}
