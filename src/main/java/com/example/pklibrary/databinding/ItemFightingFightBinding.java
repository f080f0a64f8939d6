/*
 * Holds typed references to twenty-three child views of the item_fighting_fight layout under a
 * ConstraintLayout root. The children include nested ConstraintLayouts, a NestedScrollView, a
 * RecyclerView, image views, a custom DrawableCenterTextView and Material ShapeableImageViews.
 * inflate builds the tree and hands it to bind. bind resolves the children one by one in a fixed
 * order, records each id before its lookup, and constructs the binding only after all twenty-three
 * succeed. One absent child aborts binding with a NullPointerException carrying that child's
 * resource name, so bind never returns a partly filled instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.weight.DrawableCenterTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFightingFightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fightingContinue;

  @NonNull
  public final TextView fightingDetermine;

  /**
   * This ConstraintLayout is found among the root's descendants, so it is a different object from
   * rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout fightingFightRoot;

  @NonNull
  public final TextView fightingGoBack;

  @NonNull
  public final AppCompatImageView fightingLighting3;

  @NonNull
  public final View fightingLinesOther;

  @NonNull
  public final View fightingLinesUser;

  @NonNull
  public final TextView fightingQuestionContent;

  @NonNull
  public final RecyclerView fightingQuestionGroup;

  /**
   * Typed as NestedScrollView, and the lookup's assignment casts to that type, so the view with
   * this id must be one.
   */
  @NonNull
  public final NestedScrollView fightingQuestionRoot;

  @NonNull
  public final ConstraintLayout fightingResultRoot;

  @NonNull
  public final TextView fightingResultText;

  @NonNull
  public final TextView fightingScoreOther;

  @NonNull
  public final TextView fightingScoreUser;

  /**
   * Declared with the module's own DrawableCenterTextView type, so the fighting_share view must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final DrawableCenterTextView fightingShare;

  @NonNull
  public final TextView fightingTime;

  /**
   * Camel-cased from the id isRight; isRightUser comes from isRight_user.
   */
  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final AppCompatImageView isRightUser;

  @NonNull
  public final ShapeableImageView otherHead;

  @NonNull
  public final TextView otherName;

  @NonNull
  public final ShapeableImageView userHead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final AppCompatImageView waiting;

  private ItemFightingFightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fightingContinue, @NonNull TextView fightingDetermine,
      @NonNull ConstraintLayout fightingFightRoot, @NonNull TextView fightingGoBack,
      @NonNull AppCompatImageView fightingLighting3, @NonNull View fightingLinesOther,
      @NonNull View fightingLinesUser, @NonNull TextView fightingQuestionContent,
      @NonNull RecyclerView fightingQuestionGroup, @NonNull NestedScrollView fightingQuestionRoot,
      @NonNull ConstraintLayout fightingResultRoot, @NonNull TextView fightingResultText,
      @NonNull TextView fightingScoreOther, @NonNull TextView fightingScoreUser,
      @NonNull DrawableCenterTextView fightingShare, @NonNull TextView fightingTime,
      @NonNull AppCompatImageView isRight, @NonNull AppCompatImageView isRightUser,
      @NonNull ShapeableImageView otherHead, @NonNull TextView otherName,
      @NonNull ShapeableImageView userHead, @NonNull TextView userName,
      @NonNull AppCompatImageView waiting) {
    this.rootView = rootView;
    this.fightingContinue = fightingContinue;
    this.fightingDetermine = fightingDetermine;
    this.fightingFightRoot = fightingFightRoot;
    this.fightingGoBack = fightingGoBack;
    this.fightingLighting3 = fightingLighting3;
    this.fightingLinesOther = fightingLinesOther;
    this.fightingLinesUser = fightingLinesUser;
    this.fightingQuestionContent = fightingQuestionContent;
    this.fightingQuestionGroup = fightingQuestionGroup;
    this.fightingQuestionRoot = fightingQuestionRoot;
    this.fightingResultRoot = fightingResultRoot;
    this.fightingResultText = fightingResultText;
    this.fightingScoreOther = fightingScoreOther;
    this.fightingScoreUser = fightingScoreUser;
    this.fightingShare = fightingShare;
    this.fightingTime = fightingTime;
    this.isRight = isRight;
    this.isRightUser = isRightUser;
    this.otherHead = otherHead;
    this.otherName = otherName;
    this.userHead = userHead;
    this.userName = userName;
    this.waiting = waiting;
  }

  /**
   * Returns the top-level ConstraintLayout, not fightingFightRoot or fightingResultRoot, which are
   * descendants of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFightingFightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFightingFightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; a given parent only shapes its layout params. The
    // explicit addView attaches it, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fighting_fight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFightingFightBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // The order matters only for the error: when several children are missing, the one earliest in
    // this sequence is the one reported.
    missingId: {
      id = R.id.fighting_continue;
      TextView fightingContinue = ViewBindings.findChildViewById(rootView, id);
      if (fightingContinue == null) {
        break missingId;
      }

      id = R.id.fighting_determine;
      TextView fightingDetermine = ViewBindings.findChildViewById(rootView, id);
      if (fightingDetermine == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their subtrees but never the root
      // itself, so this matches a nested ConstraintLayout and not rootView.
      id = R.id.fighting_fight_root;
      ConstraintLayout fightingFightRoot = ViewBindings.findChildViewById(rootView, id);
      if (fightingFightRoot == null) {
        break missingId;
      }

      id = R.id.fighting_go_back;
      TextView fightingGoBack = ViewBindings.findChildViewById(rootView, id);
      if (fightingGoBack == null) {
        break missingId;
      }

      id = R.id.fighting_lighting_3;
      AppCompatImageView fightingLighting3 = ViewBindings.findChildViewById(rootView, id);
      if (fightingLighting3 == null) {
        break missingId;
      }

      id = R.id.fighting_lines_other;
      View fightingLinesOther = ViewBindings.findChildViewById(rootView, id);
      if (fightingLinesOther == null) {
        break missingId;
      }

      id = R.id.fighting_lines_user;
      View fightingLinesUser = ViewBindings.findChildViewById(rootView, id);
      if (fightingLinesUser == null) {
        break missingId;
      }

      id = R.id.fighting_question_content;
      TextView fightingQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (fightingQuestionContent == null) {
        break missingId;
      }

      // The RecyclerView is only captured; this class attaches no adapter or layout manager to it.
      id = R.id.fighting_question_group;
      RecyclerView fightingQuestionGroup = ViewBindings.findChildViewById(rootView, id);
      if (fightingQuestionGroup == null) {
        break missingId;
      }

      id = R.id.fighting_question_root;
      NestedScrollView fightingQuestionRoot = ViewBindings.findChildViewById(rootView, id);
      if (fightingQuestionRoot == null) {
        break missingId;
      }

      id = R.id.fighting_result_root;
      ConstraintLayout fightingResultRoot = ViewBindings.findChildViewById(rootView, id);
      if (fightingResultRoot == null) {
        break missingId;
      }

      id = R.id.fighting_result_text;
      TextView fightingResultText = ViewBindings.findChildViewById(rootView, id);
      if (fightingResultText == null) {
        break missingId;
      }

      id = R.id.fighting_score_other;
      TextView fightingScoreOther = ViewBindings.findChildViewById(rootView, id);
      if (fightingScoreOther == null) {
        break missingId;
      }

      id = R.id.fighting_score_user;
      TextView fightingScoreUser = ViewBindings.findChildViewById(rootView, id);
      if (fightingScoreUser == null) {
        break missingId;
      }

      id = R.id.fighting_share;
      // The lookup is generic, so the cast to DrawableCenterTextView happens at this assignment. A
      // view of another class throws ClassCastException here instead of returning null.
      DrawableCenterTextView fightingShare = ViewBindings.findChildViewById(rootView, id);
      if (fightingShare == null) {
        break missingId;
      }

      id = R.id.fighting_time;
      TextView fightingTime = ViewBindings.findChildViewById(rootView, id);
      if (fightingTime == null) {
        break missingId;
      }

      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.isRight_user;
      AppCompatImageView isRightUser = ViewBindings.findChildViewById(rootView, id);
      if (isRightUser == null) {
        break missingId;
      }

      id = R.id.otherHead;
      ShapeableImageView otherHead = ViewBindings.findChildViewById(rootView, id);
      if (otherHead == null) {
        break missingId;
      }

      id = R.id.otherName;
      TextView otherName = ViewBindings.findChildViewById(rootView, id);
      if (otherName == null) {
        break missingId;
      }

      // For example, with every view through otherName present but userHead absent, id is
      // R.id.userHead when the block breaks, and userName and waiting are never looked up.
      id = R.id.userHead;
      ShapeableImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.waiting;
      AppCompatImageView waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups return non-null; the root cast requires the
      // layout's top-level view to be a ConstraintLayout.
      return new ItemFightingFightBinding((ConstraintLayout) rootView, fightingContinue,
          fightingDetermine, fightingFightRoot, fightingGoBack, fightingLighting3,
          fightingLinesOther, fightingLinesUser, fightingQuestionContent, fightingQuestionGroup,
          fightingQuestionRoot, fightingResultRoot, fightingResultText, fightingScoreOther,
          fightingScoreUser, fightingShare, fightingTime, isRight, isRightUser, otherHead, otherName,
          userHead, userName, waiting);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
