/*
 * Binds the item_child_preview_template layout, exposing its two TextViews and its
 * ConstraintLayout root. inflate produces the tree and passes it to bind, which finds icpt_count
 * and then icpt_weight and creates the binding only when both exist.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemChildPreviewTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView icptCount;

  @NonNull
  public final TextView icptWeight;

  private ItemChildPreviewTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView icptCount, @NonNull TextView icptWeight) {
    this.rootView = rootView;
    this.icptCount = icptCount;
    this.icptWeight = icptWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root while a given parent still
    // shapes its layout params; attaching happens next, and a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_child_preview_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildPreviewTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // If icpt_count is missing the block exits at once, so icpt_weight is not checked and the
    // message names icpt_count even when both are absent.
    missingId: {
      id = R.id.icpt_count;
      TextView icptCount = ViewBindings.findChildViewById(rootView, id);
      if (icptCount == null) {
        break missingId;
      }

      id = R.id.icpt_weight;
      TextView icptWeight = ViewBindings.findChildViewById(rootView, id);
      if (icptWeight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemChildPreviewTemplateBinding((ConstraintLayout) rootView, icptCount, icptWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
