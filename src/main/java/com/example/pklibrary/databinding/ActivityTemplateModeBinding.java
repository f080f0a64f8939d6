/*
 * Binds the activity_template_mode layout, a LinearLayout root, to two ConstraintLayout
 * containers, each paired by name with a CheckBox, plus a next TextView. inflate creates the tree
 * and delegates to bind, which checks the five ids in field order. It returns a full binding or
 * throws on the first id it cannot find. The binding only stores the references; nothing here ties
 * a container's clicks to its check box or keeps the two boxes exclusive.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityTemplateModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the first option; its check box is held separately in atmBtn1Cb, and setting one
   * does not change the other.
   */
  @NonNull
  public final ConstraintLayout atmBtn1;

  @NonNull
  public final CheckBox atmBtn1Cb;

  @NonNull
  public final ConstraintLayout atmBtn2;

  @NonNull
  public final CheckBox atmBtn2Cb;

  @NonNull
  public final TextView atmBtnNext;

  private ActivityTemplateModeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout atmBtn1, @NonNull CheckBox atmBtn1Cb,
      @NonNull ConstraintLayout atmBtn2, @NonNull CheckBox atmBtn2Cb,
      @NonNull TextView atmBtnNext) {
    this.rootView = rootView;
    this.atmBtn1 = atmBtn1;
    this.atmBtn1Cb = atmBtn1Cb;
    this.atmBtn2 = atmBtn2;
    this.atmBtn2Cb = atmBtn2Cb;
    this.atmBtnNext = atmBtnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind gets the LinearLayout itself; addView then attaches
    // it when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_template_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateModeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      // The lookups run container, check box, container, check box, next button; a missing
      // atm_btn_2 is reported before atm_btn_2_cb is checked.
      id = R.id.atm_btn_1;
      ConstraintLayout atmBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (atmBtn1 == null) {
        break missingId;
      }

      id = R.id.atm_btn_1_cb;
      CheckBox atmBtn1Cb = ViewBindings.findChildViewById(rootView, id);
      if (atmBtn1Cb == null) {
        break missingId;
      }

      id = R.id.atm_btn_2;
      ConstraintLayout atmBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (atmBtn2 == null) {
        break missingId;
      }

      id = R.id.atm_btn_2_cb;
      CheckBox atmBtn2Cb = ViewBindings.findChildViewById(rootView, id);
      if (atmBtn2Cb == null) {
        break missingId;
      }

      id = R.id.atm_btn_next;
      TextView atmBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (atmBtnNext == null) {
        break missingId;
      }

      // Reached only with all five views non-null; a root that is not a LinearLayout fails at this
      // cast.
      return new ActivityTemplateModeBinding((LinearLayout) rootView, atmBtn1, atmBtn1Cb, atmBtn2,
          atmBtn2Cb, atmBtnNext);
    }
    // The resource name of the failed id, for example atm_btn_next, goes into the
    // NullPointerException message so the missing view is named rather than numbered.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
