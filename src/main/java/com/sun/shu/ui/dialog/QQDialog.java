/*
 * Group-chat invite dialog. showGroup shows it with title and button text from the remote config
 * and keeps the group number. The button opens that group through RiskUtils with the current
 * activity and then closes the dialog, while the close icon only closes it.
 */
package com.sun.shu.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.device.AppHelper;
import app.config.holder.RiskUtils;

import com.dream.bad.danger.R;

public class QQDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set by showGroup and read when the submit button is tapped.
     */
    public String groupNumber;

    public QQDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_qq;
    }

    @Override
    public void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setWidthMargin(AppHelper.dpToPx(60.0F));
        findViewById(R.id.dialog_close).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    public void showGroup(String num) {
        super.show();

        // Copies num into the field; a null num throws NullPointerException at this point.
        groupNumber = new StringBuilder(num).toString();
        TextView view = findViewById(R.id.dialog_title);
        view.setText(RiskUtils.getConfig().getGroup_title());
        ((TextView) findViewById(R.id.btn_submit)).setText(RiskUtils.getConfig().getGroup_btn1());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Picks the action by comparing the tapped view's id with the two registered buttons.
        if (id == R.id.dialog_close) {
            dismiss();
        } else if (id == R.id.btn_submit) {
            RiskUtils.openGroupChat(getActivity(), groupNumber);
            dismiss();
        }
    }
}
