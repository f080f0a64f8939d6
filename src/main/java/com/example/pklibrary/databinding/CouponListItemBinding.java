/*
 * Binds the views of the coupon_list_item layout to typed fields, so callers do not have to look
 * them up by id again. Both inflate overloads inflate the layout and pass the result to bind. bind
 * looks up seven child views in a fixed order and builds the binding only when every one is found,
 * with the root cast to BLConstraintLayout. If a child is missing, the lookup stops at once and
 * throws a NullPointerException that names that view's resource. All fields are final and set once
 * by the private constructor, so one binding always refers to a single inflated tree.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class CouponListItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which returns
   * the concrete BLConstraintLayout type.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView tvClick;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final BLTextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTitle;

  private CouponListItemBinding(@NonNull BLConstraintLayout rootView, @NonNull BLTextView tvClick,
      @NonNull TextView tvContent, @NonNull TextView tvNotice, @NonNull BLTextView tvSource,
      @NonNull TextView tvTime, @NonNull TextView tvTime1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvClick = tvClick;
    this.tvContent = tvContent;
    this.tvNotice = tvNotice;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false, so a given parent still supplies layout
    // params but the root stays detached. Attaching is done by hand below, so bind receives the
    // layout root and not the parent, which inflate would return if attach were true.
    View root = inflater.inflate(R.layout.coupon_list_item, parent, false);
    if (attachToParent) {
      // attachToParent must only be true with a non-null parent, because parent is used here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_click;
      BLTextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_source;
      BLTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a BLConstraintLayout. Passing any other view to bind
      // fails here with ClassCastException, after all lookups have succeeded.
      return new CouponListItemBinding((BLConstraintLayout) rootView, tvClick, tvContent, tvNotice,
          tvSource, tvTime, tvTime1, tvTitle);
    }
    // This is reached only through a break, so id holds the first lookup that failed. For example,
    // if tv_notice is absent, tv_click and tv_content were found and the message names tv_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
