/*
 * Gives typed access to the activity_judgement_question layout: a LinearLayout root holding a
 * TextView under aoq_next, an ImageView, four TextViews with question_ ids and a ViewPager2. The
 * inflate overloads build the tree and defer to bind. bind looks up the seven ids in declaration
 * order and either returns a binding with all of them or throws for the first one absent.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.pklibrary.R;

/**
 * Fields are public, final and set once by the private constructor, so each stays non-null for as
 * long as the binding lives.
 */
public final class ActivityJudgementQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aoqNext;

  @NonNull
  public final ImageView questionPeancilIcon;

  @NonNull
  public final TextView questionPosition;

  @NonNull
  public final TextView questionSize;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final TextView questionYear;

  /**
   * bind casts the view under R.id.viewpager to ViewPager2, so the layout must declare that class
   * or a subclass there.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private ActivityJudgementQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aoqNext, @NonNull ImageView questionPeancilIcon,
      @NonNull TextView questionPosition, @NonNull TextView questionSize,
      @NonNull TextView questionType, @NonNull TextView questionYear,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.aoqNext = aoqNext;
    this.questionPeancilIcon = questionPeancilIcon;
    this.questionPosition = questionPosition;
    this.questionSize = questionSize;
    this.questionType = questionType;
    this.questionYear = questionYear;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJudgementQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJudgementQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives root LayoutParams suited to parent. The
    // explicit addView then attaches it only when asked, and that branch requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_judgement_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJudgementQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the lookup that returned null; passing all seven
    // checks reaches the return instead.
    missingId: {
      id = R.id.aoq_next;
      TextView aoqNext = ViewBindings.findChildViewById(rootView, id);
      if (aoqNext == null) {
        break missingId;
      }

      id = R.id.question_peancil_icon;
      ImageView questionPeancilIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionPeancilIcon == null) {
        break missingId;
      }

      id = R.id.question_position;
      TextView questionPosition = ViewBindings.findChildViewById(rootView, id);
      if (questionPosition == null) {
        break missingId;
      }

      id = R.id.question_size;
      TextView questionSize = ViewBindings.findChildViewById(rootView, id);
      if (questionSize == null) {
        break missingId;
      }

      id = R.id.question_type;
      TextView questionType = ViewBindings.findChildViewById(rootView, id);
      if (questionType == null) {
        break missingId;
      }

      id = R.id.question_year;
      TextView questionYear = ViewBindings.findChildViewById(rootView, id);
      if (questionYear == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise bind fails with
      // ClassCastException even after every child lookup has succeeded.
      return new ActivityJudgementQuestionBinding((LinearLayout) rootView, aoqNext,
          questionPeancilIcon, questionPosition, questionSize, questionType, questionYear,
          viewpager);
    }
    // Example: with question_size missing, the break after its lookup leaves id equal to
    // R.id.question_size, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
