/*
 * Gives typed access to the fragment_true_or_false_question layout: a NestedScrollView root over a
 * RecyclerView, a LinearLayout and six TextViews. Both inflate overloads produce the tree and then
 * pass its root to bind. bind looks up the eight children in a fixed order and throws at the first
 * one that is missing. A returned binding therefore has all eight fields filled.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class FragmentTrueOrFalseQuestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView lvAnswer;

  @NonNull
  public final TextView questionAnalyze;

  @NonNull
  public final TextView questionRealAnswerPre;

  @NonNull
  public final TextView questionRealAnswerText;

  @NonNull
  public final LinearLayout questionUserAnswer;

  @NonNull
  public final TextView questionUserAnswerPre;

  @NonNull
  public final TextView questionUserAnswerText;

  @NonNull
  public final TextView tvContent;

  private FragmentTrueOrFalseQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView lvAnswer, @NonNull TextView questionAnalyze,
      @NonNull TextView questionRealAnswerPre, @NonNull TextView questionRealAnswerText,
      @NonNull LinearLayout questionUserAnswer, @NonNull TextView questionUserAnswerPre,
      @NonNull TextView questionUserAnswerText, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.lvAnswer = lvAnswer;
    this.questionAnalyze = questionAnalyze;
    this.questionRealAnswerPre = questionRealAnswerPre;
    this.questionRealAnswerText = questionRealAnswerText;
    this.questionUserAnswer = questionUserAnswer;
    this.questionUserAnswerPre = questionUserAnswerPre;
    this.questionUserAnswerText = questionUserAnswerText;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrueOrFalseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are ignored and the view is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrueOrFalseQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the NestedScrollView itself, which bind
    // requires. Attaching is done afterwards by addView, and that step throws NullPointerException
    // if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_true_or_false_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only when it is a NestedScrollView whose subtree holds all
   * eight ids. Otherwise it throws NullPointerException naming the first missing id, or
   * ClassCastException for another root type.
   */
  @NonNull
  public static FragmentTrueOrFalseQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run alphabetically, from lv_answer to tv_content. id is reassigned before each
    // lookup, so a failed check leaves id holding the view that was just missing.
    missingId: {
      id = R.id.lv_answer;
      RecyclerView lvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lvAnswer == null) {
        break missingId;
      }

      id = R.id.question_analyze;
      TextView questionAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (questionAnalyze == null) {
        break missingId;
      }

      id = R.id.question_real_answer_pre;
      TextView questionRealAnswerPre = ViewBindings.findChildViewById(rootView, id);
      if (questionRealAnswerPre == null) {
        break missingId;
      }

      id = R.id.question_real_answer_text;
      TextView questionRealAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (questionRealAnswerText == null) {
        break missingId;
      }

      id = R.id.question_user_answer;
      LinearLayout questionUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (questionUserAnswer == null) {
        break missingId;
      }

      id = R.id.question_user_answer_pre;
      TextView questionUserAnswerPre = ViewBindings.findChildViewById(rootView, id);
      if (questionUserAnswerPre == null) {
        break missingId;
      }

      id = R.id.question_user_answer_text;
      TextView questionUserAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (questionUserAnswerText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast is the last step, after all eight lookups succeed, so a missing child always
      // takes precedence over a wrong root type in the error raised.
      return new FragmentTrueOrFalseQuestionBinding((NestedScrollView) rootView, lvAnswer,
          questionAnalyze, questionRealAnswerPre, questionRealAnswerText, questionUserAnswer,
          questionUserAnswerPre, questionUserAnswerText, tvContent);
    }
    // Example: with question_analyze and tv_content both absent, the block exits at the second
    // check, and the message names question_analyze only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
