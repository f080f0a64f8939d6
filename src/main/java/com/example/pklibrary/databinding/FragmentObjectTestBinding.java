/*
 * Gives typed, final references to the views of the fragment_object_test layout, following the
 * same steps as the other bindings here: either inflate or a caller-inflated root leads to bind.
 * bind looks up nineteen child views by id and either builds the binding or throws naming the
 * first absent id. Fields are set once in the private constructor and never change afterwards, and
 * getRoot returns the RelativeLayout root.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.weight.Split2023View;

/**
 * Final with a private constructor, so every instance comes from bind and has passed all nineteen
 * lookups.
 */
public final class FragmentObjectTestBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to RelativeLayout and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * None of the public fields is null on an instance, because the constructor runs only when every
   * lookup succeeded.
   */
  @NonNull
  public final TextView aoarQuestionCard;

  /**
   * Declared as plain View, so the layout may place a view of any class under aoar_question_pre.
   */
  @NonNull
  public final View aoarQuestionPre;

  @NonNull
  public final LinearLayout llTip;

  /**
   * optionParent and the question fields share ids with fragment_object_question, which causes no
   * clash since each binding searches only inside its own root.
   */
  @NonNull
  public final LinearLayout optionParent;

  @NonNull
  public final TextView questionAnalyze;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final TextView questionMaterial;

  @NonNull
  public final NestedScrollView questionMaterialParent;

  @NonNull
  public final RecyclerView questionOptions;

  @NonNull
  public final NestedScrollView questionOptionsParent;

  @NonNull
  public final Split2023View questionParentLayout;

  @NonNull
  public final ImageView questionQaIcon;

  @NonNull
  public final LinearLayout questionQaParent;

  @NonNull
  public final TextView questionQaTv;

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

  /**
   * Stores references without checks; the parameter order must stay in step with the field list
   * and the constructor call in bind.
   */
  private FragmentObjectTestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aoarQuestionCard, @NonNull View aoarQuestionPre,
      @NonNull LinearLayout llTip, @NonNull LinearLayout optionParent,
      @NonNull TextView questionAnalyze, @NonNull TextView questionContent,
      @NonNull TextView questionMaterial, @NonNull NestedScrollView questionMaterialParent,
      @NonNull RecyclerView questionOptions, @NonNull NestedScrollView questionOptionsParent,
      @NonNull Split2023View questionParentLayout, @NonNull ImageView questionQaIcon,
      @NonNull LinearLayout questionQaParent, @NonNull TextView questionQaTv,
      @NonNull TextView questionRealAnswerPre, @NonNull TextView questionRealAnswerText,
      @NonNull LinearLayout questionUserAnswer, @NonNull TextView questionUserAnswerPre,
      @NonNull TextView questionUserAnswerText) {
    this.rootView = rootView;
    this.aoarQuestionCard = aoarQuestionCard;
    this.aoarQuestionPre = aoarQuestionPre;
    this.llTip = llTip;
    this.optionParent = optionParent;
    this.questionAnalyze = questionAnalyze;
    this.questionContent = questionContent;
    this.questionMaterial = questionMaterial;
    this.questionMaterialParent = questionMaterialParent;
    this.questionOptions = questionOptions;
    this.questionOptionsParent = questionOptionsParent;
    this.questionParentLayout = questionParentLayout;
    this.questionQaIcon = questionQaIcon;
    this.questionQaParent = questionQaParent;
    this.questionQaTv = questionQaTv;
    this.questionRealAnswerPre = questionRealAnswerPre;
    this.questionRealAnswerText = questionRealAnswerText;
    this.questionUserAnswer = questionUserAnswer;
    this.questionUserAnswerPre = questionUserAnswerPre;
    this.questionUserAnswerText = questionUserAnswerText;
  }

  /**
   * Returns RelativeLayout rather than View, so callers can use it without a cast; the object is
   * the same on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout attributes are not turned
   * into layout params; the ViewGroup that later adds it uses its default params.
   */
  @NonNull
  public static FragmentObjectTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout params LayoutInflater builds; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_object_test, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException; the root
    // is added before bind, so it remains in the parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated root, but it must be a RelativeLayout with all nineteen ids among the
   * subtrees of its children; lookups never match rootView itself.
   */
  @NonNull
  public static FragmentObjectTestBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call and reaching the
    // shared throw below.
    missingId: {
      // Checks follow field order and stop at the first failure; if ll_tip and question_qa_tv were
      // both missing, only ll_tip would be reported.
      id = R.id.aoar_question_card;
      TextView aoarQuestionCard = ViewBindings.findChildViewById(rootView, id);
      if (aoarQuestionCard == null) {
        break missingId;
      }

      id = R.id.aoar_question_pre;
      // The declared type of the variable sets the cast in the generic lookup; since this one is
      // View, any class passes, while the others would throw ClassCastException on a mismatched
      // class.
      View aoarQuestionPre = ViewBindings.findChildViewById(rootView, id);
      if (aoarQuestionPre == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.option_parent;
      LinearLayout optionParent = ViewBindings.findChildViewById(rootView, id);
      if (optionParent == null) {
        break missingId;
      }

      id = R.id.question_analyze;
      TextView questionAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (questionAnalyze == null) {
        break missingId;
      }

      id = R.id.question_content;
      TextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.question_material;
      TextView questionMaterial = ViewBindings.findChildViewById(rootView, id);
      if (questionMaterial == null) {
        break missingId;
      }

      id = R.id.question_material_parent;
      NestedScrollView questionMaterialParent = ViewBindings.findChildViewById(rootView, id);
      if (questionMaterialParent == null) {
        break missingId;
      }

      id = R.id.question_options;
      RecyclerView questionOptions = ViewBindings.findChildViewById(rootView, id);
      if (questionOptions == null) {
        break missingId;
      }

      id = R.id.question_options_parent;
      NestedScrollView questionOptionsParent = ViewBindings.findChildViewById(rootView, id);
      if (questionOptionsParent == null) {
        break missingId;
      }

      id = R.id.question_parentLayout;
      Split2023View questionParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionParentLayout == null) {
        break missingId;
      }

      id = R.id.question_qa_icon;
      ImageView questionQaIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionQaIcon == null) {
        break missingId;
      }

      id = R.id.question_qa_parent;
      LinearLayout questionQaParent = ViewBindings.findChildViewById(rootView, id);
      if (questionQaParent == null) {
        break missingId;
      }

      id = R.id.question_qa_tv;
      TextView questionQaTv = ViewBindings.findChildViewById(rootView, id);
      if (questionQaTv == null) {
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

      // Reached only when all nineteen views were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentObjectTestBinding((RelativeLayout) rootView, aoarQuestionCard,
          aoarQuestionPre, llTip, optionParent, questionAnalyze, questionContent, questionMaterial,
          questionMaterialParent, questionOptions, questionOptionsParent, questionParentLayout,
          questionQaIcon, questionQaParent, questionQaTv, questionRealAnswerPre,
          questionRealAnswerText, questionUserAnswer, questionUserAnswerPre,
          questionUserAnswerText);
    }
    // Turns the numeric id into its package:type/entry name, giving a message that ends in, say,
    // id/ll_tip instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
