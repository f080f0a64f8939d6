/*
 * Binds the dialog_guide layout, a LinearLayout root with two required ImageView children. inflate
 * builds the tree, attaches it to a parent if asked, and passes it to bind, which finds both
 * children and builds the binding or throws naming the missing one.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dgClose;

  @NonNull
  public final ImageView dgIv;

  private DialogGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView dgClose,
      @NonNull ImageView dgIv) {
    this.rootView = rootView;
    this.dgClose = dgClose;
    this.dgIv = dgIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the explicit
    // addView does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // dg_close is looked up before dg_iv, so if both are absent the error names dg_close and dg_iv
    // is never checked.
    missingId: {
      id = R.id.dg_close;
      ImageView dgClose = ViewBindings.findChildViewById(rootView, id);
      if (dgClose == null) {
        break missingId;
      }

      id = R.id.dg_iv;
      ImageView dgIv = ViewBindings.findChildViewById(rootView, id);
      if (dgIv == null) {
        break missingId;
      }

      return new DialogGuideBinding((LinearLayout) rootView, dgClose, dgIv);
    }
    // getResourceName turns the int id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
