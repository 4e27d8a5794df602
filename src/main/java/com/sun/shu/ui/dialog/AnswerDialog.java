/*
 * Reward dialog with two stages. showResult fills in the coin amount and its yuan value, shows the
 * dialog and loads an express ad. A result reaching BaseDialog.onSuccess then calls
 * onRewardReceived, which stores the RewardCoin, reloads the ads, switches the layout to its
 * received state and starts the receive countdown. onClick hands the stored reward to the
 * inherited callback at most once.
 */
package com.sun.shu.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.ads.load.InterstitialListener;
import app.net.api.ValueCallback;
import app.net.api.Marker;
import app.config.holder.ConfigManager;
import app.ui.view.CountdownTextTimer;

import com.dream.bad.danger.R;
import com.sun.shu.bean.RewardCoin;
import com.sun.shu.mobile.view.BannerView;
import com.sun.shu.mobile.view.ExpressView;
import com.sun.shu.ui.view.BottomTouchView;
import com.sun.shu.ui.view.CountdownText;

public class AnswerDialog extends BaseDialog implements View.OnClickListener, Marker, CountdownText.CountdownClickListener {

    /**
     * Set by onRewardReceived and null before it, so an earlier onClick passes null to the
     * callback.
     */
    public RewardCoin reward;
    /**
     * Assigned in showResult and used by onRewardReceived, so showResult must run first.
     */
    public ExpressView expressView;

    public AnswerDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_answer;
    }

    @Override
    public void initView() {
        // 20% black backdrop; neither the back key nor an outside tap closes this dialog.
        setBackgroundAlpha(0.2F);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.answer_close).setOnClickListener(this);

        ((BottomTouchView) findViewById(R.id.answer_btn)).setTouchViewClickListener(this);
        ((BannerView) findViewById(R.id.bannerView)).loadBanner();
    }

    public void showResult(String coinText, String payText) {

        TextView coinView = findViewById(R.id.answer_coin);
        coinView.setText(coinText);

        TextView payView = findViewById(R.id.answer_rmb);
        // Wraps the amount as "≈…元", for example "0.35" becomes "≈0.35元".
        payView.setText(String.format("≈%s元", payText));

        show();
        expressView = findViewById(R.id.express_view);
        expressView.loadAd();
    }

    @Override
    public void onClick(View v) {
        // The callback is cleared before it runs, so repeated taps deliver the reward only once.
        if (callback != null) {
            ValueCallback<RewardCoin> callback = this.callback;
            this.callback = null;
            callback.accept(reward);
        }
    }

    @Override
    public void onRewardReceived(RewardCoin coin) {
        this.reward = coin;
        // Clears the old ad view before loading a fresh ad.
        expressView.removeAllViews();
        expressView.loadAd();
        // Shows an interstitial over the host activity if one is ready.
        new InterstitialListener().showIfReady(getActivity());
        TextView answerCoin = findViewById(R.id.answer_coin);
        TextView rewardFluctuate = findViewById(R.id.reward_fluctuate);

        findViewById(R.id.answer_receive1).setVisibility(View.GONE);
        findViewById(R.id.answer_close).setVisibility(View.INVISIBLE);

        findViewById(R.id.answer_height).setVisibility(View.GONE);
        findViewById(R.id.answer_rmb).setVisibility(View.GONE);


        // For example, a reward_coin of "120" is shown as "+120".
        answerCoin.setText(String.format("+%s", coin.getReward_coin()));
        if (!TextUtils.isEmpty(coin.getContrast_txt())) {
            rewardFluctuate.setVisibility(View.VISIBLE);
            rewardFluctuate.setText(coin.getContrast_txt());
            // The arrow icon follows contrast_status, with "+" showing the up icon and "-" the
            // down icon; any other value leaves the existing drawables as they are.
            if ("+".equals(coin.getContrast_status())) {
                rewardFluctuate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_up, 0, 0, 0);
            } else if ("-".equals(coin.getContrast_status())) {
                rewardFluctuate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_down, 0, 0, 0);
            }
        } else {
            rewardFluctuate.setVisibility(View.GONE);
        }

        findViewById(R.id.fluctuate_tips).setVisibility(!TextUtils.isEmpty(coin.getPrompt_txt()) ? View.VISIBLE : View.GONE);

        TextView dingReward = findViewById(R.id.ding_reward);
        // The subsidy group (plus sign, icon and amount) is shown only when subsidy_coin_user is
        // non-empty.
        if (TextUtils.isEmpty(coin.getSubsidy_coin_user())) {
            findViewById(R.id.dialog_plus).setVisibility(View.GONE);
            findViewById(R.id.ding_icon).setVisibility(View.GONE);
            dingReward.setVisibility(View.GONE);
        } else {
            findViewById(R.id.dialog_plus).setVisibility(View.VISIBLE);
            findViewById(R.id.ding_icon).setVisibility(View.VISIBLE);
            dingReward.setVisibility(View.VISIBLE);
            dingReward.setText(String.format("+%s", coin.getSubsidy_coin_user()));

        }
        TextView tvRest = findViewById(R.id.rest_tips);
        if (!TextUtils.isEmpty(coin.getSuspend_txt())) {
            tvRest.setVisibility(View.VISIBLE);
            tvRest.setText(coin.getSuspend_txt());
        } else {
            tvRest.setVisibility(View.GONE);
        }

        BannerView bannerView = findViewById(R.id.bannerView);
        bannerView.loadBanner();

        CountdownText countdownText = findViewById(R.id.receive_countdown);
        countdownText.setOnViewClickListener(this);
        countdownText.setSelected(true);
        countdownText.setVisibility(View.VISIBLE);
        // countdownSeconds is the countdown length in seconds; zero or less skips the countdown
        // and resets the button.
        long second = ConfigManager.getInstance().countdownSeconds;
        if (second <= 0) {
            countdownText.resetButton();
        } else if (countdownText.isEnabled()) {
            countdownText.setEnabled(false);
            countdownText.countDownTimer = new CountdownTextTimer(countdownText, second * 1000, 1000);
            countdownText.countDownTimer.start();
        }
    }

}
