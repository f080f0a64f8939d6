/*
 * Binds the fragment_information layout: inflate builds the tree and passes its root to bind,
 * which fetches an ImageView and a TextView by id before building the binding. The root must be a
 * NestedScrollView, since bind casts it after both lookups succeed.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class FragmentInformationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView fiIv;

  @NonNull
  public final TextView fiTv;

  private FragmentInformationBinding(@NonNull NestedScrollView rootView, @NonNull ImageView fiIv,
      @NonNull TextView fiTv) {
    this.rootView = rootView;
    this.fiIv = fiIv;
    this.fiTv = fiTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout's own root; parent, if given, only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // Lookups run fi_iv first, then fi_tv, so when both are absent the exception names fi_iv.
      id = R.id.fi_iv;
      ImageView fiIv = ViewBindings.findChildViewById(rootView, id);
      if (fiIv == null) {
        break missingId;
      }

      id = R.id.fi_tv;
      TextView fiTv = ViewBindings.findChildViewById(rootView, id);
      if (fiTv == null) {
        break missingId;
      }

      return new FragmentInformationBinding((NestedScrollView) rootView, fiIv, fiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
