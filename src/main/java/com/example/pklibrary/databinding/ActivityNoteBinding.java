/*
 * Wraps the view tree of the activity_note layout and exposes four required child views as typed
 * fields. inflate builds the tree and hands it to bind, which looks up each id below the root and
 * either constructs the binding or throws naming the first id it could not find.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CheckedTextView tvDefaultShow;

  @NonNull
  public final CheckedTextView tvNoteShow;

  /**
   * Private so instances come only from bind, after all four lookups have succeeded.
   */
  private ActivityNoteBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull FrameLayout frame, @NonNull CheckedTextView tvDefaultShow,
      @NonNull CheckedTextView tvNoteShow) {
    this.rootView = rootView;
    this.back = back;
    this.frame = frame;
    this.tvDefaultShow = tvDefaultShow;
    this.tvNoteShow = tvNoteShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the view that was not found. back
    // is checked first, so it is reported first.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.tv_default_show;
      CheckedTextView tvDefaultShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultShow == null) {
        break missingId;
      }

      id = R.id.tv_note_show;
      CheckedTextView tvNoteShow = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteShow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityNoteBinding((LinearLayout) rootView, back, frame, tvDefaultShow,
          tvNoteShow);
    }
    // A missing frame, for example, yields a message ending in ":id/frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
