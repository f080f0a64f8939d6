/*
 * Binds the item_home_shop layout, giving typed access to its ConstraintLayout root, one ImageView
 * and four TextViews through final fields. inflate builds the tree from R.layout.item_home_shop
 * and hands the root to bind. bind also works on a root view supplied by the caller. bind fills
 * the fields only when all five children are present.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemHomeShopBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ihsIv;

  @NonNull
  public final TextView ihsName;

  @NonNull
  public final TextView ihsPay;

  @NonNull
  public final TextView ihsPrice;

  /**
   * The last required child; unlike the other fields, its id is not prefixed with ihs.
   */
  @NonNull
  public final TextView tvNotice;

  private ItemHomeShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ihsIv,
      @NonNull TextView ihsName, @NonNull TextView ihsPay, @NonNull TextView ihsPrice,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.ihsIv = ihsIv;
    this.ihsName = ihsName;
    this.ihsPay = ihsPay;
    this.ihsPrice = ihsPrice;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, so bind receives it and not parent. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_home_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ihs_iv;
      // A view under ihs_iv that is not an ImageView makes this assignment throw
      // ClassCastException.
      ImageView ihsIv = ViewBindings.findChildViewById(rootView, id);
      if (ihsIv == null) {
        break missingId;
      }

      id = R.id.ihs_name;
      TextView ihsName = ViewBindings.findChildViewById(rootView, id);
      if (ihsName == null) {
        break missingId;
      }

      id = R.id.ihs_pay;
      TextView ihsPay = ViewBindings.findChildViewById(rootView, id);
      if (ihsPay == null) {
        break missingId;
      }

      id = R.id.ihs_price;
      TextView ihsPrice = ViewBindings.findChildViewById(rootView, id);
      if (ihsPrice == null) {
        break missingId;
      }

      // tv_notice is looked up last, so if it alone is missing, all four earlier lookups are
      // discarded and the exception names tv_notice.
      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // This cast requires the item_home_shop root to be a ConstraintLayout.
      return new ItemHomeShopBinding((ConstraintLayout) rootView, ihsIv, ihsName, ihsPay, ihsPrice,
          tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the value set just before the failed check, and getResourceName turns it into a
    // readable name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
