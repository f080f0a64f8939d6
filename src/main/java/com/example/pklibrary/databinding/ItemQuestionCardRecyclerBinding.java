/*
 * Binds the item_question_card_recycler layout, whose root is a ConstraintLayout, to seven child
 * views: a RecyclerView, three TextViews, two plain Views and a LinearLayout. inflate loads the
 * layout without letting the inflater attach it, optionally adds it by hand, and hands the root to
 * bind. bind looks the children up one by one and builds the holder only when all seven are found.
 * The fields are final and set once in the private constructor, so bind is the only way to get an
 * instance.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemQuestionCardRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardParent;

  @NonNull
  public final TextView focHasAnswerText;

  /**
   * Typed only as View, so a widget of any class carrying foc_has_answer_view in the layout is
   * accepted; the same holds for focNoAnswerView.
   */
  @NonNull
  public final View focHasAnswerView;

  @NonNull
  public final TextView focNoAnswerText;

  @NonNull
  public final View focNoAnswerView;

  @NonNull
  public final LinearLayout focQuestionLayout;

  @NonNull
  public final TextView title;

  private ItemQuestionCardRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardParent, @NonNull TextView focHasAnswerText,
      @NonNull View focHasAnswerView, @NonNull TextView focNoAnswerText,
      @NonNull View focNoAnswerView, @NonNull LinearLayout focQuestionLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.focHasAnswerText = focHasAnswerText;
    this.focHasAnswerView = focHasAnswerView;
    this.focNoAnswerText = focNoAnswerText;
    this.focNoAnswerView = focNoAnswerView;
    this.focQuestionLayout = focQuestionLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionCardRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCardRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than parent, while a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.item_question_card_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionCardRecyclerBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return to report its id.
    int id;
    missingId: {
      // Lookups run in field order and id is overwritten before each one, so after a break it
      // names exactly the first view that was not found.
      id = R.id.card_parent;
      RecyclerView cardParent = ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.foc_has_answer_text;
      TextView focHasAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (focHasAnswerText == null) {
        break missingId;
      }

      id = R.id.foc_has_answer_view;
      View focHasAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (focHasAnswerView == null) {
        break missingId;
      }

      id = R.id.foc_no_answer_text;
      TextView focNoAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (focNoAnswerText == null) {
        break missingId;
      }

      id = R.id.foc_no_answer_view;
      View focNoAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (focNoAnswerView == null) {
        break missingId;
      }

      id = R.id.foc_question_layout;
      LinearLayout focQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (focQuestionLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemQuestionCardRecyclerBinding((ConstraintLayout) rootView, cardParent,
          focHasAnswerText, focHasAnswerView, focNoAnswerText, focNoAnswerView, focQuestionLayout,
          title);
    }
    // For example, if foc_has_answer_text is absent, the break happens with id equal to
    // R.id.foc_has_answer_text, the five later lookups are skipped, and the message ends with a
    // name in package:id/entry form for foc_has_answer_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
