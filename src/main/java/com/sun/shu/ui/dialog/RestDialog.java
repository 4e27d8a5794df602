package com.sun.shu.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.device.AppHelper;

import com.dream.bad.danger.R;

/**
 * 休息提示：服务器要求暂停看视频时展示
 */
public class RestDialog extends BaseDialog implements View.OnClickListener {

    public RestDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rest;
    }

    @Override
    public void initView() {
        // Neither back nor a touch outside closes it; only the close button, through onClick,
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setWidthMargin(AppHelper.dpToPx(60.0F));
        findViewById(R.id.dialog_close).setOnClickListener(this);
    }

    /**
     * Shows the rest notice with the given text.
     */
    public void showTips(String tips) {
        // The text is set after show(), once the dialog's content view has been created.
        super.show();
        ((TextView) findViewById(R.id.rest_tips)).setText(tips);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
