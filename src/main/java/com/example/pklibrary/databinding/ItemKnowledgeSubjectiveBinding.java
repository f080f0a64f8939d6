/*
 * Binds the item_knowledge_subjective layout to typed fields so callers can use its views without
 * their own id lookups. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. Any instance therefore holds all eight child views, each already found and
 * non-null. The views are looked up once, at bind time, and kept in final fields, so a binding
 * stays tied to the one view tree it was built from. getRoot returns the ConstraintLayout that was
 * passed to bind.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemKnowledgeSubjectiveBinding implements ViewBinding {
    /**
     * This is the root of the bound tree. It is private, so callers reach it through getRoot,
     * which is what the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ikpoIcon;

    @NonNull
    public final TextView ikpoJt;

    @NonNull
    public final TextView ikpoProgress;

    @NonNull
    public final LinearLayout ikpoProgressParent;

    @NonNull
    public final TextView ikpoProgressTail;

    /**
     * The binding only locates this RecyclerView. No adapter or layout manager is set anywhere in
     * this class.
     */
    @NonNull
    public final RecyclerView ikpoRv;

    @NonNull
    public final TextView ikpoTv;

    @NonNull
    public final RelativeLayout ikpoTvParent;

    /**
     * The constructor is private, so instances come only from bind, which has already null-checked
     * every argument before calling it.
     */
    private ItemKnowledgeSubjectiveBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView ikpoIcon, @NonNull TextView ikpoJt, @NonNull TextView ikpoProgress,
                                           @NonNull LinearLayout ikpoProgressParent, @NonNull TextView ikpoProgressTail,
                                           @NonNull RecyclerView ikpoRv, @NonNull TextView ikpoTv, @NonNull RelativeLayout ikpoTvParent) {
        this.rootView = rootView;
        this.ikpoIcon = ikpoIcon;
        this.ikpoJt = ikpoJt;
        this.ikpoProgress = ikpoProgress;
        this.ikpoProgressParent = ikpoProgressParent;
        this.ikpoProgressTail = ikpoProgressTail;
        this.ikpoRv = ikpoRv;
        this.ikpoTv = ikpoTv;
        this.ikpoTvParent = ikpoTvParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKnowledgeSubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent, so the inflater builds no LayoutParams for the
        // root. Whoever later adds the root to a container has to supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKnowledgeSubjectiveBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. With true,
        // LayoutInflater returns the parent rather than the inflated root, and bind needs the
        // root. Passing parent still lets the inflater build LayoutParams for the root from
        // parent's type.
        View root = inflater.inflate(R.layout.item_knowledge_subjective, parent, false);
        if (attachToParent) {
            // parent is @Nullable, but attachToParent set to true with a null parent throws
            // NullPointerException here. Callers must only ask to attach when they pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKnowledgeSubjectiveBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child that is missing; id then names it.
        int id;
        missingId:
        {
            // Lookups run in a fixed order. When several views are missing, the exception names
            // the first missing one in this order: ikpo_icon before ikpo_jt, and so on.
            id = R.id.ikpo_icon;
            ImageView ikpoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ikpoIcon == null) {
                break missingId;
            }

            id = R.id.ikpo_jt;
            TextView ikpoJt = ViewBindings.findChildViewById(rootView, id);
            if (ikpoJt == null) {
                break missingId;
            }

            id = R.id.ikpo_progress;
            TextView ikpoProgress = ViewBindings.findChildViewById(rootView, id);
            if (ikpoProgress == null) {
                break missingId;
            }

            id = R.id.ikpo_progress_parent;
            LinearLayout ikpoProgressParent = ViewBindings.findChildViewById(rootView, id);
            if (ikpoProgressParent == null) {
                break missingId;
            }

            id = R.id.ikpo_progress_tail;
            TextView ikpoProgressTail = ViewBindings.findChildViewById(rootView, id);
            if (ikpoProgressTail == null) {
                break missingId;
            }

            id = R.id.ikpo_rv;
            RecyclerView ikpoRv = ViewBindings.findChildViewById(rootView, id);
            if (ikpoRv == null) {
                break missingId;
            }

            id = R.id.ikpo_tv;
            TextView ikpoTv = ViewBindings.findChildViewById(rootView, id);
            if (ikpoTv == null) {
                break missingId;
            }

            id = R.id.ikpo_tv_parent;
            RelativeLayout ikpoTvParent = ViewBindings.findChildViewById(rootView, id);
            if (ikpoTvParent == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, even after all lookups have passed.
            return new ItemKnowledgeSubjectiveBinding((ConstraintLayout) rootView, ikpoIcon, ikpoJt,
                    ikpoProgress, ikpoProgressParent, ikpoProgressTail, ikpoRv, ikpoTv,
                    ikpoTvParent);
        }
        // This is reached only through a break. getResourceName turns the int id into its full
        // resource name, which goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
