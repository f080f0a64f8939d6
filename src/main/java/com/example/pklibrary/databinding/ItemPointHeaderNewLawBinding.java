/*
 * Binds the item_point_header_new_law layout, a RelativeLayout root, to four typed children: two
 * LinearLayouts and two BLTextViews. inflate produces the tree and passes it to bind. bind finds
 * each child by id, throws naming the first one it cannot find, and otherwise builds the binding
 * through the private constructor.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLTextView;

public final class ItemPointHeaderNewLawBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout iphnlParent;

    @NonNull
    public final LinearLayout llSwitch;

    /**
     * This is typed as BLTextView, so the layout's tv_chapter view must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final BLTextView tvChapter;

    @NonNull
    public final BLTextView tvImport;

    /**
     * Both LinearLayout parameters and both BLTextView parameters share a type. Swapping either
     * pair in the call from bind would compile but would mix up the views.
     */
    private ItemPointHeaderNewLawBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout iphnlParent, @NonNull LinearLayout llSwitch,
            @NonNull BLTextView tvChapter, @NonNull BLTextView tvImport) {
        this.rootView = rootView;
        this.iphnlParent = iphnlParent;
        this.llSwitch = llSwitch;
        this.tvChapter = tvChapter;
        this.tvImport = tvImport;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPointHeaderNewLawBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used here, so the root carries no parent LayoutParams until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPointHeaderNewLawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself, which bind requires. parent only lets
        // the inflater build the root's LayoutParams.
        View root = inflater.inflate(R.layout.item_point_header_new_law, parent, false);
        if (attachToParent) {
            // Setting attachToParent to true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPointHeaderNewLawBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child that is missing; id then names it.
        int id;
        missingId: {
            // The checks run in this order, so iphnl_parent is reported ahead of the other ids
            // when more than one is missing.
            id = R.id.iphnl_parent;
            LinearLayout iphnlParent = ViewBindings.findChildViewById(rootView, id);
            if (iphnlParent == null) {
                break missingId;
            }

            id = R.id.ll_switch;
            LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llSwitch == null) {
                break missingId;
            }

            id = R.id.tv_chapter;
            BLTextView tvChapter = ViewBindings.findChildViewById(rootView, id);
            if (tvChapter == null) {
                break missingId;
            }

            id = R.id.tv_import;
            BLTextView tvImport = ViewBindings.findChildViewById(rootView, id);
            if (tvImport == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // four lookups have passed.
            return new ItemPointHeaderNewLawBinding((RelativeLayout) rootView, iphnlParent,
                    llSwitch, tvChapter, tvImport);
        }
        // This is only reached through a break, with id holding the first lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
