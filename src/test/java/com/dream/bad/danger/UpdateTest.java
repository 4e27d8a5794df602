package com.dream.bad.danger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.net.base.UpdateManager;

import com.sun.shu.ui.activity.UpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(AppTestRunner.class)
public class UpdateTest {

    static UpdateActivity openUpdate() throws Exception {
        AppHost.startApp(2);
        AppHost.runUntil("the update screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppHost.startNext(UpdateActivity.class);
    }

    @Test
    public void aNewerVersionOpensTheUpdateScreen() throws Exception {
        UpdateActivity update = openUpdate();
        assertEquals("发现新版本 2.0", AppHost.text(update, R.id.update_version));
        assertEquals("立即更新", update.updateButton.getText().toString());
    }

    @Test
    public void theDownloadWritesTheFileReaches100AndInstallsIt() throws Exception {
        UpdateActivity update = openUpdate();
        update.updateButton.performClick();

        AppHost.runUntil("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, unlike the peek above.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File apk = new File(UpdateManager.getInstance().getDownloadPath(update, update.update.getDown_url()));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith(apk.getName()));
        // The served file is 256 KiB, 262144 bytes, and all of it must be written.
        assertEquals(256 * 1024, apk.length());
        assertEquals(100, update.progressBar.getProgress());
        assertEquals("100%", update.progressText.getText().toString());
        assertEquals("安装中", update.updateButton.getText().toString());
    }

    @Test
    public void aDownloadThatFailsResetsTheButton() throws Exception {
        UpdateActivity update = openUpdate();
        // a download cut short is a failure, not a file to install
        String url = update.update.getDown_url();
        // Content-Length promises 262144 bytes but only 4096 come before the close, so the
        // download is cut short.
        int port = NetworkRulesTest.rawServer("HTTP/1.1 200 OK\r\nContent-Length: 262144\r\nConnection: close\r\n\r\n" + "x".repeat(4096));
        update.update.setDown_url("http://localhost:" + port + "/download/cut.apk");
        update.updateButton.performClick();
        AppHost.runUntil("the button to reset", () -> !update.downloading);
        assertEquals("立即更新", update.updateButton.getText().toString());
        // No installer was started for the partial file.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The first URL again, but with the server stopped, so the second try fails to connect.
        update.update.setDown_url(url);
        AppHost.stopServer();
        update.updateButton.performClick();
        // The flag is set at once on the click, before the failure resets it.
        assertTrue(update.downloading);

        AppHost.runUntil("the button to reset", () -> !update.downloading);
        assertEquals("立即更新", update.updateButton.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
