/*
 * Binds the item_home_rv layout, holding its ConstraintLayout root plus two TextViews and an
 * ImageView in final fields. The inflate overloads create the tree from R.layout.item_home_rv and
 * delegate to bind. bind looks up the three children and throws if any is missing.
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

public final class ItemHomeRvBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so no cast is needed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ihrDate;

  @NonNull
  public final ImageView ihrIv;

  @NonNull
  public final TextView ihrTitle;

  private ItemHomeRvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ihrDate,
      @NonNull ImageView ihrIv, @NonNull TextView ihrTitle) {
    this.rootView = rootView;
    this.ihrDate = ihrDate;
    this.ihrIv = ihrIv;
    this.ihrTitle = ihrTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, which is what bind expects.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRvBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ihr_date;
      // Because the lookup is generic, a view of another type under ihr_date causes a
      // ClassCastException here, not a null.
      TextView ihrDate = ViewBindings.findChildViewById(rootView, id);
      if (ihrDate == null) {
        break missingId;
      }

      id = R.id.ihr_iv;
      ImageView ihrIv = ViewBindings.findChildViewById(rootView, id);
      if (ihrIv == null) {
        break missingId;
      }

      id = R.id.ihr_title;
      TextView ihrTitle = ViewBindings.findChildViewById(rootView, id);
      if (ihrTitle == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a ConstraintLayout, or this cast throws.
      return new ItemHomeRvBinding((ConstraintLayout) rootView, ihrDate, ihrIv, ihrTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only ihr_title is absent, the message names the ihr_title id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
