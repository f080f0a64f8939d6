/*
 * Binds the activity_study layout, whose root is a LinearLayout, to typed references for its 23
 * required child views. The views are three ConstraintLayout containers, image and text views for
 * the study, practice and test entries, section text views and one RecyclerView. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up every id in a fixed
 * order and creates an instance only when all of them are found; otherwise it throws. After that,
 * callers reach the children through public final fields that never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityStudyBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; bind casts it to LinearLayout, so a
   * layout with another root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned only by the private constructor, so it keeps pointing
   * at the view bind found for its id for the life of the object.
   */
  @NonNull
  public final TextView asBottomTips;

  @NonNull
  public final TextView asNext;

  @NonNull
  public final ImageView asPractice1;

  @NonNull
  public final TextView asPractice2;

  @NonNull
  public final ImageView asPracticeIv;

  /**
   * Bound like any leaf view: if as_practice_parent is absent, bind fails even when the practice
   * image and text views exist.
   */
  @NonNull
  public final ConstraintLayout asPracticeParent;

  @NonNull
  public final TextView asPracticeTv;

  @NonNull
  public final TextView asSectionChart;

  @NonNull
  public final TextView asSectionName;

  @NonNull
  public final TextView asSectionReport;

  @NonNull
  public final TextView asSectionTips;

  @NonNull
  public final ImageView asStudy1;

  @NonNull
  public final TextView asStudy2;

  @NonNull
  public final TextView asStudy2Tips;

  @NonNull
  public final ImageView asStudyIv;

  @NonNull
  public final ConstraintLayout asStudyParent;

  @NonNull
  public final TextView asStudyTv;

  @NonNull
  public final ImageView asTest1;

  @NonNull
  public final TextView asTest2;

  @NonNull
  public final ImageView asTestIv;

  @NonNull
  public final ConstraintLayout asTestParent;

  @NonNull
  public final TextView asTestTv;

  /**
   * The last id bind checks, so it is reported missing only after all 22 earlier lookups
   * succeeded.
   */
  @NonNull
  public final RecyclerView recyclerItem;

  /**
   * Private, so bind is the only way to create an instance and every field has passed its null
   * check first.
   */
  private ActivityStudyBinding(@NonNull LinearLayout rootView, @NonNull TextView asBottomTips,
      @NonNull TextView asNext, @NonNull ImageView asPractice1, @NonNull TextView asPractice2,
      @NonNull ImageView asPracticeIv, @NonNull ConstraintLayout asPracticeParent,
      @NonNull TextView asPracticeTv, @NonNull TextView asSectionChart,
      @NonNull TextView asSectionName, @NonNull TextView asSectionReport,
      @NonNull TextView asSectionTips, @NonNull ImageView asStudy1, @NonNull TextView asStudy2,
      @NonNull TextView asStudy2Tips, @NonNull ImageView asStudyIv,
      @NonNull ConstraintLayout asStudyParent, @NonNull TextView asStudyTv,
      @NonNull ImageView asTest1, @NonNull TextView asTest2, @NonNull ImageView asTestIv,
      @NonNull ConstraintLayout asTestParent, @NonNull TextView asTestTv,
      @NonNull RecyclerView recyclerItem) {
    this.rootView = rootView;
    this.asBottomTips = asBottomTips;
    this.asNext = asNext;
    this.asPractice1 = asPractice1;
    this.asPractice2 = asPractice2;
    this.asPracticeIv = asPracticeIv;
    this.asPracticeParent = asPracticeParent;
    this.asPracticeTv = asPracticeTv;
    this.asSectionChart = asSectionChart;
    this.asSectionName = asSectionName;
    this.asSectionReport = asSectionReport;
    this.asSectionTips = asSectionTips;
    this.asStudy1 = asStudy1;
    this.asStudy2 = asStudy2;
    this.asStudy2Tips = asStudy2Tips;
    this.asStudyIv = asStudyIv;
    this.asStudyParent = asStudyParent;
    this.asStudyTv = asStudyTv;
    this.asTest1 = asTest1;
    this.asTest2 = asTest2;
    this.asTestIv = asTestIv;
    this.asTestParent = asTestParent;
    this.asTestTv = asTestTv;
    this.recyclerItem = recyclerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated layout root itself, not the parent ViewGroup, even when inflate
    // attached it to one.
    return rootView;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from a container and is not attached
    // anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return the
    // parent instead of the layout root that bind needs; passing parent still lets it supply
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id throws here; in the attaching case the root has already been added to parent by
    // then.
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception with id still holding the failing resource.
    missingId: {
      id = R.id.as_bottom_tips;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the local's type, so a view with this id but another class throws
      // ClassCastException instead of returning null.
      TextView asBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (asBottomTips == null) {
        break missingId;
      }

      id = R.id.as_next;
      TextView asNext = ViewBindings.findChildViewById(rootView, id);
      if (asNext == null) {
        break missingId;
      }

      id = R.id.as_practice_1;
      ImageView asPractice1 = ViewBindings.findChildViewById(rootView, id);
      if (asPractice1 == null) {
        break missingId;
      }

      id = R.id.as_practice_2;
      TextView asPractice2 = ViewBindings.findChildViewById(rootView, id);
      if (asPractice2 == null) {
        break missingId;
      }

      id = R.id.as_practice_iv;
      ImageView asPracticeIv = ViewBindings.findChildViewById(rootView, id);
      if (asPracticeIv == null) {
        break missingId;
      }

      id = R.id.as_practice_parent;
      ConstraintLayout asPracticeParent = ViewBindings.findChildViewById(rootView, id);
      if (asPracticeParent == null) {
        break missingId;
      }

      id = R.id.as_practice_tv;
      TextView asPracticeTv = ViewBindings.findChildViewById(rootView, id);
      if (asPracticeTv == null) {
        break missingId;
      }

      id = R.id.as_section_chart;
      TextView asSectionChart = ViewBindings.findChildViewById(rootView, id);
      if (asSectionChart == null) {
        break missingId;
      }

      id = R.id.as_section_name;
      TextView asSectionName = ViewBindings.findChildViewById(rootView, id);
      if (asSectionName == null) {
        break missingId;
      }

      id = R.id.as_section_report;
      TextView asSectionReport = ViewBindings.findChildViewById(rootView, id);
      if (asSectionReport == null) {
        break missingId;
      }

      id = R.id.as_section_tips;
      TextView asSectionTips = ViewBindings.findChildViewById(rootView, id);
      if (asSectionTips == null) {
        break missingId;
      }

      id = R.id.as_study_1;
      ImageView asStudy1 = ViewBindings.findChildViewById(rootView, id);
      if (asStudy1 == null) {
        break missingId;
      }

      id = R.id.as_study_2;
      TextView asStudy2 = ViewBindings.findChildViewById(rootView, id);
      if (asStudy2 == null) {
        break missingId;
      }

      id = R.id.as_study_2_tips;
      TextView asStudy2Tips = ViewBindings.findChildViewById(rootView, id);
      if (asStudy2Tips == null) {
        break missingId;
      }

      id = R.id.as_study_iv;
      ImageView asStudyIv = ViewBindings.findChildViewById(rootView, id);
      if (asStudyIv == null) {
        break missingId;
      }

      id = R.id.as_study_parent;
      ConstraintLayout asStudyParent = ViewBindings.findChildViewById(rootView, id);
      if (asStudyParent == null) {
        break missingId;
      }

      id = R.id.as_study_tv;
      TextView asStudyTv = ViewBindings.findChildViewById(rootView, id);
      if (asStudyTv == null) {
        break missingId;
      }

      id = R.id.as_test_1;
      ImageView asTest1 = ViewBindings.findChildViewById(rootView, id);
      if (asTest1 == null) {
        break missingId;
      }

      id = R.id.as_test_2;
      TextView asTest2 = ViewBindings.findChildViewById(rootView, id);
      if (asTest2 == null) {
        break missingId;
      }

      id = R.id.as_test_iv;
      ImageView asTestIv = ViewBindings.findChildViewById(rootView, id);
      if (asTestIv == null) {
        break missingId;
      }

      id = R.id.as_test_parent;
      ConstraintLayout asTestParent = ViewBindings.findChildViewById(rootView, id);
      if (asTestParent == null) {
        break missingId;
      }

      id = R.id.as_test_tv;
      TextView asTestTv = ViewBindings.findChildViewById(rootView, id);
      if (asTestTv == null) {
        break missingId;
      }

      id = R.id.recycler_item;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; the LinearLayout cast happens only
      // here, after every lookup.
      return new ActivityStudyBinding((LinearLayout) rootView, asBottomTips, asNext, asPractice1,
          asPractice2, asPracticeIv, asPracticeParent, asPracticeTv, asSectionChart, asSectionName,
          asSectionReport, asSectionTips, asStudy1, asStudy2, asStudy2Tips, asStudyIv,
          asStudyParent, asStudyTv, asTest1, asTest2, asTestIv, asTestParent, asTestTv,
          recyclerItem);
    }
    // For example, if as_next is missing, id still equals R.id.as_next, and the message ends with
    // the full resource name in package:id/as_next form. Only the first missing view is reported,
    // because the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
