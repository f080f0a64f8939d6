package com.example.pklibrary.fkBase.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps the target view with another view in the same slot of its parent: same index, same layout
 * params. restoreView puts the target back. The target must have a parent by the time a layout is
 * first shown.
 */
public class VaryViewHelper implements IVaryViewHelper {

    private final View view;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
        this.currentView = view;
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    /**
     * The swap stays inside the target's slot, so a title bar outside the target is never
     * covered; isShowTitleBar therefore changes nothing here.
     */
    @Override
    public void showLayout(View layout, boolean isShowTitleBar) {
        showLayout(layout);
    }

    private void showLayout(View layout) {
        if (layout == currentView) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentView);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A layout shown earlier somewhere else is taken out of its old parent first.
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parent.removeViewAt(index);
        if (params != null) {
            parent.addView(layout, index, params);
        } else {
            parent.addView(layout, index);
        }
        currentView = layout;
    }

    @Override
    public View inflate(int layoutId) {
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getView() {
        return view;
    }
}
