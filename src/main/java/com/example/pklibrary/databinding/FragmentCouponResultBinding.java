/*
 * Gives typed access to the fragment_coupon_result layout: a LinearLayout root, an ImageView, two
 * BLTextViews and three TextViews found by id. Creation paths meet in bind, which looks up the
 * children in declaration order and throws a NullPointerException naming the first one missing.
 * llContent is not looked up, because it is the root view itself, so llContent and getRoot return
 * the same LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLTextView;

public final class FragmentCouponResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFailed;

  /**
   * Same LinearLayout as rootView; bind sets it by casting the root, not through an id lookup.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final BLTextView tvBack;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvUse;

  private FragmentCouponResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFailed, @NonNull LinearLayout llContent, @NonNull BLTextView tvBack,
      @NonNull TextView tvCoupon, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull BLTextView tvUse) {
    this.rootView = rootView;
    this.imgFailed = imgFailed;
    this.llContent = llContent;
    this.tvBack = tvBack;
    this.tvCoupon = tvCoupon;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached against parent; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_coupon_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponResultBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Order is img_failed, then tv_back, tv_coupon, tv_time, tv_title, tv_use; the first null
    // breaks out with its id kept for the message.
    missingId: {
      id = R.id.img_failed;
      ImageView imgFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgFailed == null) {
        break missingId;
      }

      // No id is assigned at this step, so any missing-view message still names a child; a root
      // that is not a LinearLayout throws ClassCastException here instead of the missing-view
      // exception.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_back;
      BLTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      BLTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      return new FragmentCouponResultBinding((LinearLayout) rootView, imgFailed, llContent, tvBack,
          tvCoupon, tvTime, tvTitle, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
