/*
 * Binds the dialog_list_center layout, exposing its LinearLayout root and one required
 * RecyclerView child; inflate creates and optionally attaches the tree, then bind resolves the
 * child or fails with its resource name.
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

public final class DialogListCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dlcRv;

  private DialogListCenterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dlcRv) {
    this.rootView = rootView;
    this.dlcRv = dlcRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent; addView then
    // attaches only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_list_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListCenterBinding bind(@NonNull View rootView) {
    // With a single required child no id variable or labeled block is needed; the id goes straight
    // into the lookup and the error message.
    RecyclerView dlcRv = ViewBindings.findChildViewById(rootView, R.id.dlc_rv);
    if (dlcRv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dlc_rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only after dlc_rv is found; a root that is not a LinearLayout throws
    // ClassCastException here.
    return new DialogListCenterBinding((LinearLayout) rootView, dlcRv);
  }
}
