/*
 * Turns the activity_address_list layout into typed view references. The inflate overloads build
 * the views from the layout resource and pass the root to bind. bind finds the RecyclerView
 * recycler and the BLTextView tvAdd under that root and stores them, with the root, in a new
 * instance whose fields never change. If a child is missing, construction stops with a
 * NullPointerException that names its resource, so a caller either gets every field set or no
 * object.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLTextView;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BLTextView tvAdd;

  private ActivityAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull BLTextView tvAdd) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so this call returns the inflated root rather than
    // parent, and that root is what bind needs. The view is then attached on its own line, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_add;
      BLTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null. The cast throws ClassCastException if
      // the supplied root is not a LinearLayout.
      return new ActivityAddressListBinding((LinearLayout) rootView, recycler, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
