/*
 * Binds the item_knowledge_subjective_child layout, whose root is a RelativeLayout, to five typed
 * child fields. inflate builds the tree and hands it to bind, which finds each child by id and
 * passes them all to the private constructor. Any instance therefore has every field set to a
 * non-null view of the same tree.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemKnowledgeSubjectiveChildBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ikptState;

    @NonNull
    public final TextView ikptTips;

    @NonNull
    public final TextView ikptTitle;

    @NonNull
    public final ImageView ikptType;

    @NonNull
    public final TextView ikptWeight;

    /**
     * This constructor is reached only from bind, after all five lookups have succeeded.
     */
    private ItemKnowledgeSubjectiveChildBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView ikptState, @NonNull TextView ikptTips, @NonNull TextView ikptTitle,
            @NonNull ImageView ikptType, @NonNull TextView ikptWeight) {
        this.rootView = rootView;
        this.ikptState = ikptState;
        this.ikptTips = ikptTips;
        this.ikptTitle = ikptTitle;
        this.ikptType = ikptType;
        this.ikptWeight = ikptWeight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKnowledgeSubjectiveChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached here. The root comes back without parent LayoutParams until a caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKnowledgeSubjectiveChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater attaches nothing. This keeps the returned view as the inflated root rather
        // than parent, which is what bind needs. The manual addView below then does the attaching
        // when it is requested.
        View root = inflater.inflate(R.layout.item_knowledge_subjective_child, parent, false);
        if (attachToParent) {
            // This line throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKnowledgeSubjectiveChildBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child that is missing; id then names it.
        int id;
        missingId: {
            // The order of lookups decides which id the exception reports: ikpt_state is checked
            // first, so it is reported first when several views are absent.
            id = R.id.ikpt_state;
            TextView ikptState = ViewBindings.findChildViewById(rootView, id);
            if (ikptState == null) {
                break missingId;
            }

            id = R.id.ikpt_tips;
            TextView ikptTips = ViewBindings.findChildViewById(rootView, id);
            if (ikptTips == null) {
                break missingId;
            }

            id = R.id.ikpt_title;
            TextView ikptTitle = ViewBindings.findChildViewById(rootView, id);
            if (ikptTitle == null) {
                break missingId;
            }

            id = R.id.ikpt_type;
            ImageView ikptType = ViewBindings.findChildViewById(rootView, id);
            if (ikptType == null) {
                break missingId;
            }

            id = R.id.ikpt_weight;
            TextView ikptWeight = ViewBindings.findChildViewById(rootView, id);
            if (ikptWeight == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed. The arguments are
            // positional, so their order has to match the constructor's parameter list.
            return new ItemKnowledgeSubjectiveChildBinding((RelativeLayout) rootView, ikptState,
                    ikptTips, ikptTitle, ikptType, ikptWeight);
        }
        // This is only reached after a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
