package com.example.pklibrary.utils.dialog;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.example.pklibrary.R;

/**
 * The app's confirm dialog (layout dialog_common): an optional title, the message, a confirm
 * button and a cancel button. The listener decides what each button does, closing included.
 */
public class CommonDialog {

    /**
     * Confirm and cancel with the default labels "确定" and "取消".
     */
    public static Dialog showCommonDialog(FragmentActivity activity, CommonDialogListener listener,
                                          String title, String content) {
        return showCommonDialog(activity, listener, title, content, "确定", "取消");
    }

    /**
     * An empty title hides the title; an empty confirmText falls back to "确定"; an empty
     * cancelText leaves only the confirm button. A touch outside does not close the dialog.
     * Returns null, showing nothing, when activity is null or finishing.
     */
    public static Dialog showCommonDialog(FragmentActivity activity, CommonDialogListener listener,
                                          String title, String content,
                                          String confirmText, String cancelText) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_common)
                .setScreenWidthAspect(0.8F)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .setOnBindViewListener(holder -> {
                    holder.setGone(R.id.dialog_title, !TextUtils.isEmpty(title));
                    holder.setText(R.id.dialog_title, title);
                    holder.setText(R.id.dialog_content, content);
                    holder.setText(R.id.dialog_confirm, TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
                    holder.setGone(R.id.dialog_cancel, !TextUtils.isEmpty(cancelText));
                    holder.setText(R.id.dialog_cancel, cancelText);
                    holder.addOnClickListener(R.id.dialog_confirm);
                    holder.addOnClickListener(R.id.dialog_cancel);
                })
                .setOnViewClickListener((holder, view, d) -> {
                    if (listener == null) {
                        d.dismissAllowingStateLoss();
                    } else if (view.getId() == R.id.dialog_confirm) {
                        listener.confirmClick(d);
                    } else if (view.getId() == R.id.dialog_cancel) {
                        listener.cancelClick(d);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    public interface CommonDialogListener {
        void confirmClick(Dialog dialog);

        void cancelClick(Dialog dialog);
    }
}
