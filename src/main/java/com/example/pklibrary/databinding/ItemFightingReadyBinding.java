/*
 * Wraps the item_fighting_ready layout so callers get its ConstraintLayout root and three image
 * children as typed final fields instead of searching the tree themselves. Both inflate overloads
 * build the view tree and pass it to bind. bind can also be called alone on a view that already
 * exists. A binding is complete once built: if any required child is absent, bind throws rather
 * than returning a partly filled object.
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

public final class ItemFightingReadyBinding implements ViewBinding {
  /**
   * Kept as the concrete layout type so getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fightingVsImg;

  @NonNull
  public final ShapeableImageView readyOtherHead;

  @NonNull
  public final ShapeableImageView readyUserHead;

  private ItemFightingReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fightingVsImg, @NonNull ShapeableImageView readyOtherHead,
      @NonNull ShapeableImageView readyUserHead) {
    this.rootView = rootView;
    this.fightingVsImg = fightingVsImg;
    this.readyOtherHead = readyOtherHead;
    this.readyUserHead = readyUserHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFightingReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFightingReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while parent
    // still supplies layout params. If attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_fighting_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFightingReadyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fighting_vsImg;
      AppCompatImageView fightingVsImg = ViewBindings.findChildViewById(rootView, id);
      if (fightingVsImg == null) {
        break missingId;
      }

      id = R.id.ready_otherHead;
      ShapeableImageView readyOtherHead = ViewBindings.findChildViewById(rootView, id);
      if (readyOtherHead == null) {
        break missingId;
      }

      id = R.id.ready_userHead;
      ShapeableImageView readyUserHead = ViewBindings.findChildViewById(rootView, id);
      if (readyUserHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemFightingReadyBinding((ConstraintLayout) rootView, fightingVsImg,
          readyOtherHead, readyUserHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if fighting_vsImg is found but ready_otherHead is absent, id still holds
    // R.id.ready_otherHead, so that entry's full resource name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
