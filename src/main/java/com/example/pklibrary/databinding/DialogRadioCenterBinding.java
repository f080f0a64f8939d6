/*
 * Wraps the dialog_radio_center layout, whose root is a LinearLayout with no child views held, so
 * the binding gives access to the root alone; both inflate methods end in bind, which checks for
 * null and casts.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.pklibrary.R;

public final class DialogRadioCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogRadioCenterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadioCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_radio_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioCenterBinding bind(@NonNull View rootView) {
    // Rejects a null view up front, since there are no child lookups here that would fail first;
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogRadioCenterBinding((LinearLayout) rootView);
  }
}
