package com.sun.shu.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.net.base.UpdateManager;

import com.dream.bad.danger.R;
import com.sun.shu.ui.fragment.AnswerFragment;
import com.sun.shu.ui.fragment.MineFragment;

/**
 * 首页：答题页和提现页
 */
public class MainActivity extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Built once here. The pager calls getItem only for a position whose page the fragment
        // manager does not already hold.
        final Fragment[] pages = new Fragment[]{new AnswerFragment(), new MineFragment()};
        viewPager = findViewById(R.id.view_pager);
        // Only the page on screen reaches RESUMED; the other page stops at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // Checked every time the home page is created.
        UpdateManager.getInstance().checkUpdate();
    }
}
