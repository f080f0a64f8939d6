/*
 * Binds the activity_ctb layout, whose single required child is a FrameLayout with id ac_fl, to a
 * LinearLayout root; inflate delegates to bind, which throws if that child is absent.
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

public final class ActivityCtbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout acFl;

  /**
   * Only bind calls this, once acFl has been found.
   */
  private ActivityCtbBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout acFl) {
    this.rootView = rootView;
    this.acFl = acFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCtbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCtbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the returned view; a requested attach then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_ctb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCtbBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure here always reports ac_fl.
    missingId: {
      id = R.id.ac_fl;
      FrameLayout acFl = ViewBindings.findChildViewById(rootView, id);
      if (acFl == null) {
        break missingId;
      }

      return new ActivityCtbBinding((LinearLayout) rootView, acFl);
    }
    // Converts the missing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
