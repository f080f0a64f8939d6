/*
 * Binds the dialog_coupon layout to a BLConstraintLayout root, a RatioImageView icon from this
 * library's weight package and a BLTextView. Each inflate overload inflates the layout and passes
 * it to bind. bind finds both children in order and constructs the binding, or throws a
 * NullPointerException naming the first missing id.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.weight.RatioImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class DialogCouponBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final RatioImageView imgIcon;

  @NonNull
  public final BLTextView tvCoupon;

  private DialogCouponBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RatioImageView imgIcon, @NonNull BLTextView tvCoupon) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvCoupon = tvCoupon;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind always receives the layout root. Attachment is a
    // separate, optional step.
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.img_icon;
      RatioImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      BLTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      // Both children were found. The cast requires the root to be a BLConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new DialogCouponBinding((BLConstraintLayout) rootView, imgIcon, tvCoupon);
    }
    // id is img_icon if the icon was missing, and tv_coupon if only the text view was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
