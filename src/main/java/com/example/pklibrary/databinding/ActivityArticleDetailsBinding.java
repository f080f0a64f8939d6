/*
 * Wraps the inflated activity_article_details layout and holds a typed, non-null reference to each
 * of its thirteen child views plus the LinearLayout root. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated view to bind. Both paths end
 * in bind, which looks up every child by ID and builds the binding only if all of them are found.
 * A missing view stops the lookup and raises a NullPointerException naming that view's resource,
 * so a binding object never exists with a null field.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityArticleDetailsBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept with its concrete LinearLayout type so getRoot can
   * return it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aadAddCommentParent;

  @NonNull
  public final TextView aadAddCommentTv;

  @NonNull
  public final FrameLayout aadContentFl;

  @NonNull
  public final RecyclerView aadContentRv;

  @NonNull
  public final TextView aadContentTv;

  @NonNull
  public final TextView aadDate;

  @NonNull
  public final ShapeableImageView aadHead;

  @NonNull
  public final ImageView aadLikeIv;

  @NonNull
  public final LinearLayout aadLikeParent;

  @NonNull
  public final TextView aadLikeTv;

  @NonNull
  public final TextView aadName;

  @NonNull
  public final RecyclerView aadRv;

  @NonNull
  public final TextView aadTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityArticleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aadAddCommentParent, @NonNull TextView aadAddCommentTv,
      @NonNull FrameLayout aadContentFl, @NonNull RecyclerView aadContentRv,
      @NonNull TextView aadContentTv, @NonNull TextView aadDate,
      @NonNull ShapeableImageView aadHead, @NonNull ImageView aadLikeIv,
      @NonNull LinearLayout aadLikeParent, @NonNull TextView aadLikeTv,
      @NonNull TextView aadName, @NonNull RecyclerView aadRv, @NonNull TextView aadTitle) {
    this.rootView = rootView;
    this.aadAddCommentParent = aadAddCommentParent;
    this.aadAddCommentTv = aadAddCommentTv;
    this.aadContentFl = aadContentFl;
    this.aadContentRv = aadContentRv;
    this.aadContentTv = aadContentTv;
    this.aadDate = aadDate;
    this.aadHead = aadHead;
    this.aadLikeIv = aadLikeIv;
    this.aadLikeParent = aadLikeParent;
    this.aadLikeTv = aadLikeTv;
    this.aadName = aadName;
    this.aadRv = aadRv;
    this.aadTitle = aadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build matching layout params. Attachment is
    // left false here and done below, so the root is added at most once. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_article_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned before each lookup, so when a lookup fails and breaks out of this labelled
    // block, id still holds the ID that was not found.
    missingId: {
      // Lookups run in this fixed order. If both aad_date and aad_title are absent, only aad_date
      // is reported, because it is checked first.
      id = R.id.aad_add_comment_parent;
      LinearLayout aadAddCommentParent = ViewBindings.findChildViewById(rootView, id);
      if (aadAddCommentParent == null) {
        break missingId;
      }

      id = R.id.aad_add_comment_tv;
      TextView aadAddCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (aadAddCommentTv == null) {
        break missingId;
      }

      id = R.id.aad_content_fl;
      FrameLayout aadContentFl = ViewBindings.findChildViewById(rootView, id);
      if (aadContentFl == null) {
        break missingId;
      }

      id = R.id.aad_content_rv;
      RecyclerView aadContentRv = ViewBindings.findChildViewById(rootView, id);
      if (aadContentRv == null) {
        break missingId;
      }

      id = R.id.aad_content_tv;
      TextView aadContentTv = ViewBindings.findChildViewById(rootView, id);
      if (aadContentTv == null) {
        break missingId;
      }

      id = R.id.aad_date;
      TextView aadDate = ViewBindings.findChildViewById(rootView, id);
      if (aadDate == null) {
        break missingId;
      }

      id = R.id.aad_head;
      ShapeableImageView aadHead = ViewBindings.findChildViewById(rootView, id);
      if (aadHead == null) {
        break missingId;
      }

      id = R.id.aad_like_iv;
      ImageView aadLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (aadLikeIv == null) {
        break missingId;
      }

      id = R.id.aad_like_parent;
      LinearLayout aadLikeParent = ViewBindings.findChildViewById(rootView, id);
      if (aadLikeParent == null) {
        break missingId;
      }

      id = R.id.aad_like_tv;
      TextView aadLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (aadLikeTv == null) {
        break missingId;
      }

      id = R.id.aad_name;
      TextView aadName = ViewBindings.findChildViewById(rootView, id);
      if (aadName == null) {
        break missingId;
      }

      id = R.id.aad_rv;
      RecyclerView aadRv = ViewBindings.findChildViewById(rootView, id);
      if (aadRv == null) {
        break missingId;
      }

      id = R.id.aad_title;
      TextView aadTitle = ViewBindings.findChildViewById(rootView, id);
      if (aadTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the given view is not a LinearLayout.
      return new ActivityArticleDetailsBinding((LinearLayout) rootView, aadAddCommentParent,
          aadAddCommentTv, aadContentFl, aadContentRv, aadContentTv, aadDate, aadHead, aadLikeIv,
          aadLikeParent, aadLikeTv, aadName, aadRv, aadTitle);
    }
    // getResourceName turns the numeric id back into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
