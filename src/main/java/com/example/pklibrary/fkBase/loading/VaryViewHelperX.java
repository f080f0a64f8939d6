/*
 * Moves a target view into a new FrameLayout that takes the target's slot in its parent, and
 * stacks an empty status view above it. Every IVaryViewHelper call except getView is routed to a
 * VaryViewHelper built on that status view. Status layouts therefore replace the placeholder, not
 * the target, which stays attached underneath.
 */
package com.example.pklibrary.fkBase.loading;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps the target view in a FrameLayout together with a status view
 * that is shown on top of it.
 */

public class VaryViewHelperX implements IVaryViewHelper {

    private View view;
    private IVaryViewHelper helper;

    public VaryViewHelperX(View view) {
        super();
        this.view = view;
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        FrameLayout contentParent = new FrameLayout(view.getContext());
        // The index and layout params are read before removal so the wrapper takes the target's
        // exact position and size. A view without a ViewGroup parent fails here.
        int index = parent.indexOfChild(view);
        parent.removeView(view);
        parent.addView(contentParent, index, lp);

        ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        //targetView
        contentParent.addView(view, ll);
        //Status view
        View statusView = new View(view.getContext());
        // Added after the target, so the FrameLayout draws it on top.
        contentParent.addView(statusView, ll);
        helper = new VaryViewHelper(statusView);
    }

    @Override
    public View getCurrentLayout() {
        return helper.getCurrentLayout();
    }

    @Override
    public void restoreView() {
        helper.restoreView();
    }

    @Override
    public void showLayout(View v, boolean isShowTitleBar) {
        helper.showLayout(v, isShowTitleBar);
    }

    @Override
    public View inflate(int layoutId) {
        return helper.inflate(layoutId);
    }

    @Override
    public Context getContext() {
        return helper.getContext();
    }

    @Override
    public View getView() {
        return this.view;
    }
}
