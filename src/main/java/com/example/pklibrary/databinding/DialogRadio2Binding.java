/*
 * Binds the dialog_radio_2 layout, a ConstraintLayout root with three TextViews and one Spinner.
 * inflate creates the tree and attaches it only on request, then bind resolves the four children
 * in order and throws with the resource name of the first missing one.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class DialogRadio2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dr2Cancel;

  @NonNull
  public final TextView dr2Confirm;

  /**
   * Held as a Spinner; the view under dr2_lv must be a Spinner or the generic lookup result fails
   * its cast on assignment in bind.
   */
  @NonNull
  public final Spinner dr2Lv;

  @NonNull
  public final TextView dr2Title;

  private DialogRadio2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView dr2Cancel,
      @NonNull TextView dr2Confirm, @NonNull Spinner dr2Lv, @NonNull TextView dr2Title) {
    this.rootView = rootView;
    this.dr2Cancel = dr2Cancel;
    this.dr2Confirm = dr2Confirm;
    this.dr2Lv = dr2Lv;
    this.dr2Title = dr2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadio2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to the addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_radio_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadio2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A null lookup breaks out with id still set to that view, so only the first missing one of
    // dr2_cancel, dr2_confirm, dr2_lv and dr2_title is reported.
    missingId: {
      id = R.id.dr2_cancel;
      TextView dr2Cancel = ViewBindings.findChildViewById(rootView, id);
      if (dr2Cancel == null) {
        break missingId;
      }

      id = R.id.dr2_confirm;
      TextView dr2Confirm = ViewBindings.findChildViewById(rootView, id);
      if (dr2Confirm == null) {
        break missingId;
      }

      id = R.id.dr2_lv;
      Spinner dr2Lv = ViewBindings.findChildViewById(rootView, id);
      if (dr2Lv == null) {
        break missingId;
      }

      id = R.id.dr2_title;
      TextView dr2Title = ViewBindings.findChildViewById(rootView, id);
      if (dr2Title == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout.
      return new DialogRadio2Binding((ConstraintLayout) rootView, dr2Cancel, dr2Confirm, dr2Lv,
          dr2Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
