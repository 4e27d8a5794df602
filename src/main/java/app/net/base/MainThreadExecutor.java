/*
 * Executor that posts each command to a Handler on the main looper, so commands run later, in
 * order, on the UI thread.
 */
package app.net.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
