/*
 * Binds the dialog_paint layout: a LinearLayout root with four ImageView children and one DrawView
 * from the library's fkBase.weight package. inflate builds the tree and optionally attaches it,
 * then bind finds the five children in order and either returns the binding or throws naming the
 * first id it could not find.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.weight.DrawView;

public final class DialogPaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dpCancel;

  @NonNull
  public final ImageView dpDelete;

  /**
   * The view under dp_draw_view must be a DrawView; findChildViewById's generic result is cast on
   * assignment in bind, so any other type throws ClassCastException there.
   */
  @NonNull
  public final DrawView dpDrawView;

  @NonNull
  public final ImageView dpNext;

  @NonNull
  public final ImageView dpQuash;

  private DialogPaintBinding(@NonNull LinearLayout rootView, @NonNull ImageView dpCancel,
      @NonNull ImageView dpDelete, @NonNull DrawView dpDrawView, @NonNull ImageView dpNext,
      @NonNull ImageView dpQuash) {
    this.rootView = rootView;
    this.dpCancel = dpCancel;
    this.dpDelete = dpDelete;
    this.dpDrawView = dpDrawView;
    this.dpNext = dpNext;
    this.dpQuash = dpQuash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the addView below attaches when asked and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.dialog_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Order is dp_cancel, dp_delete, dp_draw_view, dp_next, dp_quash; if, say, dp_delete and
    // dp_next are both absent, the break after the second lookup leaves id at dp_delete and
    // dp_next is never checked.
    missingId: {
      id = R.id.dp_cancel;
      ImageView dpCancel = ViewBindings.findChildViewById(rootView, id);
      if (dpCancel == null) {
        break missingId;
      }

      id = R.id.dp_delete;
      ImageView dpDelete = ViewBindings.findChildViewById(rootView, id);
      if (dpDelete == null) {
        break missingId;
      }

      id = R.id.dp_draw_view;
      DrawView dpDrawView = ViewBindings.findChildViewById(rootView, id);
      if (dpDrawView == null) {
        break missingId;
      }

      id = R.id.dp_next;
      ImageView dpNext = ViewBindings.findChildViewById(rootView, id);
      if (dpNext == null) {
        break missingId;
      }

      id = R.id.dp_quash;
      ImageView dpQuash = ViewBindings.findChildViewById(rootView, id);
      if (dpQuash == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout.
      return new DialogPaintBinding((LinearLayout) rootView, dpCancel, dpDelete, dpDrawView, dpNext,
          dpQuash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
