/*
 * Wraps the activity_wxentry_new layout, which exposes no child views, so the binding carries only
 * its RelativeLayout root.
 */
package com.example.pktest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.pktest.R;

public final class ActivityWxentryNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityWxentryNewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxentryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxentryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same flow as the other bindings: parent supplies layout params, and addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wxentry_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxentryNewBinding bind(@NonNull View rootView) {
    // bind does no child lookups; it only rejects a null view and casts, so a root of any other
    // type fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWxentryNewBinding((RelativeLayout) rootView);
  }
}
