/*
 * Binds item_quiz: bind finds a LinearLayout under iq_btn and a TextView under iq_name inside a
 * LinearLayout root. It returns them in an immutable holder, or throws naming the first id it
 * could not find. inflate is the usual entry point and always finishes through bind.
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

public final class ItemQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * iqBtn is typed as LinearLayout, so the view under iq_btn must be a LinearLayout or the cast in
   * bind fails.
   */
  @NonNull
  public final LinearLayout iqBtn;

  @NonNull
  public final TextView iqName;

  private ItemQuizBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout iqBtn,
      @NonNull TextView iqName) {
    this.rootView = rootView;
    this.iqBtn = iqBtn;
    this.iqName = iqName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; attachment, if requested, is done by addView on parent.
    View root = inflater.inflate(R.layout.item_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return to report its id.
    int id;
    missingId: {
      id = R.id.iq_btn;
      LinearLayout iqBtn = ViewBindings.findChildViewById(rootView, id);
      if (iqBtn == null) {
        break missingId;
      }

      id = R.id.iq_name;
      TextView iqName = ViewBindings.findChildViewById(rootView, id);
      if (iqName == null) {
        break missingId;
      }

      // Built only after both lookups succeed; if iq_btn is absent, iq_name is never checked and
      // the error names iq_btn.
      return new ItemQuizBinding((LinearLayout) rootView, iqBtn, iqName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
