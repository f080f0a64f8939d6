/*
 * Binds the activity_ai_web_view layout, which has one required child, the FrameLayout ajwFl,
 * under a LinearLayout root. Both inflate overloads hand the inflated root to bind, which either
 * returns a complete binding or throws a NullPointerException naming ajw_fl.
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

public final class ActivityAiWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ajwFl;

  private ActivityAiWebViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ajwFl) {
    this.rootView = rootView;
    this.ajwFl = ajwFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes this call return the inflated root, not parent. That root is what bind takes,
    // and attaching it afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ai_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiWebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ajw_fl;
      FrameLayout ajwFl = ViewBindings.findChildViewById(rootView, id);
      if (ajwFl == null) {
        break missingId;
      }

      // Only ajw_fl is checked, so any LinearLayout root with a FrameLayout of that id under it
      // binds. Any other root class fails this cast.
      return new ActivityAiWebViewBinding((LinearLayout) rootView, ajwFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
