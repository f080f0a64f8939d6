/*
 * Binds the item_img layout, whose root is itself an AppCompatImageView with no children to look
 * up. inflate creates that view and passes it to bind. bind only checks for null and casts it.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.example.pklibrary.R;

public final class ItemImgBinding implements ViewBinding {
  /**
   * The whole layout is this single view, so it is both the root and the only bound view.
   */
  @NonNull
  private final AppCompatImageView rootView;

  private ItemImgBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false returns the image view itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBinding bind(@NonNull View rootView) {
    // With no children to search, a null root is the only failure case checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an AppCompatImageView.
    return new ItemImgBinding((AppCompatImageView) rootView);
  }
}
