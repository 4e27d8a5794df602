package com.dream.bad.danger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.shu.ui.activity.MainActivity;
import com.sun.shu.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of the start command (start.sh), not a test: launches the app as Android would,
 * against the API server that start.sh runs, until the home page shows a question. It prints each
 * activity reached with the texts on its screen and saves target/screenshot.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Follows each started activity in turn until the home page is reached.
        while (true) {
            Activity current = activity;
            if (current instanceof MainActivity) {
                TextView question = current.findViewById(R.id.tv_answer);
                AppHost.runUntil("a question", () -> question.getText().length() > 0);
                // One more second so content that arrives late is on screen before printing.
                AppHost.runFor(1000);
                print(current);
                screenshot(current, new File("target/screenshot.png"));
                return;
            }
            // The current screen has moved on once it finishes, starts another activity, or shows
            // an alert dialog.
            AppHost.runUntil("the app's next step", () -> current.isFinishing()
                    || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                    || ShadowAlertDialog.getLatestAlertDialog() != null);
            print(current);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Any alert dialog stops the launch, and its message is reported.
            if (dialog != null) {
                throw new AssertionError("the app stopped at a dialog: "
                        + ((TextView) dialog.findViewById(android.R.id.message)).getText());
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The next activity is built from the intent's own class name, with that intent, as
            // Android would.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At w360dp-h760dp-xhdpi, density 2, the screen is 720 × 1520 px. The NATIVE graphics mode
        // makes draw() produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
