/*
 * Exposes the nine views of the dialog_update layout under a FrameLayout root: three
 * RelativeLayouts, a LinearLayout, two ImageViews and three TextViews. Creation goes through
 * inflate, which delegates to bind, or straight to bind with a view inflated elsewhere. bind looks
 * up every child id in the order the fields are declared and constructs the binding once all nine
 * are found. A caller therefore either gets every reference non-null or gets an exception.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageRocket;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RelativeLayout outrl;

  @NonNull
  public final ImageView put;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toDownloadTv;

  @NonNull
  public final TextView toast;

  private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageRocket,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout llRoot,
      @NonNull RelativeLayout outrl, @NonNull ImageView put, @NonNull RelativeLayout rl,
      @NonNull TextView title, @NonNull TextView toDownloadTv, @NonNull TextView toast) {
    this.rootView = rootView;
    this.imageRocket = imageRocket;
    this.linearLayout = linearLayout;
    this.llRoot = llRoot;
    this.outrl = outrl;
    this.put = put;
    this.rl = rl;
    this.title = title;
    this.toDownloadTv = toDownloadTv;
    this.toast = toast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a detached tree; the caller attaches getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent for its layout params, then attached only if asked;
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run from image_rocket to toast, and the first absent one stops the chain; if both
    // put and toast are missing, the exception names put and toast is never searched.
    missingId: {
      id = R.id.image_rocket;
      ImageView imageRocket = ViewBindings.findChildViewById(rootView, id);
      if (imageRocket == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.outrl;
      RelativeLayout outrl = ViewBindings.findChildViewById(rootView, id);
      if (outrl == null) {
        break missingId;
      }

      id = R.id.put;
      ImageView put = ViewBindings.findChildViewById(rootView, id);
      if (put == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_download_tv;
      TextView toDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (toDownloadTv == null) {
        break missingId;
      }

      id = R.id.toast;
      TextView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens last, after every child is confirmed present.
      return new DialogUpdateBinding((FrameLayout) rootView, imageRocket, linearLayout, llRoot,
          outrl, put, rl, title, toDownloadTv, toast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
