/*
 * Binds the activity_answer_report layout. bind looks up 34 required views under a LinearLayout
 * root and, once each one is found, passes them to the private constructor, which copies them into
 * public final fields. The lookups run in the same order as the fields and constructor parameters,
 * so the exception names the first missing id in that order, and later ids are never looked up.
 * The inflate overloads only produce the root view; all checking happens in bind, so a binding is
 * either complete or not created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityAnswerReportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view passed to bind, not maoarRoot, which is a
   * separate NestedScrollView found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aarReportParent;

  @NonNull
  public final TextView aarReportTestParent;

  @NonNull
  public final TextView aoarQuestionCard;

  /**
   * Typed as plain View, like the maoarLines and maoarTip fields, so a view of any class with this
   * id is accepted. The TextView, LinearLayout and NestedScrollView fields are the ones that
   * constrain the type.
   */
  @NonNull
  public final View aoarQuestionPre;

  @NonNull
  public final LinearLayout maoarBtnParent;

  @NonNull
  public final View maoarLines1;

  @NonNull
  public final View maoarLines2;

  @NonNull
  public final View maoarLines3;

  @NonNull
  public final View maoarLines4;

  @NonNull
  public final View maoarLines5;

  @NonNull
  public final View maoarLines6;

  /**
   * A NestedScrollView found under the root and distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final NestedScrollView maoarRoot;

  @NonNull
  public final View maoarTip1;

  @NonNull
  public final View maoarTip2;

  @NonNull
  public final View maoarTip3;

  @NonNull
  public final TextView maoarTipTxt1;

  @NonNull
  public final TextView maoarTipTxt2;

  @NonNull
  public final TextView maoarTipTxt3;

  @NonNull
  public final TextView reportAnalyzeAll;

  @NonNull
  public final TextView reportAnalyzeError;

  @NonNull
  public final TextView reportNext;

  @NonNull
  public final TextView reportPointName;

  @NonNull
  public final LinearLayout reportQuestionParent;

  @NonNull
  public final TextView reportRound1Text;

  @NonNull
  public final TextView reportRound2Text;

  @NonNull
  public final TextView reportRound3Text;

  @NonNull
  public final LinearLayout reportRoundLayout;

  @NonNull
  public final TextView reportScoreTotal;

  @NonNull
  public final TextView reportSubmitTime;

  @NonNull
  public final TextView reportSubmitTimeTip1;

  @NonNull
  public final TextView reportSubmitUseTime;

  @NonNull
  public final TextView tvUseRoundTip1;

  @NonNull
  public final TextView tvUseRoundTip2;

  @NonNull
  public final TextView tvUseRoundTip3;

  private ActivityAnswerReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aarReportParent, @NonNull TextView aarReportTestParent,
      @NonNull TextView aoarQuestionCard, @NonNull View aoarQuestionPre,
      @NonNull LinearLayout maoarBtnParent, @NonNull View maoarLines1, @NonNull View maoarLines2,
      @NonNull View maoarLines3, @NonNull View maoarLines4, @NonNull View maoarLines5,
      @NonNull View maoarLines6, @NonNull NestedScrollView maoarRoot, @NonNull View maoarTip1,
      @NonNull View maoarTip2, @NonNull View maoarTip3, @NonNull TextView maoarTipTxt1,
      @NonNull TextView maoarTipTxt2, @NonNull TextView maoarTipTxt3,
      @NonNull TextView reportAnalyzeAll, @NonNull TextView reportAnalyzeError,
      @NonNull TextView reportNext, @NonNull TextView reportPointName,
      @NonNull LinearLayout reportQuestionParent, @NonNull TextView reportRound1Text,
      @NonNull TextView reportRound2Text, @NonNull TextView reportRound3Text,
      @NonNull LinearLayout reportRoundLayout, @NonNull TextView reportScoreTotal,
      @NonNull TextView reportSubmitTime, @NonNull TextView reportSubmitTimeTip1,
      @NonNull TextView reportSubmitUseTime, @NonNull TextView tvUseRoundTip1,
      @NonNull TextView tvUseRoundTip2, @NonNull TextView tvUseRoundTip3) {
    this.rootView = rootView;
    this.aarReportParent = aarReportParent;
    this.aarReportTestParent = aarReportTestParent;
    this.aoarQuestionCard = aoarQuestionCard;
    this.aoarQuestionPre = aoarQuestionPre;
    this.maoarBtnParent = maoarBtnParent;
    this.maoarLines1 = maoarLines1;
    this.maoarLines2 = maoarLines2;
    this.maoarLines3 = maoarLines3;
    this.maoarLines4 = maoarLines4;
    this.maoarLines5 = maoarLines5;
    this.maoarLines6 = maoarLines6;
    this.maoarRoot = maoarRoot;
    this.maoarTip1 = maoarTip1;
    this.maoarTip2 = maoarTip2;
    this.maoarTip3 = maoarTip3;
    this.maoarTipTxt1 = maoarTipTxt1;
    this.maoarTipTxt2 = maoarTipTxt2;
    this.maoarTipTxt3 = maoarTipTxt3;
    this.reportAnalyzeAll = reportAnalyzeAll;
    this.reportAnalyzeError = reportAnalyzeError;
    this.reportNext = reportNext;
    this.reportPointName = reportPointName;
    this.reportQuestionParent = reportQuestionParent;
    this.reportRound1Text = reportRound1Text;
    this.reportRound2Text = reportRound2Text;
    this.reportRound3Text = reportRound3Text;
    this.reportRoundLayout = reportRoundLayout;
    this.reportScoreTotal = reportScoreTotal;
    this.reportSubmitTime = reportSubmitTime;
    this.reportSubmitTimeTip1 = reportSubmitTimeTip1;
    this.reportSubmitUseTime = reportSubmitUseTime;
    this.tvUseRoundTip1 = tvUseRoundTip1;
    this.tvUseRoundTip2 = tvUseRoundTip2;
    this.tvUseRoundTip3 = tvUseRoundTip3;
  }

  /**
   * Returns the LinearLayout that bind cast when it built this instance, so callers get the root
   * without a cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is detached, and its root has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so this returns the inflated root rather than parent,
    // and bind needs that root. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_answer_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also wrap a view tree inflated some other way, as long as its root is a LinearLayout
   * with all 34 ids beneath it.
   */
  @NonNull
  public static ActivityAnswerReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of lookups from here to tv_use_round_tip3 decides which missing id is reported.
      // If both maoar_lines_3 and report_next are absent, the break happens at maoar_lines_3 and
      // report_next is never looked up.
      id = R.id.aar_report_parent;
      LinearLayout aarReportParent = ViewBindings.findChildViewById(rootView, id);
      if (aarReportParent == null) {
        break missingId;
      }

      id = R.id.aar_report_test_parent;
      TextView aarReportTestParent = ViewBindings.findChildViewById(rootView, id);
      if (aarReportTestParent == null) {
        break missingId;
      }

      id = R.id.aoar_question_card;
      TextView aoarQuestionCard = ViewBindings.findChildViewById(rootView, id);
      if (aoarQuestionCard == null) {
        break missingId;
      }

      id = R.id.aoar_question_pre;
      // A View-typed local accepts any view with this id. For the TextView locals around it, a
      // view of another class with the matching id throws ClassCastException on assignment instead
      // of reaching the missing-id path.
      View aoarQuestionPre = ViewBindings.findChildViewById(rootView, id);
      if (aoarQuestionPre == null) {
        break missingId;
      }

      id = R.id.maoar_btn_parent;
      LinearLayout maoarBtnParent = ViewBindings.findChildViewById(rootView, id);
      if (maoarBtnParent == null) {
        break missingId;
      }

      // The six maoar_lines ids are checked in numeric order, 1 through 6, and all are held as
      // plain View.
      id = R.id.maoar_lines_1;
      View maoarLines1 = ViewBindings.findChildViewById(rootView, id);
      if (maoarLines1 == null) {
        break missingId;
      }

      id = R.id.maoar_lines_2;
      View maoarLines2 = ViewBindings.findChildViewById(rootView, id);
      if (maoarLines2 == null) {
        break missingId;
      }

      id = R.id.maoar_lines_3;
      View maoarLines3 = ViewBindings.findChildViewById(rootView, id);
      if (maoarLines3 == null) {
        break missingId;
      }

      id = R.id.maoar_lines_4;
      View maoarLines4 = ViewBindings.findChildViewById(rootView, id);
      if (maoarLines4 == null) {
        break missingId;
      }

      id = R.id.maoar_lines_5;
      View maoarLines5 = ViewBindings.findChildViewById(rootView, id);
      if (maoarLines5 == null) {
        break missingId;
      }

      id = R.id.maoar_lines_6;
      View maoarLines6 = ViewBindings.findChildViewById(rootView, id);
      if (maoarLines6 == null) {
        break missingId;
      }

      // The search runs under rootView, so maoar_root must be a descendant of the LinearLayout
      // root, and the root cannot stand in for it. A view with this id that is not a
      // NestedScrollView fails the assignment with ClassCastException.
      id = R.id.maoar_root;
      NestedScrollView maoarRoot = ViewBindings.findChildViewById(rootView, id);
      if (maoarRoot == null) {
        break missingId;
      }

      // All three maoar_tip views are found before any maoar_tip_txt view. A layout missing both
      // maoar_tip_2 and maoar_tip_txt_1 reports maoar_tip_2.
      id = R.id.maoar_tip_1;
      View maoarTip1 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTip1 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_2;
      View maoarTip2 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTip2 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_3;
      View maoarTip3 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTip3 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_txt_1;
      TextView maoarTipTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTipTxt1 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_txt_2;
      TextView maoarTipTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTipTxt2 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_txt_3;
      TextView maoarTipTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTipTxt3 == null) {
        break missingId;
      }

      // The report_ lookups follow, in field order: analyze_all, analyze_error, next, point_name,
      // then the question_parent LinearLayout.
      id = R.id.report_analyze_all;
      TextView reportAnalyzeAll = ViewBindings.findChildViewById(rootView, id);
      if (reportAnalyzeAll == null) {
        break missingId;
      }

      id = R.id.report_analyze_error;
      TextView reportAnalyzeError = ViewBindings.findChildViewById(rootView, id);
      if (reportAnalyzeError == null) {
        break missingId;
      }

      id = R.id.report_next;
      TextView reportNext = ViewBindings.findChildViewById(rootView, id);
      if (reportNext == null) {
        break missingId;
      }

      id = R.id.report_point_name;
      TextView reportPointName = ViewBindings.findChildViewById(rootView, id);
      if (reportPointName == null) {
        break missingId;
      }

      id = R.id.report_question_parent;
      LinearLayout reportQuestionParent = ViewBindings.findChildViewById(rootView, id);
      if (reportQuestionParent == null) {
        break missingId;
      }

      // The three round texts are checked before report_round_layout, even though that layout
      // comes after them in field order as well.
      id = R.id.report_round_1_text;
      TextView reportRound1Text = ViewBindings.findChildViewById(rootView, id);
      if (reportRound1Text == null) {
        break missingId;
      }

      id = R.id.report_round_2_text;
      TextView reportRound2Text = ViewBindings.findChildViewById(rootView, id);
      if (reportRound2Text == null) {
        break missingId;
      }

      id = R.id.report_round_3_text;
      TextView reportRound3Text = ViewBindings.findChildViewById(rootView, id);
      if (reportRound3Text == null) {
        break missingId;
      }

      id = R.id.report_round_layout;
      LinearLayout reportRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportRoundLayout == null) {
        break missingId;
      }

      // Score and submit-time views follow. Each must be a TextView, or the assignment throws
      // ClassCastException.
      id = R.id.report_score_total;
      TextView reportScoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (reportScoreTotal == null) {
        break missingId;
      }

      id = R.id.report_submit_time;
      TextView reportSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (reportSubmitTime == null) {
        break missingId;
      }

      id = R.id.report_submit_time_tip1;
      TextView reportSubmitTimeTip1 = ViewBindings.findChildViewById(rootView, id);
      if (reportSubmitTimeTip1 == null) {
        break missingId;
      }

      id = R.id.report_submit_use_time;
      TextView reportSubmitUseTime = ViewBindings.findChildViewById(rootView, id);
      if (reportSubmitUseTime == null) {
        break missingId;
      }

      id = R.id.tv_use_round_tip1;
      TextView tvUseRoundTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRoundTip1 == null) {
        break missingId;
      }

      id = R.id.tv_use_round_tip2;
      TextView tvUseRoundTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRoundTip2 == null) {
        break missingId;
      }

      // Last lookup; getting past this null check means every earlier id was found.
      id = R.id.tv_use_round_tip3;
      TextView tvUseRoundTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRoundTip3 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Several neighbours share a
      // type (maoarLines1 to maoarLines6 are all View), so swapping two would still compile but
      // bind the wrong views to the fields.
      return new ActivityAnswerReportBinding((LinearLayout) rootView, aarReportParent,
          aarReportTestParent, aoarQuestionCard, aoarQuestionPre, maoarBtnParent, maoarLines1,
          maoarLines2, maoarLines3, maoarLines4, maoarLines5, maoarLines6, maoarRoot, maoarTip1,
          maoarTip2, maoarTip3, maoarTipTxt1, maoarTipTxt2, maoarTipTxt3, reportAnalyzeAll,
          reportAnalyzeError, reportNext, reportPointName, reportQuestionParent, reportRound1Text,
          reportRound2Text, reportRound3Text, reportRoundLayout, reportScoreTotal, reportSubmitTime,
          reportSubmitTimeTip1, reportSubmitUseTime, tvUseRoundTip1, tvUseRoundTip2,
          tvUseRoundTip3);
    }
    // id holds the value set just before the failing break. Example: with report_score_total
    // missing, id is R.id.report_score_total, and the message is "Missing required view with ID: "
    // followed by a name of the form package:id/report_score_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
