/*
 * Binds item_fighting_matching: a ConstraintLayout root with two AppCompatImageViews and a
 * ShapeableImageView. The inflate overloads build the tree and pass it to bind. bind resolves
 * fighting_cancel, fighting_state_text and userHead in that order and keeps the current id, so the
 * first absent view is named in the NullPointerException it throws. bind constructs the binding
 * only when all three exist.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFightingMatchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fightingCancel;

  /**
   * Typed as AppCompatImageView, so bind requires the fighting_state_text view to be one.
   */
  @NonNull
  public final AppCompatImageView fightingStateText;

  @NonNull
  public final ShapeableImageView userHead;

  private ItemFightingMatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fightingCancel, @NonNull AppCompatImageView fightingStateText,
      @NonNull ShapeableImageView userHead) {
    this.rootView = rootView;
    this.fightingCancel = fightingCancel;
    this.fightingStateText = fightingStateText;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFightingMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFightingMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with the parent used only for layout params. addView
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fighting_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFightingMatchingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.fighting_cancel;
      AppCompatImageView fightingCancel = ViewBindings.findChildViewById(rootView, id);
      if (fightingCancel == null) {
        break missingId;
      }

      id = R.id.fighting_state_text;
      AppCompatImageView fightingStateText = ViewBindings.findChildViewById(rootView, id);
      if (fightingStateText == null) {
        break missingId;
      }

      // The fight item's binding also looks up R.id.userHead. R.id entries are shared across
      // layouts, and each binding searches only its own root's subtree.
      id = R.id.userHead;
      ShapeableImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      return new ItemFightingMatchingBinding((ConstraintLayout) rootView, fightingCancel,
          fightingStateText, userHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
