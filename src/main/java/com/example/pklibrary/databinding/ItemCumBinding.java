/*
 * Binds the item_cum layout, a LinearLayout root with a RecyclerView and a title TextView. inflate
 * creates the view tree and passes it to bind, which requires both children and throws a
 * NullPointerException naming the first absent ID.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemCumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView icRv;

  @NonNull
  public final TextView icTitle;

  private ItemCumBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView icRv,
      @NonNull TextView icTitle) {
    this.rootView = rootView;
    this.icRv = icRv;
    this.icTitle = icTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is this root; a non-null parent still sets its layout
    // params, and it is attached just below only when asked.
    View root = inflater.inflate(R.layout.item_cum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // ic_rv is checked before ic_title, so if both are absent the message names ic_rv.
    missingId: {
      id = R.id.ic_rv;
      RecyclerView icRv = ViewBindings.findChildViewById(rootView, id);
      if (icRv == null) {
        break missingId;
      }

      id = R.id.ic_title;
      TextView icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }

      // Both children exist here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemCumBinding((LinearLayout) rootView, icRv, icTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
