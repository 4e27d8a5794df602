/*
 * Withdrawal-success dialog. showSuccess shows it with the given title, the amount prefixed by
 * "+", and subtitle and button text from the remote config. Both the close icon and the button
 * only dismiss it; the back key and outside taps cannot close it.
 */
package com.sun.shu.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.device.AppHelper;
import app.config.holder.RiskUtils;

import com.dream.bad.danger.R;
import com.sun.shu.bean.StringJson;

/**
 * The type Withdraw dialog.
 */
public class WithdrawDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Instantiates a new Withdraw dialog.
     *
     * @param context the context
     */
    public WithdrawDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw;
    }

    @Override
    public void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Takes 112dp off the screen width in total, because setWidthMargin subtracts the whole
        // padding from the width.
        setWidthMargin(AppHelper.dpToPx(112.0F));
        findViewById(R.id.dialog_close).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);

    }

    /**
     * Show success.
     *
     * @param title the title
     * @param gold  the gold
     */
    public void showSuccess(String title, String gold) {
        // The texts are set after show; the views already exist from the constructor's
        // setContentView.
        super.show();
        StringJson config = RiskUtils.getConfig();

        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_coin)).setText(String.format("+%s", gold));

        ((TextView) findViewById(R.id.dialog_tips)).setText(config.getWithdraw_success_subtitle());
        ((TextView) findViewById(R.id.btn_submit)).setText(config.getWithdraw_success_btn());

    }

    @Override
    public void onClick(View v) {
        // Both buttons only close the dialog and pass no result back.
        dismiss();
    }
}
