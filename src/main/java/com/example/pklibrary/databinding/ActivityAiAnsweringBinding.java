/*
 * Binds the activity_ai_answering layout, whose only required child is the FrameLayout aaaFl under
 * a LinearLayout root. inflate builds the views and bind checks that child, throwing a
 * NullPointerException that names aaa_fl if it is absent.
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

public final class ActivityAiAnsweringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aaaFl;

  private ActivityAiAnsweringBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout aaaFl) {
    this.rootView = rootView;
    this.aaaFl = aaaFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAnsweringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAnsweringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, so bind
    // gets the layout's own root. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_answering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAnsweringBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.aaa_fl;
      FrameLayout aaaFl = ViewBindings.findChildViewById(rootView, id);
      if (aaaFl == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityAiAnsweringBinding((LinearLayout) rootView, aaaFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
