/*
 * Binds the activity_js_web_view layout, a LinearLayout root with one FrameLayout under id ajw_fl.
 * inflate builds the tree, and bind checks for that FrameLayout before returning a binding that
 * exposes it.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityJsWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ajwFl;

  /**
   * Private, so a binding exists only after bind has found ajwFl, which keeps that field non-null.
   */
  private ActivityJsWebViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ajwFl) {
    this.rootView = rootView;
    this.ajwFl = ajwFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so root gets matching LayoutParams; attaching is left to addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_js_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ajw_fl;
      FrameLayout ajwFl = ViewBindings.findChildViewById(rootView, id);
      if (ajwFl == null) {
        break missingId;
      }

      return new ActivityJsWebViewBinding((LinearLayout) rootView, ajwFl);
    }
    // Reached only through the break above, so id is R.id.ajw_fl and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
