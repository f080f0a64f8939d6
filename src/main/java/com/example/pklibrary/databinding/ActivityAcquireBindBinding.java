/*
 * Binds the activity_acquire_bind layout to typed references for its LinearLayout root and six
 * child views. Both inflate overloads build the tree from the layout resource, optionally attach
 * it to a parent, and pass the root to bind. bind can also wrap a tree inflated elsewhere if it
 * has the same IDs. The constructor is private and called only from bind, which calls it only
 * after every child is found, so no field of a returned instance is null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityAcquireBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final AppCompatImageView maImg;

  @NonNull
  public final ConstraintLayout maParent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsTitle;

  private ActivityAcquireBindBinding(@NonNull LinearLayout rootView, @NonNull EditText editCode,
      @NonNull AppCompatImageView maImg, @NonNull ConstraintLayout maParent,
      @NonNull TextView tvSure, @NonNull TextView tvTips, @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.maImg = maImg;
    this.maParent = maParent;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcquireBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcquireBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, not the parent.
    // The parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_acquire_bind, parent, false);
    // The root is attached by hand afterwards, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcquireBindBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The block always ends in a return, so the lines after it run only after a break, with id
    // still holding the failed lookup. For example, if ma_img is absent, the message names ma_img
    // and the later four IDs are never searched.
    missingId: {
      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.ma_img;
      AppCompatImageView maImg = ViewBindings.findChildViewById(rootView, id);
      if (maImg == null) {
        break missingId;
      }

      id = R.id.ma_parent;
      ConstraintLayout maParent = ViewBindings.findChildViewById(rootView, id);
      if (maParent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all six
      // children were found.
      return new ActivityAcquireBindBinding((LinearLayout) rootView, editCode, maImg, maParent,
          tvSure, tvTips, tvTipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
