/*
 * Gives typed, final references to the views of the fragment_object_question layout, so callers
 * reach them without doing their own id lookups. Both inflate methods inflate that layout and end
 * in bind, which can also be called on a root the caller inflated elsewhere. bind looks up
 * twenty-nine child views by id in a fixed order. It either builds the binding with all of them or
 * throws naming the first id it could not find. Once built, nothing in the binding changes, and
 * getRoot returns the RelativeLayout at the top of the tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.weight.Split2023View;
import com.noober.background.view.BLLinearLayout;

/**
 * Final, with a private constructor, so the static bind is the only way to obtain an instance and
 * every instance has passed its checks.
 */
public final class FragmentObjectQuestionBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the very view given to bind, only cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found for its id; since the binding is constructed
   * only after every lookup returned non-null, no field is null on an instance.
   */
  @NonNull
  public final AppCompatImageView foqEditNoteImg;

  @NonNull
  public final LinearLayout foqEditNoteLayout;

  @NonNull
  public final TextView foqEditNoteLayoutTip;

  @NonNull
  public final TextView foqEditNoteText;

  @NonNull
  public final ConstraintLayout foqNoteRoot;

  @NonNull
  public final TextView foqNoteText;

  @NonNull
  public final NestedScrollView foqNoteTextNSV;

  @NonNull
  public final View foqView6;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final BLLinearLayout llNoteFloat;

  @NonNull
  public final LinearLayout llNoteTop;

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

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNoteFloat;

  /**
   * Only stores references and checks nothing, since bind has verified every view first; its
   * parameter order must match both the field list and the argument list in bind, so adding or
   * removing a view means editing all three in step.
   */
  private FragmentObjectQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView foqEditNoteImg, @NonNull LinearLayout foqEditNoteLayout,
      @NonNull TextView foqEditNoteLayoutTip, @NonNull TextView foqEditNoteText,
      @NonNull ConstraintLayout foqNoteRoot, @NonNull TextView foqNoteText,
      @NonNull NestedScrollView foqNoteTextNSV, @NonNull View foqView6, @NonNull ImageView imgDelete,
      @NonNull BLLinearLayout llNoteFloat, @NonNull LinearLayout llNoteTop,
      @NonNull LinearLayout optionParent, @NonNull TextView questionAnalyze,
      @NonNull TextView questionContent, @NonNull TextView questionMaterial,
      @NonNull NestedScrollView questionMaterialParent, @NonNull RecyclerView questionOptions,
      @NonNull NestedScrollView questionOptionsParent, @NonNull Split2023View questionParentLayout,
      @NonNull ImageView questionQaIcon, @NonNull LinearLayout questionQaParent,
      @NonNull TextView questionQaTv, @NonNull TextView questionRealAnswerPre,
      @NonNull TextView questionRealAnswerText, @NonNull LinearLayout questionUserAnswer,
      @NonNull TextView questionUserAnswerPre, @NonNull TextView questionUserAnswerText,
      @NonNull TextView tvEdit, @NonNull TextView tvNoteFloat) {
    this.rootView = rootView;
    this.foqEditNoteImg = foqEditNoteImg;
    this.foqEditNoteLayout = foqEditNoteLayout;
    this.foqEditNoteLayoutTip = foqEditNoteLayoutTip;
    this.foqEditNoteText = foqEditNoteText;
    this.foqNoteRoot = foqNoteRoot;
    this.foqNoteText = foqNoteText;
    this.foqNoteTextNSV = foqNoteTextNSV;
    this.foqView6 = foqView6;
    this.imgDelete = imgDelete;
    this.llNoteFloat = llNoteFloat;
    this.llNoteTop = llNoteTop;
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
    this.tvEdit = tvEdit;
    this.tvNoteFloat = tvNoteFloat;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * layout-specific methods without a cast; it is the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; without a parent, LayoutInflater does not turn the
   * root's XML layout attributes into layout params, so the ViewGroup that later adds the view
   * falls back to its own default params.
   */
  @NonNull
  public static FragmentObjectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params matching its class, while
    // attaching is left to the next step and done by hand.
    View root = inflater.inflate(R.layout.fragment_object_question, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException; because the root is added before bind runs, it stays in the parent
    // even if bind then throws for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a rootView that is a RelativeLayout holding all twenty-nine ids; findChildViewById
   * searches the subtrees of rootView's children, so rootView's own id never matches.
   */
  @NonNull
  public static FragmentObjectQuestionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives all failed lookups one shared error path: a break skips the
    // constructor call and falls through to the lines after the block.
    missingId: {
      // Lookups run in field order and stop at the first failure, so only one missing view is ever
      // reported; if both foq_edit_note_layout and tv_edit were absent, the message would name
      // foq_edit_note_layout and tv_edit would not be checked.
      id = R.id.foq_edit_note_img;
      AppCompatImageView foqEditNoteImg = ViewBindings.findChildViewById(rootView, id);
      if (foqEditNoteImg == null) {
        break missingId;
      }

      id = R.id.foq_edit_note_layout;
      LinearLayout foqEditNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (foqEditNoteLayout == null) {
        break missingId;
      }

      id = R.id.foq_edit_note_layout_tip;
      TextView foqEditNoteLayoutTip = ViewBindings.findChildViewById(rootView, id);
      if (foqEditNoteLayoutTip == null) {
        break missingId;
      }

      id = R.id.foq_edit_note_text;
      TextView foqEditNoteText = ViewBindings.findChildViewById(rootView, id);
      if (foqEditNoteText == null) {
        break missingId;
      }

      id = R.id.foq_note_root;
      ConstraintLayout foqNoteRoot = ViewBindings.findChildViewById(rootView, id);
      if (foqNoteRoot == null) {
        break missingId;
      }

      id = R.id.foq_note_text;
      TextView foqNoteText = ViewBindings.findChildViewById(rootView, id);
      if (foqNoteText == null) {
        break missingId;
      }

      id = R.id.foq_note_text_NSV;
      NestedScrollView foqNoteTextNSV = ViewBindings.findChildViewById(rootView, id);
      if (foqNoteTextNSV == null) {
        break missingId;
      }

      id = R.id.foq_view_6;
      // The variable's declared type fixes the cast inside the generic lookup, so a view of a
      // different class fails with ClassCastException here instead of taking the null branch;
      // foqView6 is declared as plain View and so accepts any class.
      View foqView6 = ViewBindings.findChildViewById(rootView, id);
      if (foqView6 == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.ll_note_float;
      // Same rule with a library class: the view under ll_note_float must be a BLLinearLayout or a
      // subclass of it.
      BLLinearLayout llNoteFloat = ViewBindings.findChildViewById(rootView, id);
      if (llNoteFloat == null) {
        break missingId;
      }

      id = R.id.ll_note_top;
      LinearLayout llNoteTop = ViewBindings.findChildViewById(rootView, id);
      if (llNoteTop == null) {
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

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_note_float;
      TextView tvNoteFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteFloat == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeeded; the cast is the last check, and a
      // root that is not a RelativeLayout throws ClassCastException rather than the missing-view
      // message.
      return new FragmentObjectQuestionBinding((RelativeLayout) rootView, foqEditNoteImg,
          foqEditNoteLayout, foqEditNoteLayoutTip, foqEditNoteText, foqNoteRoot, foqNoteText,
          foqNoteTextNSV, foqView6, imgDelete, llNoteFloat, llNoteTop, optionParent, questionAnalyze,
          questionContent, questionMaterial, questionMaterialParent, questionOptions,
          questionOptionsParent, questionParentLayout, questionQaIcon, questionQaParent,
          questionQaTv, questionRealAnswerPre, questionRealAnswerText, questionUserAnswer,
          questionUserAnswerPre, questionUserAnswerText, tvEdit, tvNoteFloat);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so an absent
    // foq_note_text gives a message ending in id/foq_note_text rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
