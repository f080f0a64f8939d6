/*
 * Binds the activity_acquire_new_result layout to its LinearLayout root and one BLTextView,
 * tvStudy. inflate builds the tree and calls bind, which returns an instance only when tvStudy is
 * found.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLTextView;

public final class ActivityAcquireNewResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvStudy;

  private ActivityAcquireNewResultBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvStudy) {
    this.rootView = rootView;
    this.tvStudy = tvStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcquireNewResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcquireNewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_acquire_new_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcquireNewResultBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: the check is inline, and a failure always
    // names tv_study.
    int id = R.id.tv_study;
    BLTextView tvStudy = ViewBindings.findChildViewById(rootView, id);
    if (tvStudy == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
    return new ActivityAcquireNewResultBinding((LinearLayout) rootView, tvStudy);
  }
}
