/*
 * Binds the activity_error_question layout, whose only bound view is its ConstraintLayout root, so
 * the binding carries no child fields. bind does no lookups, only a null check and a cast.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.pklibrary.R;

public final class ActivityErrorQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityErrorQuestionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through the addView below, never by the inflater. A true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.activity_error_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorQuestionBinding bind(@NonNull View rootView) {
    // No child lookup would otherwise touch rootView, and casting null succeeds in Java. So this
    // check is what stops a binding being built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityErrorQuestionBinding((ConstraintLayout) rootView);
  }
}
