package com.sun.shu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.holder.RiskUtils;
import app.device.AppHelper;
import app.net.api.ResultCallback;

import com.dream.bad.danger.R;
import com.sun.shu.bean.WithdrawRecordItem;
import com.sun.shu.ui.adapter.WithdrawNotesAdapter;

import java.util.List;

/**
 * 提现记录：按日期分组
 */
public class WithdrawNotesActivity extends AppCompatActivity {
    public WithdrawNotesAdapter adapter;
    public TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_notes);
        ((TextView) findViewById(R.id.title)).setText(RiskUtils.getConfig().getWithdraw_note_title());
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyText = findViewById(R.id.notes_empty);
        RecyclerView list = findViewById(R.id.notes_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and fills once the records arrive.
        adapter = new WithdrawNotesAdapter();
        list.setAdapter(adapter);
        // The list only fills through this callback; nothing else loads it on this screen.
        AppHelper.loadWithdrawRecords(this, true, new ResultCallback<List<WithdrawRecordItem>>() {
            @Override
            public void onSuccess(List<WithdrawRecordItem> items) {
                // Hides any message a failed load may have put there, so it does not show above a
                // filled list.
                emptyText.setVisibility(View.GONE);
                adapter.setList(items);
            }

            // No records, or a failed request: its message stands in for the list.
            @Override
            public void onError(int code, String message) {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(message);
            }
        });
    }
}
