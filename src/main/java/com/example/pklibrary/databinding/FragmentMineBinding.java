/*
 * Gives typed, non-null access to the views of the fragment_mine layout. The two inflate methods
 * build the view tree from R.layout.fragment_mine and pass its root to bind. bind looks up each
 * child view by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. Only when every lookup succeeds does bind call the
 * private constructor, so a FragmentMineBinding never holds a null view. The root must be a
 * NestedScrollView, since bind casts it to that type.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each instance wraps one inflated tree and only holds references to its views. Binding a
 * different root gives a separate instance with its own references.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The public fields below are final and set once in the constructor. Each keeps its declared
     * view class, so the layout must use that class or a subclass under each id; otherwise the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout fmBj;

    @NonNull
    public final ConstraintLayout fmChangeMode;

    @NonNull
    public final ConstraintLayout fmChangeTemplate;

    @NonNull
    public final LinearLayout fmCjwt;

    @NonNull
    public final ConstraintLayout fmContactHdfc;

    @NonNull
    public final LinearLayout fmContactUs;

    @NonNull
    public final ConstraintLayout fmCoupon;

    @NonNull
    public final LinearLayout fmCtb;

    @NonNull
    public final LinearLayout fmJh;

    @NonNull
    public final TextView fmLogout;

    @NonNull
    public final LinearLayout fmMenu2Parent;

    @NonNull
    public final LinearLayout fmMenu2Parent2;

    @NonNull
    public final LinearLayout fmMenuParent;

    @NonNull
    public final TextView fmMode;

    @NonNull
    public final ImageView fmModeIv;

    @NonNull
    public final TextView fmName;

    @NonNull
    public final ConstraintLayout fmOrder;

    @NonNull
    public final LinearLayout fmScb;

    @NonNull
    public final ImageView fmSetting;

    @NonNull
    public final LinearLayout fmStudySchedule;

    @NonNull
    public final LinearLayout fmStudyStatistics;

    @NonNull
    public final ImageView fmSysMsg;

    @NonNull
    public final TextView fmTemplate;

    @NonNull
    public final ImageView fmTemplateIv;

    @NonNull
    public final TextView fmTips;

    @NonNull
    public final ImageView fmTipsChange;

    @NonNull
    public final ConstraintLayout fmTipsParent;

    @NonNull
    public final TextView fmToRadarChart;

    /**
     * Typed as the Material ShapeableImageView, so a plain ImageView under fm_userHead would fail
     * the type check in bind.
     */
    @NonNull
    public final ShapeableImageView fmUserHead;

    @NonNull
    public final ConstraintLayout fmUserMsg;

    @NonNull
    public final TextView fmValidDate;

    @NonNull
    public final TextView fmVisionCode;

    @NonNull
    public final ImageView fmVisionCodeIv;

    /**
     * Declared as plain View, so any view class under line_coupon satisfies the binding; only its
     * presence is checked.
     */
    @NonNull
    public final View lineCoupon;

    private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout fmBj,
            @NonNull ConstraintLayout fmChangeMode, @NonNull ConstraintLayout fmChangeTemplate,
            @NonNull LinearLayout fmCjwt, @NonNull ConstraintLayout fmContactHdfc,
            @NonNull LinearLayout fmContactUs, @NonNull ConstraintLayout fmCoupon,
            @NonNull LinearLayout fmCtb, @NonNull LinearLayout fmJh, @NonNull TextView fmLogout,
            @NonNull LinearLayout fmMenu2Parent, @NonNull LinearLayout fmMenu2Parent2,
            @NonNull LinearLayout fmMenuParent, @NonNull TextView fmMode, @NonNull ImageView fmModeIv,
            @NonNull TextView fmName, @NonNull ConstraintLayout fmOrder, @NonNull LinearLayout fmScb,
            @NonNull ImageView fmSetting, @NonNull LinearLayout fmStudySchedule,
            @NonNull LinearLayout fmStudyStatistics, @NonNull ImageView fmSysMsg,
            @NonNull TextView fmTemplate, @NonNull ImageView fmTemplateIv, @NonNull TextView fmTips,
            @NonNull ImageView fmTipsChange, @NonNull ConstraintLayout fmTipsParent,
            @NonNull TextView fmToRadarChart, @NonNull ShapeableImageView fmUserHead,
            @NonNull ConstraintLayout fmUserMsg, @NonNull TextView fmValidDate,
            @NonNull TextView fmVisionCode, @NonNull ImageView fmVisionCodeIv,
            @NonNull View lineCoupon) {
        // Plain stores with no lookups or checks. The argument order must match the order bind
        // passes them in, because many parameters share a type and a swap would still compile.
        this.rootView = rootView;
        this.fmBj = fmBj;
        this.fmChangeMode = fmChangeMode;
        this.fmChangeTemplate = fmChangeTemplate;
        this.fmCjwt = fmCjwt;
        this.fmContactHdfc = fmContactHdfc;
        this.fmContactUs = fmContactUs;
        this.fmCoupon = fmCoupon;
        this.fmCtb = fmCtb;
        this.fmJh = fmJh;
        this.fmLogout = fmLogout;
        this.fmMenu2Parent = fmMenu2Parent;
        this.fmMenu2Parent2 = fmMenu2Parent2;
        this.fmMenuParent = fmMenuParent;
        this.fmMode = fmMode;
        this.fmModeIv = fmModeIv;
        this.fmName = fmName;
        this.fmOrder = fmOrder;
        this.fmScb = fmScb;
        this.fmSetting = fmSetting;
        this.fmStudySchedule = fmStudySchedule;
        this.fmStudyStatistics = fmStudyStatistics;
        this.fmSysMsg = fmSysMsg;
        this.fmTemplate = fmTemplate;
        this.fmTemplateIv = fmTemplateIv;
        this.fmTips = fmTips;
        this.fmTipsChange = fmTipsChange;
        this.fmTipsParent = fmTipsParent;
        this.fmToRadarChart = fmToRadarChart;
        this.fmUserHead = fmUserHead;
        this.fmUserMsg = fmUserMsg;
        this.fmValidDate = fmValidDate;
        this.fmVisionCode = fmVisionCode;
        this.fmVisionCodeIv = fmVisionCodeIv;
        this.lineCoupon = lineCoupon;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same root that was passed to bind.
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no container to derive the root's layout
        // parameters from, and the tree is left detached for the caller to add somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with a null parent and true, the
     * addView call throws NullPointerException.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the inflated root itself rather than
        // the parent. The parent is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // Attaching separately keeps root pointing at the layout's own top view, which bind then
        // casts.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView call, so if an id is missing the root is already attached to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Also usable on a root inflated by other code, as long as it holds the same ids and view
     * classes.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code below with
        // break. Reaching the return inside it is the only way out without an exception.
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id that
            // failed. For example, if fm_mode is missing but all earlier views exist, the checks
            // pass through fm_menu_parent and id becomes R.id.fm_mode. That lookup returns null,
            // the message names fm_mode, and later ids are never checked.
            id = R.id.fm_bj;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no view has the id.
            LinearLayout fmBj = ViewBindings.findChildViewById(rootView, id);
            if (fmBj == null) {
                break missingId;
            }

            id = R.id.fm_change_mode;
            ConstraintLayout fmChangeMode = ViewBindings.findChildViewById(rootView, id);
            if (fmChangeMode == null) {
                break missingId;
            }

            id = R.id.fm_change_template;
            ConstraintLayout fmChangeTemplate = ViewBindings.findChildViewById(rootView, id);
            if (fmChangeTemplate == null) {
                break missingId;
            }

            id = R.id.fm_cjwt;
            LinearLayout fmCjwt = ViewBindings.findChildViewById(rootView, id);
            if (fmCjwt == null) {
                break missingId;
            }

            id = R.id.fm_contact_hdfc;
            ConstraintLayout fmContactHdfc = ViewBindings.findChildViewById(rootView, id);
            if (fmContactHdfc == null) {
                break missingId;
            }

            id = R.id.fm_contact_us;
            LinearLayout fmContactUs = ViewBindings.findChildViewById(rootView, id);
            if (fmContactUs == null) {
                break missingId;
            }

            id = R.id.fm_coupon;
            ConstraintLayout fmCoupon = ViewBindings.findChildViewById(rootView, id);
            if (fmCoupon == null) {
                break missingId;
            }

            id = R.id.fm_ctb;
            LinearLayout fmCtb = ViewBindings.findChildViewById(rootView, id);
            if (fmCtb == null) {
                break missingId;
            }

            id = R.id.fm_jh;
            LinearLayout fmJh = ViewBindings.findChildViewById(rootView, id);
            if (fmJh == null) {
                break missingId;
            }

            id = R.id.fm_logout;
            TextView fmLogout = ViewBindings.findChildViewById(rootView, id);
            if (fmLogout == null) {
                break missingId;
            }

            id = R.id.fm_menu_2_parent;
            LinearLayout fmMenu2Parent = ViewBindings.findChildViewById(rootView, id);
            if (fmMenu2Parent == null) {
                break missingId;
            }

            id = R.id.fm_menu_2_parent2;
            LinearLayout fmMenu2Parent2 = ViewBindings.findChildViewById(rootView, id);
            if (fmMenu2Parent2 == null) {
                break missingId;
            }

            id = R.id.fm_menu_parent;
            LinearLayout fmMenuParent = ViewBindings.findChildViewById(rootView, id);
            if (fmMenuParent == null) {
                break missingId;
            }

            id = R.id.fm_mode;
            TextView fmMode = ViewBindings.findChildViewById(rootView, id);
            if (fmMode == null) {
                break missingId;
            }

            id = R.id.fm_mode_iv;
            ImageView fmModeIv = ViewBindings.findChildViewById(rootView, id);
            if (fmModeIv == null) {
                break missingId;
            }

            id = R.id.fm_name;
            TextView fmName = ViewBindings.findChildViewById(rootView, id);
            if (fmName == null) {
                break missingId;
            }

            id = R.id.fm_order;
            ConstraintLayout fmOrder = ViewBindings.findChildViewById(rootView, id);
            if (fmOrder == null) {
                break missingId;
            }

            id = R.id.fm_scb;
            LinearLayout fmScb = ViewBindings.findChildViewById(rootView, id);
            if (fmScb == null) {
                break missingId;
            }

            id = R.id.fm_setting;
            ImageView fmSetting = ViewBindings.findChildViewById(rootView, id);
            if (fmSetting == null) {
                break missingId;
            }

            id = R.id.fm_study_schedule;
            LinearLayout fmStudySchedule = ViewBindings.findChildViewById(rootView, id);
            if (fmStudySchedule == null) {
                break missingId;
            }

            id = R.id.fm_study_statistics;
            LinearLayout fmStudyStatistics = ViewBindings.findChildViewById(rootView, id);
            if (fmStudyStatistics == null) {
                break missingId;
            }

            id = R.id.fm_sys_msg;
            ImageView fmSysMsg = ViewBindings.findChildViewById(rootView, id);
            if (fmSysMsg == null) {
                break missingId;
            }

            id = R.id.fm_template;
            TextView fmTemplate = ViewBindings.findChildViewById(rootView, id);
            if (fmTemplate == null) {
                break missingId;
            }

            id = R.id.fm_template_iv;
            ImageView fmTemplateIv = ViewBindings.findChildViewById(rootView, id);
            if (fmTemplateIv == null) {
                break missingId;
            }

            id = R.id.fm_tips;
            TextView fmTips = ViewBindings.findChildViewById(rootView, id);
            if (fmTips == null) {
                break missingId;
            }

            id = R.id.fm_tips_change;
            ImageView fmTipsChange = ViewBindings.findChildViewById(rootView, id);
            if (fmTipsChange == null) {
                break missingId;
            }

            id = R.id.fm_tips_parent;
            ConstraintLayout fmTipsParent = ViewBindings.findChildViewById(rootView, id);
            if (fmTipsParent == null) {
                break missingId;
            }

            id = R.id.fm_to_radar_chart;
            TextView fmToRadarChart = ViewBindings.findChildViewById(rootView, id);
            if (fmToRadarChart == null) {
                break missingId;
            }

            id = R.id.fm_userHead;
            ShapeableImageView fmUserHead = ViewBindings.findChildViewById(rootView, id);
            if (fmUserHead == null) {
                break missingId;
            }

            id = R.id.fm_user_msg;
            ConstraintLayout fmUserMsg = ViewBindings.findChildViewById(rootView, id);
            if (fmUserMsg == null) {
                break missingId;
            }

            id = R.id.fm_validDate;
            TextView fmValidDate = ViewBindings.findChildViewById(rootView, id);
            if (fmValidDate == null) {
                break missingId;
            }

            id = R.id.fm_vision_code;
            TextView fmVisionCode = ViewBindings.findChildViewById(rootView, id);
            if (fmVisionCode == null) {
                break missingId;
            }

            id = R.id.fm_vision_code_iv;
            ImageView fmVisionCodeIv = ViewBindings.findChildViewById(rootView, id);
            if (fmVisionCodeIv == null) {
                break missingId;
            }

            // Last lookup. The order of checks only decides which id is reported when several are
            // missing; every one of these views is required.
            id = R.id.line_coupon;
            View lineCoupon = ViewBindings.findChildViewById(rootView, id);
            if (lineCoupon == null) {
                break missingId;
            }

            // The root's type is not checked until this cast. A root of another class passes every
            // lookup and then throws ClassCastException, not the missing-view error.
            return new FragmentMineBinding((NestedScrollView) rootView, fmBj, fmChangeMode,
                    fmChangeTemplate, fmCjwt, fmContactHdfc, fmContactUs, fmCoupon, fmCtb, fmJh,
                    fmLogout, fmMenu2Parent, fmMenu2Parent2, fmMenuParent, fmMode, fmModeIv,
                    fmName, fmOrder, fmScb, fmSetting, fmStudySchedule, fmStudyStatistics,
                    fmSysMsg, fmTemplate, fmTemplateIv, fmTips, fmTipsChange, fmTipsParent,
                    fmToRadarChart, fmUserHead, fmUserMsg, fmValidDate, fmVisionCode,
                    fmVisionCodeIv, lineCoupon);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return of bind true, and no
        // partial binding is ever built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
