/*
 * Binds the item_forum layout, exposing its ConstraintLayout root and thirteen children as final
 * public fields. The children are seven TextViews, two ImageViews, one ShapeableImageView, two
 * LinearLayouts and a RecyclerView. inflate builds the tree from R.layout.item_forum and hands it
 * to bind, and bind can also take a view that was inflated elsewhere. Every field is set once in
 * the private constructor, so a binding either holds all thirteen children or is never created.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemForumBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemIfComments;

  @NonNull
  public final LinearLayout itemIfCommentsParent;

  @NonNull
  public final TextView itemIfDate;

  @NonNull
  public final ImageView itemIfDelete;

  @NonNull
  public final ShapeableImageView itemIfHead;

  @NonNull
  public final TextView itemIfLike;

  @NonNull
  public final ImageView itemIfLikeIv;

  @NonNull
  public final LinearLayout itemIfLikeParent;

  @NonNull
  public final TextView itemIfLook;

  @NonNull
  public final TextView itemIfName;

  @NonNull
  public final TextView itemIfScore;

  @NonNull
  public final TextView itemIfTitle;

  /**
   * Only the reference is held; nothing in this class configures this RecyclerView.
   */
  @NonNull
  public final RecyclerView itemIfUserImgParent;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The arguments are
   * in the same order as the fields they fill.
   */
  private ItemForumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemIfComments,
      @NonNull LinearLayout itemIfCommentsParent, @NonNull TextView itemIfDate,
      @NonNull ImageView itemIfDelete, @NonNull ShapeableImageView itemIfHead,
      @NonNull TextView itemIfLike, @NonNull ImageView itemIfLikeIv,
      @NonNull LinearLayout itemIfLikeParent, @NonNull TextView itemIfLook,
      @NonNull TextView itemIfName, @NonNull TextView itemIfScore, @NonNull TextView itemIfTitle,
      @NonNull RecyclerView itemIfUserImgParent) {
    this.rootView = rootView;
    this.itemIfComments = itemIfComments;
    this.itemIfCommentsParent = itemIfCommentsParent;
    this.itemIfDate = itemIfDate;
    this.itemIfDelete = itemIfDelete;
    this.itemIfHead = itemIfHead;
    this.itemIfLike = itemIfLike;
    this.itemIfLikeIv = itemIfLikeIv;
    this.itemIfLikeParent = itemIfLikeParent;
    this.itemIfLook = itemIfLook;
    this.itemIfName = itemIfName;
    this.itemIfScore = itemIfScore;
    this.itemIfTitle = itemIfTitle;
    this.itemIfUserImgParent = itemIfUserImgParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout's own root rather than parent. The attach
    // step is then done by hand below. A true attachToParent with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.item_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_if_comments;
      // findChildViewById is generic, so if the view under this id is not a TextView, the
      // assignment throws ClassCastException instead of yielding null.
      TextView itemIfComments = ViewBindings.findChildViewById(rootView, id);
      if (itemIfComments == null) {
        break missingId;
      }

      id = R.id.item_if_comments_parent;
      LinearLayout itemIfCommentsParent = ViewBindings.findChildViewById(rootView, id);
      if (itemIfCommentsParent == null) {
        break missingId;
      }

      id = R.id.item_if_date;
      TextView itemIfDate = ViewBindings.findChildViewById(rootView, id);
      if (itemIfDate == null) {
        break missingId;
      }

      id = R.id.item_if_delete;
      ImageView itemIfDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemIfDelete == null) {
        break missingId;
      }

      id = R.id.item_if_head;
      // The same type rule applies: the view under this id must be a ShapeableImageView, not just
      // any ImageView.
      ShapeableImageView itemIfHead = ViewBindings.findChildViewById(rootView, id);
      if (itemIfHead == null) {
        break missingId;
      }

      id = R.id.item_if_like;
      TextView itemIfLike = ViewBindings.findChildViewById(rootView, id);
      if (itemIfLike == null) {
        break missingId;
      }

      id = R.id.item_if_like_iv;
      ImageView itemIfLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIfLikeIv == null) {
        break missingId;
      }

      id = R.id.item_if_like_parent;
      LinearLayout itemIfLikeParent = ViewBindings.findChildViewById(rootView, id);
      if (itemIfLikeParent == null) {
        break missingId;
      }

      id = R.id.item_if_look;
      TextView itemIfLook = ViewBindings.findChildViewById(rootView, id);
      if (itemIfLook == null) {
        break missingId;
      }

      id = R.id.item_if_name;
      TextView itemIfName = ViewBindings.findChildViewById(rootView, id);
      if (itemIfName == null) {
        break missingId;
      }

      id = R.id.item_if_score;
      TextView itemIfScore = ViewBindings.findChildViewById(rootView, id);
      if (itemIfScore == null) {
        break missingId;
      }

      id = R.id.item_if_title;
      TextView itemIfTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemIfTitle == null) {
        break missingId;
      }

      id = R.id.item_if_user_img_parent;
      // This is the last lookup; reaching the return below means no check broke out of the block.
      RecyclerView itemIfUserImgParent = ViewBindings.findChildViewById(rootView, id);
      if (itemIfUserImgParent == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemForumBinding((ConstraintLayout) rootView, itemIfComments, itemIfCommentsParent,
          itemIfDate, itemIfDelete, itemIfHead, itemIfLike, itemIfLikeIv, itemIfLikeParent,
          itemIfLook, itemIfName, itemIfScore, itemIfTitle, itemIfUserImgParent);
    }
    // getResourceName yields a qualified name such as one ending in id/item_if_date. This turns
    // the integer id left by the failed lookup into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
