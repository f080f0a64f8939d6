/*
 * Inflates or binds the item_video_list layout, a ConstraintLayout root holding three TextViews
 * and one ImageView, and exposes each child as a public final field. bind looks them up in the
 * order ivl_data, ivl_iv, ivl_start, ivl_title and stops at the first absent one, so callers get
 * either all four references or an exception naming the missing id.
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

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivlData;

  @NonNull
  public final ImageView ivlIv;

  @NonNull
  public final TextView ivlStart;

  @NonNull
  public final TextView ivlTitle;

  private ItemVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivlData,
      @NonNull ImageView ivlIv, @NonNull TextView ivlStart, @NonNull TextView ivlTitle) {
    this.rootView = rootView;
    this.ivlData = ivlData;
    this.ivlIv = ivlIv;
    this.ivlStart = ivlStart;
    this.ivlTitle = ivlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivl_data;
      TextView ivlData = ViewBindings.findChildViewById(rootView, id);
      if (ivlData == null) {
        break missingId;
      }

      id = R.id.ivl_iv;
      // The ImageView type is enforced by the cast at this assignment, so a view with ivl_iv of
      // another type fails with ClassCastException instead of the missing-view message.
      ImageView ivlIv = ViewBindings.findChildViewById(rootView, id);
      if (ivlIv == null) {
        break missingId;
      }

      id = R.id.ivl_start;
      TextView ivlStart = ViewBindings.findChildViewById(rootView, id);
      if (ivlStart == null) {
        break missingId;
      }

      id = R.id.ivl_title;
      TextView ivlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivlTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the ConstraintLayout cast is the last check.
      return new ItemVideoListBinding((ConstraintLayout) rootView, ivlData, ivlIv, ivlStart,
          ivlTitle);
    }
    // id still holds whichever lookup failed; getResourceName turns it into a package:type/entry
    // string, such as one ending in id/ivl_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
