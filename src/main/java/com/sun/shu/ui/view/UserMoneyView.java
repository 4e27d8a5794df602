/*
 * Shows the user's coin total from UserSession under a title from RiskUtils config, and keeps it
 * current through EventBus while the view is attached. A "change" event rewrites the amount. An
 * "add" event animates the number from the stored total up by the pending rewardCoin, and then
 * clears rewardCoin. Registration happens in onAttachedToWindow and unregistration in
 * onDetachedFromWindow, so events are handled only while the view is in a window.
 */
package com.sun.shu.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.view.UserMoneyAnimEnd;
import app.ui.view.UserMoneyUpdater;
import app.net.callback.UserSession;
import app.config.holder.RiskUtils;

import com.dream.bad.danger.R;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的页面的资产总览
public class UserMoneyView extends RelativeLayout {
    public TextView moneyView;

    public UserMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.view_user_money, this);
        TextView title_money = findViewById(R.id.user_title);
        title_money.setText(RiskUtils.getConfig().getMine_withdraw());
        TextView user_money = findViewById(R.id.user_money);
        user_money.setText(UserSession.getInstance().videoCoinAmount);
    }

    /**
     * 资产金额变动回调
     *
     * @param money change 或 add
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void assetsChange(String money) {
        // Only the strings "change" and "add" are acted on; any other event is ignored.
        if ("change".equals(money)) {
            //金额变动
            TextView chang_money = findViewById(R.id.user_money);
            chang_money.setText(UserSession.getInstance().videoCoinAmount);
        } else if ("add".equals(money)) {
            //增加
            if (moneyView == null) {
                // Looked up once and cached for later add events.
                moneyView = findViewById(R.id.user_money);
            }
            int add = RiskUtils.parseIntOrDefault(UserSession.getInstance().rewardCoin, 0);
            int total = RiskUtils.parseIntOrDefault(UserSession.getInstance().videoCoinAmount, 0);
            // With videoCoinAmount 120 and rewardCoin 30, the number animates from 120 to 150 over
            // one second; a reward of 0 or less just shows the stored amount.
            if (add > 0) {
                ObjectAnimator animator = ObjectAnimator.ofInt(moneyView, "number", total, total + add);
                animator.setDuration(1000);
                animator.addUpdateListener(new UserMoneyUpdater(this));
                // UserMoneyAnimEnd receives the starting total and the amount added.
                animator.addListener(new UserMoneyAnimEnd(this, total, add));
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
            } else {
                moneyView.setText(UserSession.getInstance().videoCoinAmount);
            }
            // 重置奖励值为null
            UserSession.getInstance().rewardCoin = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The amount is refreshed on every attach, because events sent while the view was
        // unregistered were not received.
        EventBus.getDefault().register(this);
        TextView chang_money = findViewById(R.id.user_money);
        chang_money.setText(UserSession.getInstance().videoCoinAmount);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
