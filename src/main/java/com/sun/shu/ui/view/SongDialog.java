/*
 * Builds a dialog from the dialog_deveice layout that neither a tap outside nor the back key can
 * dismiss, with its background alpha set to 0.
 */
package com.sun.shu.ui.view;

import com.dream.bad.danger.R;
import com.sun.shu.ui.dialog.BaseDialog;

public class SongDialog extends BaseDialog {
    private void update() {
        throw null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_deveice;
    }

    @Override
    public void initView() {
        setCancelable(false);//不能通过点击对话框外部或按返回键关闭
        setCanceledOnTouchOutside(false);//不能通过点击对话框外部关闭
        setBackgroundAlpha(0f);//透出背景色
    }

    protected SongDialog() {
        super(null);
    }
}
