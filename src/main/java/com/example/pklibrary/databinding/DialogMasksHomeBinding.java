/*
 * Binds the dialog_masks_home layout, exposing a ConstraintLayout root and one required TextView;
 * inflate creates the tree and optionally attaches it before bind resolves the child.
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

public final class DialogMasksHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dmhTv;

  private DialogMasksHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dmhTv) {
    this.rootView = rootView;
    this.dmhTv = dmhTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMasksHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMasksHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_masks_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMasksHomeBinding bind(@NonNull View rootView) {
    TextView dmhTv = ViewBindings.findChildViewById(rootView, R.id.dmh_tv);
    if (dmhTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dmh_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only after dmh_tv is found; a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new DialogMasksHomeBinding((ConstraintLayout) rootView, dmhTv);
  }
}
