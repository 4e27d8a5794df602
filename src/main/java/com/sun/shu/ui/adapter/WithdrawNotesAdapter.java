/*
 * Lists withdrawal records grouped under date headers. The section adapter sends header items to
 * convertHeader, which uses item_notes_date, and record items to convert, which uses item_notes.
 * Each record row shows the amount with a yuan sign, the account, the date, a passed or pending
 * status and an optional divider line.
 */
package com.sun.shu.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dream.bad.danger.R;
import com.sun.shu.bean.WithdrawRecordItem;

public class WithdrawNotesAdapter extends BaseSectionQuickAdapter<WithdrawRecordItem, BaseViewHolder> {

    public WithdrawNotesAdapter() {
        super(R.layout.item_notes_date, R.layout.item_notes, null);
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, WithdrawRecordItem withdraw) {
        helper.setText(R.id.note_date, withdraw.getHeader());
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WithdrawRecordItem item) {
        // A null item leaves the recycled views showing whatever they last held.
        if (item != null) {
            helper.setText(R.id.note_title, new StringBuilder("¥ ").append(item.getAmount()).toString())
                    .setText(R.id.note_subtitle, item.getAccount())
                    .setText(R.id.note_sate, item.getDate());

            TextView viewStatus = helper.getView(R.id.note_status);
            viewStatus.setText(item.isPass() ? "审核通过" : "审核中");
            // Passed records use dark text and pending ones use green.
            viewStatus.setTextColor(Color.parseColor(item.isPass() ? "#333333" : "#28C445"));
            // GONE removes the divider together with its space.
            helper.getView(R.id.note_line).setVisibility(item.isShowLine() ? View.VISIBLE : View.GONE);
        }


    }
}
