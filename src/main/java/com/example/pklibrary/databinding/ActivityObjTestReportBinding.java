/*
 * Binds the activity_obj_test_report layout: a LinearLayout root with forty-four required
 * descendants, including text views, linear layouts, a NestedScrollView, a RecyclerView and plain
 * View slots. inflate creates the tree without attaching it, adds it to parent if asked, and
 * passes it to bind. bind resolves every id in a fixed order inside one labelled block. Any miss
 * jumps straight to the exception, so a returned binding always has every field non-null.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Holds references only. It neither listens to nor changes any of the views, and its fields never
 * change after construction.
 */
public final class ActivityObjTestReportBinding implements ViewBinding {
  /**
   * The outer LinearLayout passed to bind. It is kept private and reached only through getRoot,
   * which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aarReportParent;

  @NonNull
  public final TextView aarReportTestParent;

  @NonNull
  public final TextView aoarQuestionCard;

  @NonNull
  public final TextView aoarQuestionCard1;

  /**
   * Typed as plain View, so the layout may use any widget class for this id without breaking bind.
   * Callers get only View methods unless they cast.
   */
  @NonNull
  public final View aoarQuestionPre;

  @NonNull
  public final View aoarQuestionPre1;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout maoarBtnParent;

  /**
   * The six line fields, like the six tip fields below, are plain View slots. All of them must
   * exist or bind throws.
   */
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
   * This scroll container is a descendant of the root, so it is a different object from the one
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView maoarRoot;

  @NonNull
  public final View maoarTip1;

  @NonNull
  public final View maoarTip12;

  @NonNull
  public final View maoarTip2;

  @NonNull
  public final View maoarTip22;

  @NonNull
  public final View maoarTip3;

  @NonNull
  public final View maoarTip32;

  /**
   * Field names drop the underscores of their ids, so maoar_tip_txt_1_2 becomes maoarTipTxt12.
   * Here 12 stands for the suffix 1_2, not twelve, and likewise 22 and 32.
   */
  @NonNull
  public final TextView maoarTipTxt1;

  @NonNull
  public final TextView maoarTipTxt12;

  @NonNull
  public final TextView maoarTipTxt2;

  @NonNull
  public final TextView maoarTipTxt22;

  @NonNull
  public final TextView maoarTipTxt3;

  @NonNull
  public final TextView maoarTipTxt32;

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

  /**
   * bind only finds this RecyclerView. It sets no adapter or layout manager, so callers must
   * supply those before it shows items.
   */
  @NonNull
  public final RecyclerView rvZsd;

  @NonNull
  public final TextView tvUseRoundTip1;

  @NonNull
  public final TextView tvUseRoundTip2;

  @NonNull
  public final TextView tvUseRoundTip3;

