package com.example.pklibrary.utils.dialog.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.DrawableRes;

import com.example.pklibrary.utils.dialog.Dialog;
import com.example.pklibrary.utils.dialog.listener.OnViewClickListener;

/**
 * The content view of a {@link Dialog} with setters by view id, for OnBindViewListener. Views
 * registered with addOnClickListener report their clicks to the dialog's OnViewClickListener.
 */
public class BindViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View bindView;
    private final Dialog dialog;

    public BindViewHolder(View view, Dialog dialog) {
        this.bindView = view;
        this.dialog = dialog;
    }

    /** The view with this id inside the content, cached; null when there is none. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = bindView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BindViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BindViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** visible true shows the view, false makes it GONE. */
    public BindViewHolder setGone(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Clicks on this view go to the dialog's OnViewClickListener (holder, view, dialog). */
    public BindViewHolder addOnClickListener(@IdRes final int viewId) {
        final View view = getView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(v -> {
                OnViewClickListener listener = dialog.getOnViewClickListener();
                if (listener != null) {
                    listener.onViewClick(BindViewHolder.this, v, dialog);
                }
            });
        }
        return this;
    }
}
