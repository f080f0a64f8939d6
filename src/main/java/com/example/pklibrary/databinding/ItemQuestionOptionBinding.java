/*
 * Binds the item_question_option layout: bind finds item_question_content and item_question_xh as
 * TextViews under a LinearLayout root, and also exposes that root a second time as llRoot. llRoot
 * and getRoot() refer to the same object, so changes made through one show through the other.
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

public final class ItemQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemQuestionContent;

  @NonNull
  public final TextView itemQuestionXh;

  /**
   * Not looked up by id: it is the root itself, so llRoot == getRoot() for every instance.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ItemQuestionOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemQuestionContent, @NonNull TextView itemQuestionXh,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.itemQuestionContent = itemQuestionContent;
    this.itemQuestionXh = itemQuestionXh;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root; parent, if given, supplies
    // LayoutParams and receives the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionOptionBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return to report its id.
    int id;
    missingId: {
      id = R.id.item_question_content;
      TextView itemQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionContent == null) {
        break missingId;
      }

      id = R.id.item_question_xh;
      TextView itemQuestionXh = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionXh == null) {
        break missingId;
      }

      // Taken from rootView instead of a lookup because findChildViewById searches only below the
      // root and would not match it; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ItemQuestionOptionBinding((LinearLayout) rootView, itemQuestionContent,
          itemQuestionXh, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
