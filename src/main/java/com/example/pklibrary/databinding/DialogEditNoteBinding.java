/*
 * Binds the dialog_edit_note layout, a ConstraintLayout root, to typed fields for a close icon, a
 * note EditText, a save button text and a title. Each inflate overload inflates the layout and
 * passes it to bind. bind resolves four children in order and throws a NullPointerException naming
 * the first missing id. The denLayout field is not found by id; bind assigns the root itself to
 * it.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class DialogEditNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView denClose;

  /**
   * Refers to the same view as getRoot.
   */
  @NonNull
  public final ConstraintLayout denLayout;

  @NonNull
  public final EditText denNoteEdit;

  @NonNull
  public final TextView denSave;

  @NonNull
  public final TextView denTitle;

  private DialogEditNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView denClose, @NonNull ConstraintLayout denLayout,
      @NonNull EditText denNoteEdit, @NonNull TextView denSave, @NonNull TextView denTitle) {
    this.rootView = rootView;
    this.denClose = denClose;
    this.denLayout = denLayout;
    this.denNoteEdit = denNoteEdit;
    this.denSave = denSave;
    this.denTitle = denTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root. Attaching, if requested,
    // happens next.
    View root = inflater.inflate(R.layout.dialog_edit_note, parent, false);
    if (attachToParent) {
      // attachToParent may only be true with a non-null parent, since this call does not check it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNoteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.den_close;
      AppCompatImageView denClose = ViewBindings.findChildViewById(rootView, id);
      if (denClose == null) {
        break missingId;
      }

      // Here denLayout is taken from the root and not from a lookup, so no id is set and this step
      // cannot break out. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout denLayout = (ConstraintLayout) rootView;

      id = R.id.den_note_edit;
      EditText denNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (denNoteEdit == null) {
        break missingId;
      }

      id = R.id.den_save;
      TextView denSave = ViewBindings.findChildViewById(rootView, id);
      if (denSave == null) {
        break missingId;
      }

      id = R.id.den_title;
      TextView denTitle = ViewBindings.findChildViewById(rootView, id);
      if (denTitle == null) {
        break missingId;
      }

      // The repeated cast applies to the same object already cast for denLayout, so it does not
      // fail at this point.
      return new DialogEditNoteBinding((ConstraintLayout) rootView, denClose, denLayout, denNoteEdit,
          denSave, denTitle);
    }
    // id is the failing lookup. If den_save is absent, den_close and den_note_edit were found and
    // the message names den_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
