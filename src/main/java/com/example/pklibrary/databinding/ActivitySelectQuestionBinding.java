/*
 * Binds the three required TextViews of the activity_select_question layout to fields on a
 * LinearLayout root. inflate creates the tree and passes it to bind, and bind can also take a tree
 * that already exists. If any of the three lookups fails, bind throws a NullPointerException
 * naming that view instead of returning a binding.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivitySelectQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asqPd;

  @NonNull
  public final TextView asqTk;

  @NonNull
  public final TextView asqXz;

  private ActivitySelectQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView asqPd,
      @NonNull TextView asqTk, @NonNull TextView asqXz) {
    this.rootView = rootView;
    this.asqPd = asqPd;
    this.asqTk = asqTk;
    this.asqXz = asqXz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent, if given, set layout params; attaching happens
    // only below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a failure at asq_tk, for example, reports asq_tk even
    // though asq_pd was found.
    missingId: {
      id = R.id.asq_pd;
      TextView asqPd = ViewBindings.findChildViewById(rootView, id);
      if (asqPd == null) {
        break missingId;
      }

      id = R.id.asq_tk;
      TextView asqTk = ViewBindings.findChildViewById(rootView, id);
      if (asqTk == null) {
        break missingId;
      }

      id = R.id.asq_xz;
      TextView asqXz = ViewBindings.findChildViewById(rootView, id);
      if (asqXz == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs a LinearLayout root.
      return new ActivitySelectQuestionBinding((LinearLayout) rootView, asqPd, asqTk, asqXz);
    }
    // Entered only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
