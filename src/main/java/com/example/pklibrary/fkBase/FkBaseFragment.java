package com.example.pklibrary.fkBase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lazy fragment with a layout: the root inflated from getContentViewLayoutID() is kept in view,
 * then initViewsAndEvents runs once the view is created.
 */
public abstract class FkBaseFragment extends FkBaseLazyFragment {

    /**
     * The fragment's root view, set in onCreateView.
     */
    protected View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getContentViewLayoutID() != 0) {
            view = inflater.inflate(getContentViewLayoutID(), container, false);
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents();
    }

    protected abstract int getContentViewLayoutID();

    /**
     * The view a loading or error page would cover, or null. No fragment screen shows such pages
     * yet.
     */
    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
