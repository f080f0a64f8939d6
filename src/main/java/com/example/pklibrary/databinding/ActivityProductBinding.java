/*
 * Wraps the activity_product layout so callers reach its thirteen named child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * the root to bind. bind looks up every required id in a fixed order and only then calls the
 * private constructor, so an instance exists only when all thirteen views were found. The first
 * absent id ends binding with a NullPointerException naming that resource, and a root that is not
 * a LinearLayout fails at the cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityProductBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type; getRoot is
   * its only reader.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is non-null for the life of the
   * binding, since bind never constructs with a missing view.
   */
  @NonNull
  public final ImageView apIv;

  @NonNull
  public final TextView apPay;

  @NonNull
  public final TextView apProductName;

  @NonNull
  public final TextView apProductPrice;

  @NonNull
  public final TextView apRealPrice;

  @NonNull
  public final ConstraintLayout consAddress;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so bind is the only way to get an instance; arguments arrive in the same order bind
   * looks them up.
   */
  private ActivityProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView apIv,
      @NonNull TextView apPay, @NonNull TextView apProductName, @NonNull TextView apProductPrice,
      @NonNull TextView apRealPrice, @NonNull ConstraintLayout consAddress,
      @NonNull ImageView imgArrow, @NonNull LinearLayout llCoupon, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recycler, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.apIv = apIv;
    this.apPay = apPay;
    this.apProductName = apProductName;
    this.apProductPrice = apProductPrice;
    this.apRealPrice = apRealPrice;
    this.consAddress = consAddress;
    this.imgArrow = imgArrow;
    this.llCoupon = llCoupon;
    this.llTop = llTop;
    this.recycler = recycler;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is false here and done by addView below, so the root is attached at most once.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws after addView has
    // already added the root.
    return bind(root);
  }

  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Lookups run in declaration order, so if both ap_pay and tv_phone are absent the error names
    // ap_pay.
    missingId: {
      id = R.id.ap_iv;
      ImageView apIv = ViewBindings.findChildViewById(rootView, id);
      if (apIv == null) {
        break missingId;
      }

      id = R.id.ap_pay;
      TextView apPay = ViewBindings.findChildViewById(rootView, id);
      if (apPay == null) {
        break missingId;
      }

      id = R.id.ap_product_name;
      TextView apProductName = ViewBindings.findChildViewById(rootView, id);
      if (apProductName == null) {
        break missingId;
      }

      id = R.id.ap_product_price;
      TextView apProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (apProductPrice == null) {
        break missingId;
      }

      id = R.id.ap_real_price;
      TextView apRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (apRealPrice == null) {
        break missingId;
      }

      id = R.id.cons_address;
      ConstraintLayout consAddress = ViewBindings.findChildViewById(rootView, id);
      if (consAddress == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views. The cast of rootView to
      // LinearLayout can still throw ClassCastException if the layout's root is of another type.
      return new ActivityProductBinding((LinearLayout) rootView, apIv, apPay, apProductName,
          apProductPrice, apRealPrice, consAddress, imgArrow, llCoupon, llTop, recycler, tvAddress,
          tvName, tvPhone);
    }
    // id still holds the value set just before the failed lookup, so the reported name is that of
    // the missing view, in the package:id/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
