/*
 * Binds the item_point_header layout, a LinearLayout root, to eleven typed children. These are
 * five TextView and LinearLayout pairs plus one PieChart. inflate hands the new tree to bind,
 * which finds each child by id in a fixed order and stops with an exception at the first missing
 * one. Only a complete set reaches the private constructor, so every field of an instance refers
 * to a non-null view.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.github.mikephil.charting.charts.PieChart;

public final class ItemPointHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView iphLost;

    @NonNull
    public final LinearLayout iphLostParent;

    @NonNull
    public final TextView iphMust;

    @NonNull
    public final LinearLayout iphMustParent;

    @NonNull
    public final TextView iphNew;

    @NonNull
    public final LinearLayout iphNewParent;

    /**
     * This field is typed as the charting library's PieChart, so the layout must declare
     * iph_pie_chart with that class or a subclass.
     */
    @NonNull
    public final PieChart iphPieChart;

    /**
     * The field names mirror the ids exactly, with iph_shoud becoming iphShoud and
     * iph_should_parent becoming iphShouldParent. Renaming an id in the layout means changing the
     * matching lookup and field here.
     */
    @NonNull
    public final TextView iphShoud;

    @NonNull
    public final LinearLayout iphShouldParent;

    @NonNull
    public final TextView iphUnderstand;

    @NonNull
    public final LinearLayout iphUnderstandParent;

    /**
     * Every parameter after rootView alternates between TextView and LinearLayout. The call in
     * bind must keep this order, because swapping two of the same type still compiles.
     */
    private ItemPointHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView iphLost,
            @NonNull LinearLayout iphLostParent, @NonNull TextView iphMust,
            @NonNull LinearLayout iphMustParent, @NonNull TextView iphNew,
            @NonNull LinearLayout iphNewParent, @NonNull PieChart iphPieChart,
            @NonNull TextView iphShoud, @NonNull LinearLayout iphShouldParent,
            @NonNull TextView iphUnderstand, @NonNull LinearLayout iphUnderstandParent) {
        this.rootView = rootView;
        this.iphLost = iphLost;
        this.iphLostParent = iphLostParent;
        this.iphMust = iphMust;
        this.iphMustParent = iphMustParent;
        this.iphNew = iphNew;
        this.iphNewParent = iphNewParent;
        this.iphPieChart = iphPieChart;
        this.iphShoud = iphShoud;
        this.iphShouldParent = iphShouldParent;
        this.iphUnderstand = iphUnderstand;
        this.iphUnderstandParent = iphUnderstandParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPointHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached and with no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPointHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value. parent, if given, only shapes the
        // root's LayoutParams, and the attach happens in addView below.
        View root = inflater.inflate(R.layout.item_point_header, parent, false);
        if (attachToParent) {
            // This throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPointHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required child that is missing; id then names it.
        int id;
        missingId: {
            // The order of checks decides which id is reported. For example, if both iph_new and
            // iph_shoud are absent, iph_new is named because it is checked first.
            id = R.id.iph_lost;
            TextView iphLost = ViewBindings.findChildViewById(rootView, id);
            if (iphLost == null) {
                break missingId;
            }

            id = R.id.iph_lost_parent;
            LinearLayout iphLostParent = ViewBindings.findChildViewById(rootView, id);
            if (iphLostParent == null) {
                break missingId;
            }

            id = R.id.iph_must;
            TextView iphMust = ViewBindings.findChildViewById(rootView, id);
            if (iphMust == null) {
                break missingId;
            }

            id = R.id.iph_must_parent;
            LinearLayout iphMustParent = ViewBindings.findChildViewById(rootView, id);
            if (iphMustParent == null) {
                break missingId;
            }

            id = R.id.iph_new;
            TextView iphNew = ViewBindings.findChildViewById(rootView, id);
            if (iphNew == null) {
                break missingId;
            }

            id = R.id.iph_new_parent;
            LinearLayout iphNewParent = ViewBindings.findChildViewById(rootView, id);
            if (iphNewParent == null) {
                break missingId;
            }

            id = R.id.iph_pie_chart;
            // The generic lookup casts to PieChart on assignment. A view of another class under
            // this id throws ClassCastException, not the missing-view exception.
            PieChart iphPieChart = ViewBindings.findChildViewById(rootView, id);
            if (iphPieChart == null) {
                break missingId;
            }

            id = R.id.iph_shoud;
            TextView iphShoud = ViewBindings.findChildViewById(rootView, id);
            if (iphShoud == null) {
                break missingId;
            }

            id = R.id.iph_should_parent;
            LinearLayout iphShouldParent = ViewBindings.findChildViewById(rootView, id);
            if (iphShouldParent == null) {
                break missingId;
            }

            id = R.id.iph_understand;
            TextView iphUnderstand = ViewBindings.findChildViewById(rootView, id);
            if (iphUnderstand == null) {
                break missingId;
            }

            id = R.id.iph_understand_parent;
            LinearLayout iphUnderstandParent = ViewBindings.findChildViewById(rootView, id);
            if (iphUnderstandParent == null) {
                break missingId;
            }

            // This cast needs the layout's root to be a LinearLayout. The other arguments must
            // follow the constructor's parameter order.
            return new ItemPointHeaderBinding((LinearLayout) rootView, iphLost, iphLostParent,
                    iphMust, iphMustParent, iphNew, iphNewParent, iphPieChart, iphShoud,
                    iphShouldParent, iphUnderstand, iphUnderstandParent);
        }
        // This is reached only by a break out of the labelled block, with id still set to the
        // failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
