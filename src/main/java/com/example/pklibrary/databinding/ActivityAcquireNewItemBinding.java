/*
 * Binds the activity_acquire_new_item layout to its LinearLayout root and four children: a
 * ShapeableImageView, a nested LinearLayout and two TextViews. inflate builds the tree and passes
 * it to bind. bind resolves the four children in order and constructs the object only when all
 * exist, so every public field of a returned instance is non-null.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityAcquireNewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and reached only from bind. tvName and tvTime are both TextView, so swapping them in
   * the call would compile but mix up the fields.
   */
  private ActivityAcquireNewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgUser, @NonNull LinearLayout llTop, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.llTop = llTop;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcquireNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes produce no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcquireNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the root gets LayoutParams from that parent but is not
    // added to it, and inflate returns the root itself.
    View root = inflater.inflate(R.layout.activity_acquire_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcquireNewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Reaching the code after this block needs a break, so id is always the lookup that failed. If
    // tv_name is absent, the message names tv_name and tv_time is never searched.
    missingId: {
      id = R.id.img_user;
      ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityAcquireNewItemBinding((LinearLayout) rootView, imgUser, llTop, tvName,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
