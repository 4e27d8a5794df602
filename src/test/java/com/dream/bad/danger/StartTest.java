package com.dream.bad.danger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.sun.shu.ui.activity.MainActivity;
import com.sun.shu.ui.activity.SplashActivity;

import net.torranor.HostConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void startReachesTheAnswerPageAsTheServersUser() throws Exception {
        MainActivity main = AppHost.startApp();
        assertEquals("ID:" + AppHost.server().user(AppHost.deviceId).id, AppHost.text(main, R.id.tv_userid));
    }

    @Test
    public void aLoginWithNoReplyShowsTheErrorDialogAndDismissingItStartsOver() throws Exception {
        // The server is up while the splash finds a config host, then stopped so that the login
        // gets no reply.
        AppHost.server();
        AppHost.freshDevice();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppHost.runUntil("a config host", () -> HostConfig.instance != null && HostConfig.instance.host != null);
        AppHost.stopServer();

        AppHost.runUntil("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The failure message is followed by the code -1 in full-width brackets.
        assertEquals("网络连接失败,请检查网络（-1）", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The server is back before the retry, so starting over can reach the home page.
        AppHost.server();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.runUntil("the home page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AppHost.startNext(MainActivity.class);
    }

    @Test
    public void noConfigHostAnswersShowsTheBlockingExitDialog() {
        AppHost.stopServer();
        AppHost.freshDevice();
        Robolectric.buildActivity(SplashActivity.class).setup();

        AppHost.runUntil("the exit dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("APP暂时无法提供服务！", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Not cancelable, so the user cannot dismiss it and go on.
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
