package com.sun.shu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.config.holder.RiskUtils;
import app.device.AppHelper;
import app.net.api.ApiService;
import app.net.api.ValueCallback;
import app.net.callback.ContextJsonCallback;
import app.splash.FeedbackCallback;

import com.dream.bad.danger.R;
import com.sun.shu.bean.StringJson;
import com.sun.shu.ui.dialog.FeedBackDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 意见反馈：选择反馈类型，填写内容后提交
 */
public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener, ValueCallback<String> {
    public TextView typeText;
    public EditText contentText;
    /**
     * The kind of feedback picked in FeedBackDialog; none until one is picked.
     */
    public String opinion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // All labels come from the remote config rather than from resources.
        StringJson config = RiskUtils.getConfig();
        ((TextView) findViewById(R.id.title)).setText(config.getFeed_title());
        findViewById(R.id.title_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.feed_subtitle)).setText(config.getFeed_sub2());
        typeText = findViewById(R.id.feed_type);
        typeText.setText(config.getFeed_sub1());
        typeText.setOnClickListener(this);
        contentText = findViewById(R.id.feed_input);
        contentText.setHint(config.getFeed_hint());
        TextView submit = findViewById(R.id.feed_submit);
        submit.setText(config.getFeed_submit());
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves back, type and submit; the view id decides which.
        int id = v.getId();
        if (id == R.id.title_back) {
            // Back in the title bar only closes the page, and unsent text is dropped.
            finish();
        } else if (id == R.id.feed_type) {
            FeedBackDialog dialog = new FeedBackDialog(this);
            // The dialog reports the picked kind through accept.
            dialog.kindCallback = this;
            dialog.show();
        } else if (id == R.id.feed_submit) {
            // Trimmed, so text made only of spaces counts as empty.
            String content = contentText.getText().toString().trim();
            // Empty text is refused here and the form stays.
            if (TextUtils.isEmpty(content)) {
                AppHelper.showToast(RiskUtils.getConfig().getFeed_tips1());
                return;
            }
            // opinion may still be null when no kind was picked; it is sent as is.
            AppHelper.createApiRetrofit().create(ApiService.class).submitFeedback(content, opinion)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ContextJsonCallback(this, RiskUtils.getConfig().getFeed_tips3(), new FeedbackCallback(this)));
        }
    }

    /**
     * Called by FeedBackDialog when a kind is picked; the kind replaces the prompt text.
     */
    @Override
    public void accept(String kind) {
        opinion = kind;
        typeText.setText(kind);
    }
}
