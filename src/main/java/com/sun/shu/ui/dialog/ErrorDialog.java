/*
 * Error dialog shown centred with 100dp taken off the screen width, which closes itself 3 seconds
 * after show. dismiss cancels the pending close, so nothing stays posted after an early dismiss.
 */
package com.sun.shu.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.device.AppHelper;

import com.dream.bad.danger.R;

public class ErrorDialog extends BaseDialog {

    public Handler closeHandler;

    public ErrorDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_error;
    }

    @Override
    public void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setWidthMargin(AppHelper.dpToPx(100.0F));
    }

    @Override
    public void dismiss() {
        // Clears and nulls the timer, so the second dismiss made by the timer itself skips this
        // block.
        if (closeHandler != null) {
            closeHandler.removeCallbacksAndMessages(null);
            closeHandler.removeMessages(0);
            closeHandler = null;
        }
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // The handler uses the calling thread's looper, so show must run on a thread that has one,
        // such as the main thread.
        closeHandler = new Handler(Looper.myLooper());
        closeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3000);
    }
}
