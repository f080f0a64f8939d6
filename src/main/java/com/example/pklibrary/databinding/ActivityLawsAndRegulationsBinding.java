/*
 * Binds the activity_laws_and_regulations layout: a LinearLayout root with a RecyclerView under id
 * alar_rv, which bind requires and exposes as alarRv. Both inflate overloads end in bind.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityLawsAndRegulationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alarRv;

  /**
   * Only bind calls this, once alarRv has been found, so the field is never null.
   */
  private ActivityLawsAndRegulationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alarRv) {
    this.rootView = rootView;
    this.alarRv = alarRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawsAndRegulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawsAndRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives root LayoutParams of the parent's type without
    // attaching it. Attaching happens in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_laws_and_regulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawsAndRegulationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alar_rv;
      RecyclerView alarRv = ViewBindings.findChildViewById(rootView, id);
      if (alarRv == null) {
        break missingId;
      }

      // The RecyclerView is handed over as found; this binding sets no adapter or layout manager
      // on it.
      return new ActivityLawsAndRegulationsBinding((LinearLayout) rootView, alarRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
