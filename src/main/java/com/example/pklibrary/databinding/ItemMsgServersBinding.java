/*
 * Binds the item_msg_servers layout: a ConstraintLayout root with a single required TextView found
 * by the id msgText. inflate hands the new tree to bind, which either returns the binding or
 * throws naming the missing id.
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

public final class ItemMsgServersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView msgText;

    private ItemMsgServersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msgText) {
        this.rootView = rootView;
        this.msgText = msgText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgServersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgServersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is passed false so it returns the inflated root, which bind needs. When
        // attachToParent is set, the real attach is the addView just below.
        View root = inflater.inflate(R.layout.item_msg_servers, parent, false);
        // attachToParent true needs a non-null parent, or the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgServersBinding bind(@NonNull View rootView) {
        // Leaves the block if the required child is missing; id then names it.
        int id;
        missingId: {
            // This shares the id msgText with ItemMsgOwnBinding. Which view is found depends only
            // on the rootView passed in.
            id = R.id.msgText;
            TextView msgText = ViewBindings.findChildViewById(rootView, id);
            if (msgText == null) {
                break missingId;
            }

            // This cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ItemMsgServersBinding((ConstraintLayout) rootView, msgText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
