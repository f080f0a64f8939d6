/*
 * Shows status screens (network error, error, empty, loading and custom) in place of a content
 * view through an IVaryViewHelper. Each show method inflates a new layout through the helper,
 * fills in its text and icon, and can make the whole layout clickable. It then hands the layout to
 * helper.showLayout, and restore asks the helper to bring the original view back. All calls share
 * one helper, so the most recent show or restore call decides what is on screen.
 */
package com.example.pklibrary.fkBase.loading;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.util.TLog;

public class VaryViewHelperController {
    private IVaryViewHelper helper;

    /**
     * Wraps the given view in a VaryViewHelper and uses that as the helper for every call.
     */
    public VaryViewHelperController(View view) {
        this(new VaryViewHelper(view));
    }

    public VaryViewHelperController(IVaryViewHelper helper) {
        this.helper = helper;
    }

    /**
     * The text always comes from common_no_network_msg and the icon is fixed. A null listener
     * leaves the layout without a click handler.
     */
    public void showNetworkError(View.OnClickListener onClickListener) {

        View layout = helper.inflate(R.layout.message);
        TextView vTextView = layout.findViewById(R.id.message_info);
        String sNoNetwork = helper.getContext().getResources().getString(R.string.common_no_network_msg);
        vTextView.setText(sNoNetwork);
        ImageView imageView = layout.findViewById(R.id.message_icon);
        imageView.setImageResource(R.drawable.message_icon_error_net);
        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout, true);

    }

    public void showError(String message, View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.message);
        TextView vTextView = layout.findViewById(R.id.message_info);
        // Three cases pick the text. A non-empty message is shown as is only while
        // TLog.isLogEnable is true; otherwise common_error_friendly_msg replaces it. A null or ""
        // message shows common_error_msg. For example, "HTTP 500" with logging off shows the
        // friendly text.
        if (!TextUtils.isEmpty(message)) {
            // raw message only when logging is enabled
            if (TLog.isLogEnable) {
                vTextView.setText(message);
            } else {
                String sNoNetwork = helper.getContext().getResources().getString(R.string.common_error_friendly_msg);
                vTextView.setText(sNoNetwork);
            }
        } else {
            String sNoNetwork = helper.getContext().getResources().getString(R.string.common_error_msg);
            vTextView.setText(sNoNetwork);
        }
        ImageView imageView = layout.findViewById(R.id.message_icon);
        imageView.setImageResource(R.drawable.message_icon_error);
        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout, true);

    }

    public void showEmpty(String message, View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.message);
        TextView vTextView = layout.findViewById(R.id.message_info);
        // Unlike showError, a caller's message is always shown verbatim, and a null or empty one
        // falls back to common_empty_msg.
        if (!TextUtils.isEmpty(message)) {
            vTextView.setText(message);
        } else {
            String sNoNetwork = helper.getContext().getResources().getString(R.string.common_empty_msg);
            vTextView.setText(sNoNetwork);
        }
        ImageView imageView = layout.findViewById(R.id.message_icon);
        imageView.setImageResource(R.drawable.message_icon_empty);
        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout, true);

    }

    public void showLoading(String message, boolean isShowTitleBar) {

        View layout = helper.inflate(R.layout.loading);
        // With an empty message the loading layout keeps whatever text it was inflated with. The
        // title bar flag is passed through here instead of being fixed to true.
        if (!TextUtils.isEmpty(message)) {
            TextView vTextView = layout.findViewById(R.id.loading_msg);
            vTextView.setText(message);
        }
        helper.showLayout(layout, isShowTitleBar);
    }


    public void showCustomTargetView(String message, int iconDrawable, View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.message);
        TextView vTextView = layout.findViewById(R.id.message_info);
        if (!TextUtils.isEmpty(message)) {
            vTextView.setText(message);
        } else {
            String sNoNetwork = helper.getContext().getResources().getString(R.string.common_empty_msg);
            vTextView.setText(sNoNetwork);
        }
        ImageView imageView = layout.findViewById(R.id.message_icon);
        // iconDrawable is passed straight through as a drawable resource id, while the text falls
        // back to common_empty_msg as in showEmpty.
        imageView.setImageResource(iconDrawable);
        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout, true);
    }

    public void restore() {
        helper.restoreView();
    }
}
