/*
 * Inflates or binds the layout_operate_windows layout and exposes tv_copy, tv_line and tv_marked
 * with the LinearLayout root. bind checks the three ids in that order and throws on the first
 * missing one, so the private constructor only receives found views.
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

public final class LayoutOperateWindowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopy;

  /**
   * Typed as plain View, so any view class with the tv_line id is accepted; no TextView methods
   * are available through this field.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvMarked;

  private LayoutOperateWindowsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy,
      @NonNull View tvLine, @NonNull TextView tvMarked) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvLine = tvLine;
    this.tvMarked = tvMarked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_operate_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperateWindowsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_line;
      // Because the target type is View, this assignment cannot fail with ClassCastException,
      // unlike the TextView lookups around it.
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_marked;
      TextView tvMarked = ViewBindings.findChildViewById(rootView, id);
      if (tvMarked == null) {
        break missingId;
      }

      return new LayoutOperateWindowsBinding((LinearLayout) rootView, tvCopy, tvLine, tvMarked);
    }
    // Reached only by a break; with tv_copy present but tv_line absent, id holds tv_line and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
