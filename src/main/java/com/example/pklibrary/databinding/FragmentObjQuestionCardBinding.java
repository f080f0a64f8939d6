/*
 * Binds the fragment_obj_question_card layout: three LinearLayouts, three RecyclerViews and three
 * title TextViews numbered 1 to 3, plus a submit TextView, an ImageButton and two plain Views.
 * inflate builds the tree and passes the root to bind. bind checks the thirteen ids in order and
 * throws a NullPointerException naming the first one absent, so only a complete set reaches the
 * private constructor. The root must be a LinearLayout.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class FragmentObjQuestionCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The numbered fields come in sets of three with matching types, so a swapped argument in the
     * constructor call compiles silently. bind keeps the 1, 2, 3 order throughout.
     */
    @NonNull
    public final LinearLayout aqcParent1;

    @NonNull
    public final LinearLayout aqcParent2;

    @NonNull
    public final LinearLayout aqcParent3;

    @NonNull
    public final RecyclerView aqcRv1;

    @NonNull
    public final RecyclerView aqcRv2;

    @NonNull
    public final RecyclerView aqcRv3;

    @NonNull
    public final TextView aqcSubmit;

    @NonNull
    public final TextView aqcTitle1;

    @NonNull
    public final TextView aqcTitle2;

    @NonNull
    public final TextView aqcTitle3;

    /**
     * Typed as ImageButton; the layout must use that class or a subclass under iv_back, or bind
     * fails with ClassCastException at the lookup.
     */
    @NonNull
    public final ImageButton ivBack;

    /**
     * viewChecked and viewUnChecked are plain View, so any view class under their ids passes; only
     * their presence is checked.
     */
    @NonNull
    public final View viewChecked;

    @NonNull
    public final View viewUnChecked;

    /**
     * Private; bind is the only caller and passes each view after its null check, so no field is
     * ever null.
     */
    private FragmentObjQuestionCardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout aqcParent1, @NonNull LinearLayout aqcParent2,
            @NonNull LinearLayout aqcParent3, @NonNull RecyclerView aqcRv1,
            @NonNull RecyclerView aqcRv2, @NonNull RecyclerView aqcRv3,
            @NonNull TextView aqcSubmit, @NonNull TextView aqcTitle1, @NonNull TextView aqcTitle2,
            @NonNull TextView aqcTitle3, @NonNull ImageButton ivBack, @NonNull View viewChecked,
            @NonNull View viewUnChecked) {
        this.rootView = rootView;
        this.aqcParent1 = aqcParent1;
        this.aqcParent2 = aqcParent2;
        this.aqcParent3 = aqcParent3;
        this.aqcRv1 = aqcRv1;
        this.aqcRv2 = aqcRv2;
        this.aqcRv3 = aqcRv3;
        this.aqcSubmit = aqcSubmit;
        this.aqcTitle1 = aqcTitle1;
        this.aqcTitle2 = aqcTitle2;
        this.aqcTitle3 = aqcTitle3;
        this.ivBack = ivBack;
        this.viewChecked = viewChecked;
        this.viewUnChecked = viewUnChecked;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentObjQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentObjQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root rather than parent, which bind
        // needs for its cast.
        View root = inflater.inflate(R.layout.fragment_obj_question_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentObjQuestionCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each break jumps past the return to the error code, with id still set to the lookup that
        // failed. For example, if only view_un_checked is missing, all twelve earlier lookups
        // succeed and id is R.id.view_un_checked at the break, so the message names it.
        missingId: {
            id = R.id.aqc_parent_1;
            LinearLayout aqcParent1 = ViewBindings.findChildViewById(rootView, id);
            if (aqcParent1 == null) {
                break missingId;
            }

            id = R.id.aqc_parent_2;
            LinearLayout aqcParent2 = ViewBindings.findChildViewById(rootView, id);
            if (aqcParent2 == null) {
                break missingId;
            }

            id = R.id.aqc_parent_3;
            LinearLayout aqcParent3 = ViewBindings.findChildViewById(rootView, id);
            if (aqcParent3 == null) {
                break missingId;
            }

            // The three RecyclerViews are looked up after all three parents, so when several views
            // are missing a parent is reported first.
            id = R.id.aqc_rv_1;
            RecyclerView aqcRv1 = ViewBindings.findChildViewById(rootView, id);
            if (aqcRv1 == null) {
                break missingId;
            }

            id = R.id.aqc_rv_2;
            RecyclerView aqcRv2 = ViewBindings.findChildViewById(rootView, id);
            if (aqcRv2 == null) {
                break missingId;
            }

            id = R.id.aqc_rv_3;
            RecyclerView aqcRv3 = ViewBindings.findChildViewById(rootView, id);
            if (aqcRv3 == null) {
                break missingId;
            }

            id = R.id.aqc_submit;
            TextView aqcSubmit = ViewBindings.findChildViewById(rootView, id);
            if (aqcSubmit == null) {
                break missingId;
            }

            id = R.id.aqc_title_1;
            TextView aqcTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (aqcTitle1 == null) {
                break missingId;
            }

            id = R.id.aqc_title_2;
            TextView aqcTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (aqcTitle2 == null) {
                break missingId;
            }

            id = R.id.aqc_title_3;
            TextView aqcTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (aqcTitle3 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.view_checked;
            View viewChecked = ViewBindings.findChildViewById(rootView, id);
            if (viewChecked == null) {
                break missingId;
            }

            id = R.id.view_un_checked;
            View viewUnChecked = ViewBindings.findChildViewById(rootView, id);
            if (viewUnChecked == null) {
                break missingId;
            }

            // Only reached when all thirteen lookups succeeded; the LinearLayout cast can still
            // throw ClassCastException for a root of another class.
            return new FragmentObjQuestionCardBinding((LinearLayout) rootView, aqcParent1,
                    aqcParent2, aqcParent3, aqcRv1, aqcRv2, aqcRv3, aqcSubmit, aqcTitle1, aqcTitle2,
                    aqcTitle3, ivBack, viewChecked, viewUnChecked);
        }
        // getResourceName gives the package:type/entry name, so the message shows the id name
        // rather than its number. Throwing here means bind never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
