/*
 * Gives typed access to the hobby_dialog layout: a BLLinearLayout root with two BLTextViews, a
 * TextView and a RecyclerView inside it. Both inflate overloads create the tree and hand its root
 * to bind. bind resolves the four children in a fixed order and throws on the first one that is
 * missing. All fields are final and set once in the private constructor.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class HobbyDialogBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView dialogCancel;

  @NonNull
  public final BLTextView dialogConfirm;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView recycler;

  private HobbyDialogBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView dialogCancel,
      @NonNull BLTextView dialogConfirm, @NonNull TextView dialogTitle,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogTitle = dialogTitle;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HobbyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HobbyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the BLLinearLayout root needed by bind, while a
    // non-null parent still supplies layout params. Attaching happens afterwards by addView, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.hobby_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds dialog_cancel, dialog_confirm, dialog_title and
   * recycler. The root itself must be a BLLinearLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static HobbyDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      BLTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      BLTextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast runs only after all four lookups pass, so a missing child is reported before a
      // wrong root type.
      return new HobbyDialogBinding((BLLinearLayout) rootView, dialogCancel, dialogConfirm,
          dialogTitle, recycler);
    }
    // Example: if dialog_cancel is found but dialog_confirm is not, id holds R.id.dialog_confirm,
    // and dialog_title and recycler are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
