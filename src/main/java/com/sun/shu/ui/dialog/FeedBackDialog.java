/*
 * Feedback-category picker. show sets the title texts from the remote config, parses feed_content
 * as a JSON list of strings and adds one 46dp tappable row for each entry. Tapping a row passes
 * its text to kindCallback and closes the dialog, while the back arrow only closes it. dismiss
 * empties the list and show rebuilds it each time.
 */
package com.sun.shu.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.device.AppHelper;
import app.net.api.ValueCallback;
import app.config.holder.RiskUtils;

import com.dream.bad.danger.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.shu.bean.StringJson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 我要反馈
 */
public class FeedBackDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Receives the chosen category text; it may be null.
     */
    public ValueCallback<String> kindCallback;

    public FeedBackDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_feedback;
    }

    @Override
    public void initView() {
        // Outside taps are ignored, but the back key still cancels because cancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
        setBackgroundAlpha(0.F);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later this call replaces the layout flags set by setBackgroundAlpha
            // with the light status bar flag alone.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ((LinearLayout) findViewById(R.id.feed_list)).removeAllViews();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void show() {
        super.show();

        // Sets the spacer view's height to the status bar height.
        findViewById(R.id.status).getLayoutParams().height = AppHelper.getStatusBarHeight(getContext());

        ImageView backImg = findViewById(R.id.title_back);
        backImg.setColorFilter(Color.parseColor("#333333"));
        StringJson config = RiskUtils.getConfig();
        backImg.setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText(config.getMine_feedback());
        ((TextView) findViewById(R.id.feed_subtitle)).setText(config.getFeed_sub1());

        String feedString = RiskUtils.getConfig().getFeed_content();
        Type type = new TypeToken<List<String>>(){}.getType();
        // Feed content must be a JSON array of strings; null or empty content makes Gson return
        // null, and the list stays empty.
        List<String> dataList = new Gson().fromJson(feedString, type);
        LinearLayout listView = findViewById(R.id.feed_list);
        // Removes rows from a previous show before rebuilding the list.
        listView.removeAllViews();
        if (null == dataList) {
            return;
        }

        for (final String text : dataList) {
            final View viewItem = View.inflate(listView.getContext(), R.layout.item_feedback, null);
            // The tag carries the row's text to the click handler.
            viewItem.setTag(text);
            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (kindCallback != null) {
                        kindCallback.accept((String) viewItem.getTag());
                    }
                    // The callback runs before dismiss, and dismiss also empties the list.
                    dismiss();
                }
            });
            listView.addView(viewItem, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppHelper.dpToPx(46.0F)));
            TextView view = viewItem.findViewById(R.id.item_title);
            view.setText(text);
        }

    }

}