  /**
   * Parameters follow the same order as the field declarations and the lookups in bind. Many share
   * the type TextView or View, so swapping two arguments here would still compile but would bind
   * the wrong widgets.
   */
  private ActivityObjTestReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aarReportParent, @NonNull TextView aarReportTestParent,
      @NonNull TextView aoarQuestionCard, @NonNull TextView aoarQuestionCard1,
      @NonNull View aoarQuestionPre, @NonNull View aoarQuestionPre1, @NonNull ImageButton ivBack,
      @NonNull LinearLayout maoarBtnParent, @NonNull View maoarLines1, @NonNull View maoarLines2,
      @NonNull View maoarLines3, @NonNull View maoarLines4, @NonNull View maoarLines5,
      @NonNull View maoarLines6, @NonNull NestedScrollView maoarRoot, @NonNull View maoarTip1,
      @NonNull View maoarTip12, @NonNull View maoarTip2, @NonNull View maoarTip22,
      @NonNull View maoarTip3, @NonNull View maoarTip32, @NonNull TextView maoarTipTxt1,
      @NonNull TextView maoarTipTxt12, @NonNull TextView maoarTipTxt2,
      @NonNull TextView maoarTipTxt22, @NonNull TextView maoarTipTxt3,
      @NonNull TextView maoarTipTxt32, @NonNull TextView reportAnalyzeAll,
      @NonNull TextView reportAnalyzeError, @NonNull TextView reportNext,
      @NonNull TextView reportPointName, @NonNull LinearLayout reportQuestionParent,
      @NonNull TextView reportRound1Text, @NonNull TextView reportRound2Text,
      @NonNull TextView reportRound3Text, @NonNull LinearLayout reportRoundLayout,
      @NonNull TextView reportScoreTotal, @NonNull TextView reportSubmitTime,
      @NonNull TextView reportSubmitTimeTip1, @NonNull TextView reportSubmitUseTime,
      @NonNull RecyclerView rvZsd, @NonNull TextView tvUseRoundTip1,
      @NonNull TextView tvUseRoundTip2, @NonNull TextView tvUseRoundTip3) {
    // Only stores references. No view is touched, so construction has no side effects on the tree.
    this.rootView = rootView;
    this.aarReportParent = aarReportParent;
    this.aarReportTestParent = aarReportTestParent;
    this.aoarQuestionCard = aoarQuestionCard;
    this.aoarQuestionCard1 = aoarQuestionCard1;
    this.aoarQuestionPre = aoarQuestionPre;
    this.aoarQuestionPre1 = aoarQuestionPre1;
    this.ivBack = ivBack;
    this.maoarBtnParent = maoarBtnParent;
    this.maoarLines1 = maoarLines1;
    this.maoarLines2 = maoarLines2;
    this.maoarLines3 = maoarLines3;
    this.maoarLines4 = maoarLines4;
    this.maoarLines5 = maoarLines5;
    this.maoarLines6 = maoarLines6;
    this.maoarRoot = maoarRoot;
    this.maoarTip1 = maoarTip1;
    this.maoarTip12 = maoarTip12;
    this.maoarTip2 = maoarTip2;
    this.maoarTip22 = maoarTip22;
    this.maoarTip3 = maoarTip3;
    this.maoarTip32 = maoarTip32;
    this.maoarTipTxt1 = maoarTipTxt1;
    this.maoarTipTxt12 = maoarTipTxt12;
    this.maoarTipTxt2 = maoarTipTxt2;
    this.maoarTipTxt22 = maoarTipTxt22;
    this.maoarTipTxt3 = maoarTipTxt3;
    this.maoarTipTxt32 = maoarTipTxt32;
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
    this.rvZsd = rvZsd;
    this.tvUseRoundTip1 = tvUseRoundTip1;
    this.tvUseRoundTip2 = tvUseRoundTip2;
    this.tvUseRoundTip3 = tvUseRoundTip3;
  }

  /**
   * Returns the outer LinearLayout, not maoarRoot. Using this as content shows the whole tree,
   * scroll container included.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the outer LinearLayout in XML are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityObjTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, inflate would return parent instead of
    // the layout root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_obj_test_report, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException. The flag
    // only works with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so its checks apply to freshly inflated trees as well as to
    // views passed in directly.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout containing all forty-four ids. A tree
   * missing any one is rejected, and no partial binding is returned.
   */
  @NonNull
  public static ActivityObjTestReportBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved. It is declared outside the block so the throw after
    // the block can still read it.
    int id;
    // A labelled block, not a loop. break missingId exits to the line after the closing brace,
    // skipping the constructor call and reaching the throw.
    missingId: {
      id = R.id.aar_report_parent;
      // findChildViewById searches the children of rootView but not rootView itself. If the root
      // is not a ViewGroup it returns null, so aar_report_parent is reported missing. The result
      // is cast to the declared type at this assignment, so a type mismatch in the layout raises
      // ClassCastException here.
      LinearLayout aarReportParent = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so each call reports only one missing id, even if several
      // are absent.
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

      id = R.id.aoar_question_card1;
      TextView aoarQuestionCard1 = ViewBindings.findChildViewById(rootView, id);
      if (aoarQuestionCard1 == null) {
        break missingId;
      }

      id = R.id.aoar_question_pre;
      View aoarQuestionPre = ViewBindings.findChildViewById(rootView, id);
      if (aoarQuestionPre == null) {
        break missingId;
      }

      id = R.id.aoar_question_pre1;
      View aoarQuestionPre1 = ViewBindings.findChildViewById(rootView, id);
      if (aoarQuestionPre1 == null) {
        break missingId;
      }

      // The same R.id.iv_back constant is looked up by the history binding. Each search is scoped
      // to its own rootView, so the two layouts do not conflict.
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.maoar_btn_parent;
      LinearLayout maoarBtnParent = ViewBindings.findChildViewById(rootView, id);
      if (maoarBtnParent == null) {
        break missingId;
      }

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

      // maoar_root is resolved as an ordinary descendant like the rest. No later lookup starts
      // from it; every search begins at rootView.
      id = R.id.maoar_root;
      NestedScrollView maoarRoot = ViewBindings.findChildViewById(rootView, id);
      if (maoarRoot == null) {
        break missingId;
      }

      id = R.id.maoar_tip_1;
      View maoarTip1 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTip1 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_1_2;
      View maoarTip12 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTip12 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_2;
      View maoarTip2 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTip2 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_2_2;
      View maoarTip22 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTip22 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_3;
      View maoarTip3 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTip3 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_3_2;
      View maoarTip32 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTip32 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_txt_1;
      TextView maoarTipTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTipTxt1 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_txt_1_2;
      TextView maoarTipTxt12 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTipTxt12 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_txt_2;
      TextView maoarTipTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTipTxt2 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_txt_2_2;
      TextView maoarTipTxt22 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTipTxt22 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_txt_3;
      TextView maoarTipTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTipTxt3 == null) {
        break missingId;
      }

      id = R.id.maoar_tip_txt_3_2;
      TextView maoarTipTxt32 = ViewBindings.findChildViewById(rootView, id);
      if (maoarTipTxt32 == null) {
        break missingId;
      }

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

      // Each lookup walks the tree again from the root's children, so bind performs one search per
      // id, forty-four in all.
      id = R.id.rv_zsd;
      RecyclerView rvZsd = ViewBindings.findChildViewById(rootView, id);
      if (rvZsd == null) {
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

      // This is the last lookup. If only tv_use_round_tip3 is absent, every earlier view has been
      // found, yet the method still throws and discards them.
      id = R.id.tv_use_round_tip3;
      TextView tvUseRoundTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRoundTip3 == null) {
        break missingId;
      }

      // Reached only after all forty-four lookups succeed. The cast of rootView is unchecked until
      // here, so a root that is not a LinearLayout but contains every id fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityObjTestReportBinding((LinearLayout) rootView, aarReportParent,
          aarReportTestParent, aoarQuestionCard, aoarQuestionCard1, aoarQuestionPre,
          aoarQuestionPre1, ivBack, maoarBtnParent, maoarLines1, maoarLines2, maoarLines3,
          maoarLines4, maoarLines5, maoarLines6, maoarRoot, maoarTip1, maoarTip12, maoarTip2,
          maoarTip22, maoarTip3, maoarTip32, maoarTipTxt1, maoarTipTxt12, maoarTipTxt2,
          maoarTipTxt22, maoarTipTxt3, maoarTipTxt32, reportAnalyzeAll, reportAnalyzeError,
          reportNext, reportPointName, reportQuestionParent, reportRound1Text, reportRound2Text,
          reportRound3Text, reportRoundLayout, reportScoreTotal, reportSubmitTime,
          reportSubmitTimeTip1, reportSubmitUseTime, rvZsd, tvUseRoundTip1, tvUseRoundTip2,
          tvUseRoundTip3);
    }
    // id still holds the value from the last attempted lookup, which names the missing view.
    // getResourceName turns, for example, the int for report_next into a full name ending in
    // ":id/report_next".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and that name, e.g. "Missing required view with ID:
    // ...:id/report_next". The method has no other exit besides returning a complete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
