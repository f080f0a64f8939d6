/*
 * Binds the dialog_masks layout, exposing a RelativeLayout root and one required ImageView;
 * inflate builds the tree, attaches it if asked, and delegates to bind.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class DialogMasksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dmIv;

  private DialogMasksBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dmIv) {
    this.rootView = rootView;
    this.dmIv = dmIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through the addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_masks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMasksBinding bind(@NonNull View rootView) {
    // A null result means no view with the dm_iv id sits under rootView, and the method throws
    // with its resource name instead of building a binding.
    ImageView dmIv = ViewBindings.findChildViewById(rootView, R.id.dm_iv);
    if (dmIv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dm_iv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root given to bind to be a RelativeLayout.
    return new DialogMasksBinding((RelativeLayout) rootView, dmIv);
  }
}
