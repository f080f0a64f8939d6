/*
 * Binds the item_msg_own layout, a ConstraintLayout root with one required TextView under the id
 * msgText. inflate passes the new tree to bind, which finds that TextView or throws, then builds
 * the binding through the private constructor.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemMsgOwnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView msgText;

    private ItemMsgOwnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msgText) {
        this.rootView = rootView;
        this.msgText = msgText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgOwnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgOwnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, the inflated root is returned rather than parent. parent only supplies
        // LayoutParams, and attaching is done by the addView below.
        View root = inflater.inflate(R.layout.item_msg_own, parent, false);
        // Asking to attach with a null parent fails on this call with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgOwnBinding bind(@NonNull View rootView) {
        // Leaves the block if the required child is missing; id then names it.
        int id;
        missingId: {
            // The same R.id.msgText id is also looked up by ItemMsgServersBinding. Each search is
            // limited to the descendants of the rootView given here.
            id = R.id.msgText;
            TextView msgText = ViewBindings.findChildViewById(rootView, id);
            if (msgText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemMsgOwnBinding((ConstraintLayout) rootView, msgText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
