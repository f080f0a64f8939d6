/*
 * Binds the activity_knowledge_law layout, whose LinearLayout root must contain a FrameLayout with
 * id akl_fl. bind verifies that view and builds the binding, and both inflate overloads go through
 * bind.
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

public final class ActivityKnowledgeLawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aklFl;

  private ActivityKnowledgeLawBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout aklFl) {
    this.rootView = rootView;
    this.aklFl = aklFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeLawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached, and its own layout_ attributes get
    // no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeLawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_knowledge_law, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeLawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.akl_fl;
      FrameLayout aklFl = ViewBindings.findChildViewById(rootView, id);
      if (aklFl == null) {
        break missingId;
      }

      return new ActivityKnowledgeLawBinding((LinearLayout) rootView, aklFl);
    }
    // Runs only when akl_fl was not found; getResourceName turns the numeric id into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
