/*
 * Transparent progress dialog with an optional status text; the back key can cancel it but an
 * outside tap cannot.
 */
package com.sun.shu.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.dream.bad.danger.R;

public class LoadingProgress extends BaseDialog {

    public TextView statusView;

    public LoadingProgress(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initView() {
        setBackgroundAlpha(0.F);

        setCancelable(true);
        setCanceledOnTouchOutside(false);
        statusView = findViewById(R.id.status);
    }

    /**
     * The dialog is shown first and the text is set afterwards; initView has already looked up
     * statusView, so the null check only matters for a layout without that id.
     */
    public void showWithMessage(String text) {
        super.show();
        if (statusView != null) {
            statusView.setText(text);
        }
    }
}
