/*
 * Base for the app's fragments. onCreateView inflates a shared frame and adds the subclass layout
 * from getLayoutId into its container. onViewCreated then calls initViews, so subclasses can use
 * findView there.
 */
package com.sun.shu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dream.bad.danger.R;

/**
 * Fragment的抽象类
 */
public abstract class BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base, null);
        int resId = getLayoutId();
        // A layout id of 0 leaves only the shared frame, with no subclass content.
        if (0 != resId) {
            View view = getActivity().getLayoutInflater().inflate(resId, null);
            // The subclass view is inflated without a parent, so it is given match-parent size
            // here to fill the container.
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ((FrameLayout) root.findViewById(R.id.base_container)).addView(view);
        }
        return root;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * 返回主Layout的id
     */
    public abstract int getLayoutId();

    /**
     * 初始化View
     */
    public abstract void initViews();

    /**
     * Looks up views in the fragment's root. This only works while the view exists, from
     * onViewCreated until the view is destroyed, because getView() returns null outside that span.
     */
    public View findView(int resId) {
        return getView().findViewById(resId);
    }

}
