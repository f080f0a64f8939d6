/*
 * Holds the two BLTextView children of the activity_coupon_test_ruler layout, reached through
 * inflate or bind on a LinearLayout root; bind throws if either child is absent.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLTextView;

public final class ActivityCouponTestRulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvRuler;

  @NonNull
  public final BLTextView tvTest;

  /**
   * Only bind constructs instances, and only after both lookups have returned non-null views.
   */
  private ActivityCouponTestRulerBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvRuler, @NonNull BLTextView tvTest) {
    this.rootView = rootView;
    this.tvRuler = tvRuler;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponTestRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponTestRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root that bind casts; the attach that
    // follows, when requested, requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_coupon_test_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponTestRulerBinding bind(@NonNull View rootView) {
    int id;
    // tv_ruler is checked before tv_test, so if both are missing the message names tv_ruler.
    missingId: {
      id = R.id.tv_ruler;
      BLTextView tvRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvRuler == null) {
        break missingId;
      }

      id = R.id.tv_test;
      BLTextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityCouponTestRulerBinding((LinearLayout) rootView, tvRuler, tvTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
