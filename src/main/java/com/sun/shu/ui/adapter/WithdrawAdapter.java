/*
 * Shows withdrawal amount options in a list and keeps a single selection. convert draws each row
 * from its WithdrawGold and the shared selectedPosition. onItemClick changes that position,
 * redraws every row and reports the chosen option through selectListener. Rows whose option is not
 * possible are drawn disabled in grey and ignore taps, so selectedPosition only ever points at a
 * possible option or stays -1.
 */
package com.sun.shu.ui.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.net.api.ValueCallback;
import app.config.holder.RiskUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dream.bad.danger.R;
import com.sun.shu.bean.WithdrawGold;

public class WithdrawAdapter extends BaseQuickAdapter<WithdrawGold, BaseViewHolder> implements OnItemClickListener {

    /**
     * Layout position of the selected row; -1 means no selection, so no row matches it on the
     * first draw.
     */
    public int selectedPosition = -1;
    /**
     * Optional listener, called with the tapped option after the selection has changed.
     */
    public ValueCallback<WithdrawGold> selectListener;

    public WithdrawAdapter() {
        super(R.layout.item_withdraw, null);
        // The adapter hears its own row taps, see onItemClick.
        setOnItemClickListener(this);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WithdrawGold gold) {

        helper.setText(R.id.item_coin, gold.getMoney())
                .setText(R.id.item_unit, RiskUtils.getConfig().getWithdraw_label())
                .setText(R.id.item_count, gold.getDescribe());
        //选中切换
        View parentView = helper.getView(R.id.item_root);
        // Possible options get enabled state and selection styling; the else branch resets every
        // view this branch touches, so a recycled holder does not keep an earlier row's selected
        // look.
        if (gold.isPossible()) {
            parentView.setEnabled(true);
            parentView.setSelected(selectedPosition == helper.getLayoutPosition());

            String colorHex = "#666666";
            helper.setTextColor(R.id.item_count, Color.parseColor(colorHex));
            // The selected row gets the highlight colour and a visible marker; other rows get dark
            // text and an INVISIBLE marker, which keeps its layout space so row height does not
            // change.
            if (selectedPosition == helper.getLayoutPosition()) {
                colorHex = "#FF5032";
                helper.getView(R.id.item_selected).setVisibility(View.VISIBLE);
            } else {
                colorHex = "#333333";
                helper.getView(R.id.item_selected).setVisibility(View.INVISIBLE);
            }

            helper.setTextColor(R.id.item_coin, Color.parseColor(colorHex));
            helper.setTextColor(R.id.item_unit, Color.parseColor(colorHex));

        } else {
            parentView.setEnabled(false);

            helper.getView(R.id.item_selected).setVisibility(View.INVISIBLE);
            helper.setTextColor(R.id.item_coin, Color.parseColor("#666666"));
            helper.setTextColor(R.id.item_unit, Color.parseColor("#666666"));
            helper.setTextColor(R.id.item_count, Color.parseColor("#999999"));
        }

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        WithdrawGold gold = getData().get(position);
        // An option that is not possible cannot be selected.
        if (!gold.isPossible()) {
            return;
        }
        selectedPosition = position;
        // A full refresh is needed because the previously selected row must be redrawn as
        // unselected too.
        notifyDataSetChanged();
        if (selectListener != null) {
            selectListener.accept(gold);
        }
    }

}
