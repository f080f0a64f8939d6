/*
 * Binds the dialog_2_button layout to a LinearLayout root and four TextViews: title, content,
 * cancel and confirm. Each inflate overload inflates the layout and passes it to bind, which finds
 * the four children in order and builds the binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class Dialog2ButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView d2bCancel;

  @NonNull
  public final TextView d2bConfirm;

  @NonNull
  public final TextView d2bContent;

  @NonNull
  public final TextView d2bTitle;

  private Dialog2ButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView d2bCancel,
      @NonNull TextView d2bConfirm, @NonNull TextView d2bContent, @NonNull TextView d2bTitle) {
    this.rootView = rootView;
    this.d2bCancel = d2bCancel;
    this.d2bConfirm = d2bConfirm;
    this.d2bContent = d2bContent;
    this.d2bTitle = d2bTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog2ButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog2ButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind receives the layout root and not the parent.
    // Attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.dialog_2_button, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true, because parent is not
      // checked before use.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog2ButtonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.d2b_cancel;
      TextView d2bCancel = ViewBindings.findChildViewById(rootView, id);
      if (d2bCancel == null) {
        break missingId;
      }

      id = R.id.d2b_confirm;
      TextView d2bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (d2bConfirm == null) {
        break missingId;
      }

      id = R.id.d2b_content;
      TextView d2bContent = ViewBindings.findChildViewById(rootView, id);
      if (d2bContent == null) {
        break missingId;
      }

      id = R.id.d2b_title;
      TextView d2bTitle = ViewBindings.findChildViewById(rootView, id);
      if (d2bTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new Dialog2ButtonBinding((LinearLayout) rootView, d2bCancel, d2bConfirm, d2bContent,
          d2bTitle);
    }
    // id is the value set just before the failing lookup. For example, if d2b_content is missing,
    // the message names d2b_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
