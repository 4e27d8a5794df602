/*
 * Runs the user profile and withdrawal page. initViews loads the avatar, fills labels from
 * RiskUtils.getConfig(), sets up the option grid, registers with EventBus and calls loadIndex.
 * loadIndex calls withdrawCoin with an empty id to refresh, or with an option's id and money to
 * withdraw. Its own callback passes the reply to onSuccess, which refreshes the balance, the tips,
 * the service group row and the list, and preselects the first possible option. WithdrawAdapter
 * reports the selection through accept, which shows that option's tips. Each successful load posts
 * "change" on EventBus, and assetsChange on each registered page refreshes the shown balance.
 */
package com.sun.shu.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.device.AppHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;

import app.net.api.ApiService;
import app.net.api.ResultCallback;
import app.net.api.ValueCallback;
import app.net.callback.WithdrawIndexCallback;
import app.net.callback.UserSession;
import app.config.holder.RiskUtils;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dream.bad.danger.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.sun.shu.bean.Service;
import com.sun.shu.bean.StringJson;
import com.sun.shu.bean.WithdrawGold;
import com.sun.shu.bean.WithdrawIndex;
import com.sun.shu.mobile.view.ExpressView;
import com.sun.shu.ui.activity.FeedbackActivity;
import com.sun.shu.ui.activity.WithdrawNotesActivity;
import com.sun.shu.ui.adapter.WithdrawAdapter;
import com.sun.shu.ui.dialog.QQDialog;
import com.sun.shu.ui.dialog.WithdrawDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息页面，提现页面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, ResultCallback<WithdrawIndex>, ValueCallback {

    public SwipeRefreshLayout refreshLayout;
    public static final int defaultIndex = 0x0000;
    public ExpressView expressView;

    @Override
    public void initViews() {
        // Registers this fragment with the event bus so assetsChange receives updates. It is
        // unregistered again in onDestroyView, so a rebuilt view registers anew.
        EventBus.getDefault().register(this);
        findView(R.id.status_bar).getLayoutParams().height = AppHelper.getStatusBarHeight(getContext());
        ShapeableImageView avatar = (ShapeableImageView) findView(R.id.user_avatar);
        final String url = UserSession.getInstance().avatar;
        if (null != avatar && null != url) {
            try {
                // The GIF path is chosen only by an exact ".gif" or ".GIF" suffix, so a mixed-case
                // ending like ".Gif" takes the still-image path.
                if (url.endsWith(".gif") || url.endsWith(".GIF")) {
                    // Falls back to the avatar view's context when the fragment is not attached.
                    RequestBuilder<GifDrawable> builder = Glide.with(null == getContext() ? avatar.getContext() : getContext()).asGif();
                    builder = builder.load(url);
                    builder.error(R.mipmap.ic_launcher)
                            .placeholder(R.mipmap.ic_launcher)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(avatar);
                } else {
                    // DiskCacheStrategy.NONE fetches the avatar again rather than reading it from
                    // the disk cache. DISABLE_ANIMATION makes any animated image reached through
                    // this path show as a still frame.
                    RequestBuilder<Drawable> builder = Glide.with(null == getContext() ? avatar.getContext() : getContext()).as(Drawable.class);
                    builder = builder.load(url);
                    builder.placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).set(GifOptions.DISABLE_ANIMATION,
                            Boolean.TRUE)
                            .into(avatar);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        ((TextView) findView(R.id.user_nick)).setText(UserSession.getInstance().nickname);
        ((TextView) findView(R.id.user_id)).setText(String.format("ID：%s", UserSession.getInstance().userId));
        StringJson stringJson = RiskUtils.getConfig();
        ((TextView) findView(R.id.user_coin_title)).setText(stringJson.getWithdraw_title1());
        ((TextView) findView(R.id.user_coin)).setText(UserSession.getInstance().videoMoneyAmount);
        ((TextView) findView(R.id.user_withdraw_title)).setText(stringJson.getWithdraw_title2());
        ((TextView) findView(R.id.user_withdraw_tips)).setText(stringJson.getWithdraw_title3());
        ((TextView) findView(R.id.user_tips_title)).setText(stringJson.getWithdraw_title_tips1());
        ((TextView) findView(R.id.tips_title)).setText(stringJson.getWithdraw_title_tips2());
        ((TextView) findView(R.id.withdraw_txt)).setText(stringJson.getWithdraw_btn2());
        TextView noteButton = (TextView) findView(R.id.btn_withdraw_note);
        noteButton.setText(stringJson.getWithdraw_btn_note());
        noteButton.setOnClickListener(this);
        findView(R.id.withdraw).setOnClickListener(this);
        findView(R.id.btn_withdraw_feed).setOnClickListener(this);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swiper);
        // Pull-to-refresh reloads the index with an empty option id, so nothing is withdrawn, and
        // reloads the ad. expressView is always set by the time a user can trigger this.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadIndex("", null);
                expressView.removeAllViews();
                expressView.loadAd();
            }
        });
        //初始化列表
        RecyclerView recyclerView = (RecyclerView) findView(R.id.withdraw_list);
        // The adapter and its selectListener are set before the first load, so the preselected
        // option's tips reach accept.
        withdrawAdapter = new WithdrawAdapter();
        withdrawAdapter.selectListener = this;
        // Withdrawal options are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(withdrawAdapter);
        // Empty id and null money mean a plain refresh, so no success dialog appears.
        loadIndex("", null);

        expressView = (ExpressView) findView(R.id.express_view);
        expressView.loadAd();
    }

    @Override
    public void onSuccess(WithdrawIndex data) {
        // Stops the pull-to-refresh spinner whether this was a refresh or a withdrawal.
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }
        ((TextView) findView(R.id.user_coin)).setText(UserSession.getInstance().videoMoneyAmount);
        if (!TextUtils.isEmpty(data.getTips())) {
            findView(R.id.tips).setVisibility(View.VISIBLE);
            ((TextView) findView(R.id.user_tips)).setText(data.getTips().contains("<br>") ? Html.fromHtml(data.getTips()) : data.getTips());
        } else {
            findView(R.id.tips).setVisibility(View.GONE);
        }
        StringJson stringJson = RiskUtils.getConfig();
        Service service = UserSession.getInstance().service;
        // The group row appears only when the service has a key. It is never hidden here, so it
        // stays visible after later replies.
        if (null != service && !TextUtils.isEmpty(service.getKey())) {
            findView(R.id.group).setVisibility(View.VISIBLE);
            ((TextView) findView(R.id.qq_title)).setText(stringJson.getGroup_title2());
            ((TextView) findView(R.id.qq_code)).setText(service.getQq());
            TextView qqBtn = (TextView) findView(R.id.qq_btn);
            qqBtn.setText(stringJson.getGroup_btn2());
            qqBtn.setOnClickListener(this);
        }
        if (null != withdrawAdapter) {
            List<WithdrawGold> list = data.getNormal();
            // Resets the selection, then picks the first possible option. For possible flags
            // [false, true, true] the selection becomes 1. With none possible, or a null list, it
            // stays -1, accept is not called, and the item tips keep their previous state.
            withdrawAdapter.selectedPosition = -1;
            if (null != list) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isPossible()) {
                        withdrawAdapter.selectedPosition = i;
                        break;
                    }
                }
            }
            withdrawAdapter.setList(list);
            if (null != withdrawAdapter.selectListener && -1 != withdrawAdapter.selectedPosition) {
                // Passes the preselected option to accept so its tips show without the user
                // tapping.
                withdrawAdapter.selectListener.accept(list.get(withdrawAdapter.selectedPosition));
            }
        }
    }

    /**
     * An empty goldId asks only for the index. A non-empty money marks a real withdrawal, whose
     * success also opens the success dialog with that amount.
     */
    public final void loadIndex(String goldId, final String money) {
        final Context context = getContext();
        final ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                WithdrawIndex withdrawIndex = (WithdrawIndex) data;
                // A reply that comes after the page's view is gone updates no view.
                if (null != getView()) {
                    MineFragment.this.onSuccess(withdrawIndex);
                }
                // Posted even when the view is gone, so other registered pages still refresh their
                // balance.
                EventBus.getDefault().post("change");
                // The success dialog appears only for withdrawals and only while a context is
                // attached.
                if (!TextUtils.isEmpty(money) && null != getContext()) {
                    new WithdrawDialog(getContext()).showSuccess(withdrawIndex.getWithdraw_title(), money);
                }
            }


            @Override
            public void onError(int code, String msg) {
                if (null != refreshLayout) {
                    refreshLayout.setRefreshing(false);
                }
                AppHelper.showToast(msg);
            }
        };
        AppHelper.createApiRetrofit().create(ApiService.class).withdrawCoin("1", goldId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawIndexCallback(context, true, resultCallback));
    }

    @Override
    public void onClick(View v) {
        Intent it;
        WithdrawGold gold = null;
        switch (v.getId()) {
            case R.id.withdraw: {
                // Takes the selected option only when the index lies inside the data. With no
                // selection, the tap does nothing.
                gold = withdrawAdapter.selectedPosition >= 0 && withdrawAdapter.getData().size() > withdrawAdapter.selectedPosition ? withdrawAdapter.getData().get(withdrawAdapter.selectedPosition) : null;
                if (null == gold) {
                    return;
                }
                // Money that is empty or fails to parse stays 0, so that option passes the balance
                // check below.
                double money = 0;
                if (!TextUtils.isEmpty(gold.getMoney())) {
                    try {
                        money = Double.parseDouble(gold.getMoney());
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                // The balance is parsed the same way. An empty or unparsable balance counts as 0.
                String coin = UserSession.getInstance().videoMoneyAmount;
                double allCoin = 0;
                if (!TextUtils.isEmpty(coin)) {
                    try {
                        allCoin = Double.parseDouble(coin);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                // For example, a balance of "0.5" and an option of "1" shows the
                // insufficient-funds tip and sends nothing.
                if (allCoin < money) {
                    AppHelper.showToast(RiskUtils.getConfig().getWithdraw_tips2());
                    return;
                }
                // The key is per amount, so "1" gives "qq_1". On the first tap for that amount,
                // when the option offers a service group, the group dialog is shown and the flag
                // is stored. The next tap goes on to withdraw.
                String key = new StringBuilder("qq_").append(gold.getMoney()).toString();
                if (!AppHelper.getKvStore().getBoolean(key, false) && gold.isServicePossible()) {
                    AppHelper.getKvStore().putBoolean(key, true);
                    new QQDialog(getContext()).showGroup(gold.getService_qq().getKey());
                    return;
                }
                // Sends the actual withdrawal, and its reply refreshes the page through
                // loadIndex's callback.
                loadIndex(gold.getId(), gold.getMoney());
            }
            break;
            case R.id.btn_withdraw_note: {
                it = new Intent(getContext(), WithdrawNotesActivity.class);
                startActivity(it);
            }
            break;
            case R.id.btn_withdraw_feed: {
                it = new Intent(getContext(), FeedbackActivity.class);
                startActivity(it);
            }
            break;
            case R.id.qq_btn: {
                Service service = UserSession.getInstance().service;
                // The group chat opens only when the session's service has a key, which is the
                // same rule that shows this button.
                if (null != service && !TextUtils.isEmpty(service.getKey())) {
                    RiskUtils.openGroupChat(getActivity(), service.getKey());
                }
            }
            break;

        }
    }

    @Override
    public void onError(int code, String msg) {
        // Stops the refresh spinner so a failed load doesn't leave it spinning.
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }
        AppHelper.showToast(msg);
    }

    @Override
    public void accept(Object o) {
        // Called with the option the adapter selects. It shows that option's tips as HTML, or
        // hides the tips box when the option is null or has none.
        WithdrawGold gold = (WithdrawGold) o;
        if (null != gold && !TextUtils.isEmpty(gold.getTips())) {
            findView(R.id.item_tips).setVisibility(View.VISIBLE);
            ((TextView) findView(R.id.tips_content)).setText(Html.fromHtml(gold.getTips()));
        } else {
            findView(R.id.item_tips).setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Created in initViews. onClick reads it without a null check, so clicks must come after
     * initViews.
     */
    public WithdrawAdapter withdrawAdapter;

    /**
     * Refreshes the shown balance from the session for any String event, whatever its content, on
     * the main thread. The page's own "change" post also arrives here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void assetsChange(String str) {
        ((TextView) findView(R.id.user_coin)).setText(UserSession.getInstance().videoMoneyAmount);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews, so each view lifetime registers once and a
        // destroyed view gets no events.
        EventBus.getDefault().unregister(this);
    }
}
