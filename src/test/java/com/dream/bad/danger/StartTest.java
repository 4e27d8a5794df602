package com.dream.bad.danger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.widget.TextView;

import com.sun.shu.ui.activity.MainActivity;
import com.sun.shu.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void startReachesTheAnswerPageAsTheServersUser() throws Exception {
        AppHost.server();
        String deviceId = AppHost.freshDevice();
        Robolectric.buildActivity(SplashActivity.class).setup();

        AppHost.runUntil("the home page", () -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = AppHost.startNext(MainActivity.class);
        TextView question = main.findViewById(R.id.tv_answer);
        AppHost.runUntil("a question", () -> question.getText().length() > 0);
        assertEquals("ID:" + AppHost.server().user(deviceId).id, ((TextView) main.findViewById(R.id.tv_userid)).getText().toString());
    }

    @Test
    public void noConfigHostAnswersShowsTheBlockingExitDialog() {
        AppHost.stopServer();
        AppHost.freshDevice();
        Robolectric.buildActivity(SplashActivity.class).setup();

        AppHost.runUntil("the exit dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("APP暂时无法提供服务！", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelable());
    }
}
