/*
 * Binds the item_question_info layout, a ConstraintLayout holding six TextViews, two
 * AppCompatImageViews and one RecyclerView, to public final fields. inflate produces the root and
 * delegates to bind, which runs nine lookups in a fixed order and builds the holder only after
 * every one succeeds. The first lookup that returns null stops the rest and turns into an
 * exception naming that id, so a returned holder never has a null field.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemQuestionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionAnalyze;

  @NonNull
  public final AppCompatImageView questionCollect;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final AppCompatImageView questionDelete;

  /**
   * The only RecyclerView in this holder; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView questionOptions;

  @NonNull
  public final TextView questionRealAnswer;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final TextView questionUserAnswer;

  @NonNull
  public final TextView questionWzjx;

  private ItemQuestionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionAnalyze, @NonNull AppCompatImageView questionCollect,
      @NonNull TextView questionContent, @NonNull AppCompatImageView questionDelete,
      @NonNull RecyclerView questionOptions, @NonNull TextView questionRealAnswer,
      @NonNull TextView questionType, @NonNull TextView questionUserAnswer,
      @NonNull TextView questionWzjx) {
    this.rootView = rootView;
    this.questionAnalyze = questionAnalyze;
    this.questionCollect = questionCollect;
    this.questionContent = questionContent;
    this.questionDelete = questionDelete;
    this.questionOptions = questionOptions;
    this.questionRealAnswer = questionRealAnswer;
    this.questionType = questionType;
    this.questionUserAnswer = questionUserAnswer;
    this.questionWzjx = questionWzjx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the root then gets no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_info, parent, false);
    // The view is attached by hand after inflation, so the inflater's return value stays the
    // layout root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionInfoBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return to report its id.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the declared local type, so a view with this id but a different widget class fails
      // with a ClassCastException rather than a null.
      id = R.id.question_analyze;
      TextView questionAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (questionAnalyze == null) {
        break missingId;
      }

      id = R.id.question_collect;
      AppCompatImageView questionCollect = ViewBindings.findChildViewById(rootView, id);
      if (questionCollect == null) {
        break missingId;
      }

      id = R.id.question_content;
      TextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.question_delete;
      AppCompatImageView questionDelete = ViewBindings.findChildViewById(rootView, id);
      if (questionDelete == null) {
        break missingId;
      }

      id = R.id.question_options;
      RecyclerView questionOptions = ViewBindings.findChildViewById(rootView, id);
      if (questionOptions == null) {
        break missingId;
      }

      id = R.id.question_real_answer;
      TextView questionRealAnswer = ViewBindings.findChildViewById(rootView, id);
      if (questionRealAnswer == null) {
        break missingId;
      }

      id = R.id.question_type;
      TextView questionType = ViewBindings.findChildViewById(rootView, id);
      if (questionType == null) {
        break missingId;
      }

      id = R.id.question_user_answer;
      TextView questionUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (questionUserAnswer == null) {
        break missingId;
      }

      id = R.id.question_wzjx;
      TextView questionWzjx = ViewBindings.findChildViewById(rootView, id);
      if (questionWzjx == null) {
        break missingId;
      }

      return new ItemQuestionInfoBinding((ConstraintLayout) rootView, questionAnalyze,
          questionCollect, questionContent, questionDelete, questionOptions, questionRealAnswer,
          questionType, questionUserAnswer, questionWzjx);
    }
    // Example: with question_delete absent, id equals R.id.question_delete at the break, so
    // question_options through question_wzjx are never looked up and the message names
    // question_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
