/*
 * Binds the dialog_list_common layout, whose root is a BLLinearLayout from the
 * com.noober.background package and whose only required child is a RecyclerView. inflate hands the
 * built tree to bind, which finds that child or throws with its resource name.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLLinearLayout;

public final class DialogListCommonBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RecyclerView dialogRecyclerView;

  private DialogListCommonBinding(@NonNull BLLinearLayout rootView,
      @NonNull RecyclerView dialogRecyclerView) {
    this.rootView = rootView;
    this.dialogRecyclerView = dialogRecyclerView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListCommonBinding bind(@NonNull View rootView) {
    RecyclerView dialogRecyclerView = ViewBindings.findChildViewById(rootView, R.id.dialog_recycler_view);
    // A missing child fails fast with the resource name instead of yielding a binding with a null
    // field.
    if (dialogRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialog_recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // bind expects the root to be a BLLinearLayout; a plain LinearLayout or any other view throws
    // ClassCastException here.
    return new DialogListCommonBinding((BLLinearLayout) rootView, dialogRecyclerView);
  }
}
