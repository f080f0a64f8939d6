/*
 * Binds the activity_cancel_account layout: a LinearLayout root with a tips TextView, a Button and
 * a CheckBox, each exposed as a non-null field. Both inflate overloads route through bind, which
 * resolves the three children by ID in order. It throws a NullPointerException naming the first
 * one not found, so no binding exists with a missing view.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAccountTips;

  @NonNull
  public final Button mineBtnCancel;

  @NonNull
  public final CheckBox mineCbCheckBox;

  private ActivityCancelAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelAccountTips, @NonNull Button mineBtnCancel,
      @NonNull CheckBox mineCbCheckBox) {
    this.rootView = rootView;
    this.cancelAccountTips = cancelAccountTips;
    this.mineBtnCancel = mineBtnCancel;
    this.mineCbCheckBox = mineCbCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root receive that parent's layout
    // params. Attachment happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before every lookup, so after a break it identifies the missing view. With
    // mine_btn_cancel absent, cancel_account_tips is found, the second lookup fails, and that ID
    // reaches the message.
    missingId: {
      id = R.id.cancel_account_tips;
      TextView cancelAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountTips == null) {
        break missingId;
      }

      id = R.id.mine_btn_cancel;
      Button mineBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mineBtnCancel == null) {
        break missingId;
      }

      id = R.id.mine_cb_checkBox;
      CheckBox mineCbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mineCbCheckBox == null) {
        break missingId;
      }

      // Runs only after all three lookups returned non-null. The root must be a LinearLayout or
      // this cast throws.
      return new ActivityCancelAccountBinding((LinearLayout) rootView, cancelAccountTips,
          mineBtnCancel, mineCbCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
