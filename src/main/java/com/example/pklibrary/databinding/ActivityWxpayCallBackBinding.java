/*
 * Binds the activity_wxpay_call_back layout: a RelativeLayout root and a single
 * CircularProgressBar, loading_progress. Both inflate paths inflate the layout and pass its root
 * to bind. bind resolves the bar by id and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.weight.CircularProgressBar;

public final class ActivityWxpayCallBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CircularProgressBar, so the view with id loading_progress must be of that class.
   * Otherwise the assignment after the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressBar loadingProgress;

  private ActivityWxpayCallBackBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBar loadingProgress) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpayCallBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayCallBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the binding wraps the layout's own root rather than the parent. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_wxpay_call_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxpayCallBackBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.loading_progress;
      CircularProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new ActivityWxpayCallBackBinding((RelativeLayout) rootView, loadingProgress);
    }
    // Reached only through the break, so id still holds R.id.loading_progress and the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
