/*
 * Finishes a feedback submission. On success it shows the configured feedback tip and closes the
 * feedback activity; on error it toasts the server message and leaves the activity open.
 */
package app.splash;

import app.device.AppHelper;
import app.config.holder.RiskUtils;
import app.net.api.ResultCallback;

import com.sun.shu.ui.activity.FeedbackActivity;

public class FeedbackCallback implements ResultCallback {
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        AppHelper.showToast(RiskUtils.getConfig().getFeed_tips2());
        activity.finish();
    }

    @Override
    public void onError(int code, String msg) {
        // 显示一个错误提示
        AppHelper.showToast(msg);
    }
}
