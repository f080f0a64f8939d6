/*
 * Binds the item_article_details layout: a ConstraintLayout root holding text views, image views
 * and a LinearLayout group, all exposed as final public fields. inflate creates the view tree and
 * hands it to bind. bind resolves the nine children by ID and builds the binding only if every one
 * is found. Callers hold the instance and read the fields directly, and getRoot gives the top view
 * to attach.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemArticleDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iadContent;

  @NonNull
  public final ImageView iadContentIv;

  @NonNull
  public final TextView iadDate;

  @NonNull
  public final TextView iadDelete;

  /**
   * Typed as the Material ShapeableImageView; if the layout uses a different view class under
   * iad_head, the assignment in bind throws ClassCastException rather than failing the null check.
   */
  @NonNull
  public final ShapeableImageView iadHead;

  @NonNull
  public final TextView iadName;

  @NonNull
  public final ImageView iadSupportIv;

  @NonNull
  public final LinearLayout iadSupportParent;

  @NonNull
  public final TextView iadSupportTv;

  private ItemArticleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iadContent, @NonNull ImageView iadContentIv, @NonNull TextView iadDate,
      @NonNull TextView iadDelete, @NonNull ShapeableImageView iadHead, @NonNull TextView iadName,
      @NonNull ImageView iadSupportIv, @NonNull LinearLayout iadSupportParent,
      @NonNull TextView iadSupportTv) {
    this.rootView = rootView;
    this.iadContent = iadContent;
    this.iadContentIv = iadContentIv;
    this.iadDate = iadDate;
    this.iadDelete = iadDelete;
    this.iadHead = iadHead;
    this.iadName = iadName;
    this.iadSupportIv = iadSupportIv;
    this.iadSupportParent = iadSupportParent;
    this.iadSupportTv = iadSupportTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; passing true would make inflate
    // return the parent rather than this root, so attaching is done separately after inflation.
    View root = inflater.inflate(R.layout.item_article_details, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Lookups run in field order, so when several IDs are absent only the first is reported: with
    // iad_date and iad_delete both missing, the message names iad_date and iad_delete is never
    // checked.
    missingId: {
      id = R.id.iad_content;
      TextView iadContent = ViewBindings.findChildViewById(rootView, id);
      if (iadContent == null) {
        break missingId;
      }

      id = R.id.iad_content_iv;
      ImageView iadContentIv = ViewBindings.findChildViewById(rootView, id);
      if (iadContentIv == null) {
        break missingId;
      }

      id = R.id.iad_date;
      TextView iadDate = ViewBindings.findChildViewById(rootView, id);
      if (iadDate == null) {
        break missingId;
      }

      id = R.id.iad_delete;
      TextView iadDelete = ViewBindings.findChildViewById(rootView, id);
      if (iadDelete == null) {
        break missingId;
      }

      id = R.id.iad_head;
      ShapeableImageView iadHead = ViewBindings.findChildViewById(rootView, id);
      if (iadHead == null) {
        break missingId;
      }

      id = R.id.iad_name;
      TextView iadName = ViewBindings.findChildViewById(rootView, id);
      if (iadName == null) {
        break missingId;
      }

      id = R.id.iad_support_iv;
      ImageView iadSupportIv = ViewBindings.findChildViewById(rootView, id);
      if (iadSupportIv == null) {
        break missingId;
      }

      id = R.id.iad_support_parent;
      LinearLayout iadSupportParent = ViewBindings.findChildViewById(rootView, id);
      if (iadSupportParent == null) {
        break missingId;
      }

      id = R.id.iad_support_tv;
      TextView iadSupportTv = ViewBindings.findChildViewById(rootView, id);
      if (iadSupportTv == null) {
        break missingId;
      }

      // The root is cast, not looked up; a view tree whose root is not a ConstraintLayout throws
      // ClassCastException here after all children were found.
      return new ItemArticleDetailsBinding((ConstraintLayout) rootView, iadContent, iadContentIv,
          iadDate, iadDelete, iadHead, iadName, iadSupportIv, iadSupportParent, iadSupportTv);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry, so the
    // exception message names the layout ID that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
