/*
 * Wraps the dialog_enhance_noitce layout, whose root LinearLayout is itself the only exposed view:
 * inflate builds the tree and bind just casts it, with no child lookups.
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

public final class DialogEnhanceNoitceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotice;

  private DialogEnhanceNoitceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotice) {
    this.rootView = rootView;
    this.llNotice = llNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnhanceNoitceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnhanceNoitceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enhance_noitce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnhanceNoitceBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check turns one into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llNotice and rootView end up as the same object; a root of any other type throws
    // ClassCastException here.
    LinearLayout llNotice = (LinearLayout) rootView;

    return new DialogEnhanceNoitceBinding((LinearLayout) rootView, llNotice);
  }
}
