/*
 * Binds the activity_coupon_exchange layout by inflating it or accepting an existing root, then
 * stores six child views, found by id, in final fields for direct access. inflate delegates to
 * bind, which either returns a fully populated binding around a LinearLayout root or throws,
 * naming the first id not found.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityCouponExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maCodeActivation;

  @NonNull
  public final EditText maCodeEdit;

  @NonNull
  public final TextView maCodeText1;

  /**
   * Typed as plain View, so the lookup accepts any view class for this id, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View maCodeText1Pre;

  @NonNull
  public final TextView maCodeText2;

  @NonNull
  public final ConstraintLayout maParent;

  /**
   * Private; bind is the sole caller, and it calls this only after each lookup has returned a
   * non-null view.
   */
  private ActivityCouponExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView maCodeActivation, @NonNull EditText maCodeEdit,
      @NonNull TextView maCodeText1, @NonNull View maCodeText1Pre, @NonNull TextView maCodeText2,
      @NonNull ConstraintLayout maParent) {
    this.rootView = rootView;
    this.maCodeActivation = maCodeActivation;
    this.maCodeEdit = maCodeEdit;
    this.maCodeText1 = maCodeText1;
    this.maCodeText1Pre = maCodeText1Pre;
    this.maCodeText2 = maCodeText2;
    this.maParent = maParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root for bind; parent, if
    // given, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_coupon_exchange, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and the first null breaks out with id still set to that
    // view's id; e.g. a missing ma_code_edit after ma_code_activation was found reports
    // ma_code_edit.
    missingId: {
      id = R.id.ma_code_activation;
      TextView maCodeActivation = ViewBindings.findChildViewById(rootView, id);
      if (maCodeActivation == null) {
        break missingId;
      }

      id = R.id.ma_code_edit;
      EditText maCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (maCodeEdit == null) {
        break missingId;
      }

      id = R.id.ma_code_text1;
      TextView maCodeText1 = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText1 == null) {
        break missingId;
      }

      id = R.id.ma_code_text1_pre;
      View maCodeText1Pre = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText1Pre == null) {
        break missingId;
      }

      id = R.id.ma_code_text2;
      TextView maCodeText2 = ViewBindings.findChildViewById(rootView, id);
      if (maCodeText2 == null) {
        break missingId;
      }

      id = R.id.ma_parent;
      ConstraintLayout maParent = ViewBindings.findChildViewById(rootView, id);
      if (maParent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type fails here with
      // ClassCastException.
      return new ActivityCouponExchangeBinding((LinearLayout) rootView, maCodeActivation,
          maCodeEdit, maCodeText1, maCodeText1Pre, maCodeText2, maParent);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
