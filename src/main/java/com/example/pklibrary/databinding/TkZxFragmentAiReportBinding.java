/*
 * Binds layout tk_zx_fragment_ai_report to one object that holds a typed reference to its root
 * FrameLayout and to 29 of its descendant views. Both inflate overloads build the view tree and
 * pass its root to bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * looks up each required id in a fixed order. It either returns a fully populated instance or
 * throws an exception naming the first id it could not find, so a returned binding never holds a
 * null view. An instance holds no state beyond these references, which never change after
 * construction.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.weight.FontTextView;
import com.example.pklibrary.fkBase.weight.QuestionStateView;
import com.example.pklibrary.fkBase.weight.SplitView;
import com.example.pklibrary.fkBase.weight.XViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Instances come only from bind, because the constructor is private. Binding the same tree twice
 * gives two objects that point at the same views.
 */
public final class TkZxFragmentAiReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * FrameLayout only after all 29 lookups succeed, so a root of another type fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flScoreAll;

  @NonNull
  public final FrameLayout flScoreRoot;

  @NonNull
  public final FrameLayout flScoreThis;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ImageView ivPull;

  @NonNull
  public final View lineScoreAll;

  @NonNull
  public final View lineSubmit;

  @NonNull
  public final View lineUseTime;

  @NonNull
  public final LinearLayout llScoreSecondRoot;

  @NonNull
  public final LinearLayout llSubRoot;

  @NonNull
  public final QuestionStateView qsView;

  @NonNull
  public final RelativeLayout rlSbpTitle;

  @NonNull
  public final ScrollView scrollTop;

  @NonNull
  public final SplitView spiltView;

  @NonNull
  public final RelativeLayout subParent;

  @NonNull
  public final RelativeLayout subjectiveQuestionParent;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final FontTextView tvNext;

  @NonNull
  public final FontTextView tvScoreAll;

  @NonNull
  public final TextView tvScoreAllTip;

  @NonNull
  public final FontTextView tvScoreAllUser;

  @NonNull
  public final FontTextView tvScoreCurrent;

  @NonNull
  public final TextView tvScoreTip;

  @NonNull
  public final FontTextView tvScoreUser;

  @NonNull
  public final TextView tvStemContent;

  @NonNull
  public final TextView tvStemTip;

  @NonNull
  public final FontTextView tvUseTime;

  @NonNull
  public final TextView tvUseTimeTip;

  @NonNull
  public final XViewPager viewpager;

  /**
   * Stores the given references unchanged and checks nothing itself; it relies on bind having
   * rejected nulls first.
   */
  private TkZxFragmentAiReportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flScoreAll,
      @NonNull FrameLayout flScoreRoot, @NonNull FrameLayout flScoreThis,
      @NonNull FrameLayout flSubmit, @NonNull ImageView ivPull, @NonNull View lineScoreAll,
      @NonNull View lineSubmit, @NonNull View lineUseTime, @NonNull LinearLayout llScoreSecondRoot,
      @NonNull LinearLayout llSubRoot, @NonNull QuestionStateView qsView,
      @NonNull RelativeLayout rlSbpTitle, @NonNull ScrollView scrollTop,
      @NonNull SplitView spiltView, @NonNull RelativeLayout subParent,
      @NonNull RelativeLayout subjectiveQuestionParent, @NonNull SlidingTabLayout tabLayout,
      @NonNull FontTextView tvNext, @NonNull FontTextView tvScoreAll,
      @NonNull TextView tvScoreAllTip, @NonNull FontTextView tvScoreAllUser,
      @NonNull FontTextView tvScoreCurrent, @NonNull TextView tvScoreTip,
      @NonNull FontTextView tvScoreUser, @NonNull TextView tvStemContent,
      @NonNull TextView tvStemTip, @NonNull FontTextView tvUseTime, @NonNull TextView tvUseTimeTip,
      @NonNull XViewPager viewpager) {
    this.rootView = rootView;
    this.flScoreAll = flScoreAll;
    this.flScoreRoot = flScoreRoot;
    this.flScoreThis = flScoreThis;
    this.flSubmit = flSubmit;
    this.ivPull = ivPull;
    this.lineScoreAll = lineScoreAll;
    this.lineSubmit = lineSubmit;
    this.lineUseTime = lineUseTime;
    this.llScoreSecondRoot = llScoreSecondRoot;
    this.llSubRoot = llSubRoot;
    this.qsView = qsView;
    this.rlSbpTitle = rlSbpTitle;
    this.scrollTop = scrollTop;
    this.spiltView = spiltView;
    this.subParent = subParent;
    this.subjectiveQuestionParent = subjectiveQuestionParent;
    this.tabLayout = tabLayout;
    this.tvNext = tvNext;
    this.tvScoreAll = tvScoreAll;
    this.tvScoreAllTip = tvScoreAllTip;
    this.tvScoreAllUser = tvScoreAllUser;
    this.tvScoreCurrent = tvScoreCurrent;
    this.tvScoreTip = tvScoreTip;
    this.tvScoreUser = tvScoreUser;
    this.tvStemContent = tvStemContent;
    this.tvStemTip = tvStemTip;
    this.tvUseTime = tvUseTime;
    this.tvUseTimeTip = tvUseTimeTip;
    this.viewpager = viewpager;
  }

  /**
   * Returns the view that bind received, typed as FrameLayout through the cast in bind; every
   * other field is a descendant of it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root takes no layout params from a container and stays
   * unattached until the caller adds it to a hierarchy.
   */
  @NonNull
  public static TkZxFragmentAiReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkZxFragmentAiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params
    // for the root, and attaching is done by hand below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.tk_zx_fragment_ai_report, parent, false);
    // parent must be non-null when attachToParent is true; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after inflation; when attachToParent was true, the root
    // has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any tree that contains the ids below, however it was created. rootView must be a
   * FrameLayout, and each id must resolve to a descendant of the declared type.
   */
  @NonNull
  public static TkZxFragmentAiReportBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error below.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code after it,
    // skipping the constructor. Only a run in which all 29 lookups succeed reaches the return.
    missingId: {
      id = R.id.fl_score_all;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id. The generic result is cast to the declared type on assignment, so a
      // view of another class raises ClassCastException instead of returning null.
      FrameLayout flScoreAll = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the search and later ids are never checked, so each call reports only
      // one missing view.
      if (flScoreAll == null) {
        break missingId;
      }

      id = R.id.fl_score_root;
      FrameLayout flScoreRoot = ViewBindings.findChildViewById(rootView, id);
      // Example: with fl_score_all present and fl_score_root absent, id becomes
      // R.id.fl_score_root, this lookup returns null, the break skips the 27 remaining lookups,
      // and the message names fl_score_root.
      if (flScoreRoot == null) {
        break missingId;
      }

      id = R.id.fl_score_this;
      FrameLayout flScoreThis = ViewBindings.findChildViewById(rootView, id);
      if (flScoreThis == null) {
        break missingId;
      }

      id = R.id.fl_submit;
      FrameLayout flSubmit = ViewBindings.findChildViewById(rootView, id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.iv_pull;
      ImageView ivPull = ViewBindings.findChildViewById(rootView, id);
      if (ivPull == null) {
        break missingId;
      }

      // Typed as plain View, so any View subclass under line_score_all passes; only an absent id
      // fails here.
      id = R.id.line_score_all;
      View lineScoreAll = ViewBindings.findChildViewById(rootView, id);
      if (lineScoreAll == null) {
        break missingId;
      }

      id = R.id.line_submit;
      View lineSubmit = ViewBindings.findChildViewById(rootView, id);
      if (lineSubmit == null) {
        break missingId;
      }

      id = R.id.line_use_time;
      View lineUseTime = ViewBindings.findChildViewById(rootView, id);
      if (lineUseTime == null) {
        break missingId;
      }

      id = R.id.ll_score_second_root;
      LinearLayout llScoreSecondRoot = ViewBindings.findChildViewById(rootView, id);
      if (llScoreSecondRoot == null) {
        break missingId;
      }

      id = R.id.ll_sub_root;
      LinearLayout llSubRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSubRoot == null) {
        break missingId;
      }

      id = R.id.qs_view;
      QuestionStateView qsView = ViewBindings.findChildViewById(rootView, id);
      if (qsView == null) {
        break missingId;
      }

      id = R.id.rl_sbp_title;
      RelativeLayout rlSbpTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSbpTitle == null) {
        break missingId;
      }

      id = R.id.scroll_top;
      ScrollView scrollTop = ViewBindings.findChildViewById(rootView, id);
      if (scrollTop == null) {
        break missingId;
      }

      // The id is spelled spiltView, the same as the field, unlike the snake_case ids around it.
      // Renaming the layout id alone leaves this reference unresolved and the build fails.
      id = R.id.spiltView;
      SplitView spiltView = ViewBindings.findChildViewById(rootView, id);
      if (spiltView == null) {
        break missingId;
      }

      id = R.id.sub_parent;
      RelativeLayout subParent = ViewBindings.findChildViewById(rootView, id);
      if (subParent == null) {
        break missingId;
      }

      id = R.id.subjective_question_parent;
      RelativeLayout subjectiveQuestionParent = ViewBindings.findChildViewById(rootView, id);
      if (subjectiveQuestionParent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // SlidingTabLayout comes from the com.flyco.tablayout library, so the layout must declare
      // that class, or a subclass of it, under tab_layout for the cast to succeed.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_next;
      FontTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_score_all;
      FontTextView tvScoreAll = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAll == null) {
        break missingId;
      }

      id = R.id.tv_score_all_tip;
      TextView tvScoreAllTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAllTip == null) {
        break missingId;
      }

      id = R.id.tv_score_all_user;
      FontTextView tvScoreAllUser = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreAllUser == null) {
        break missingId;
      }

      id = R.id.tv_score_current;
      FontTextView tvScoreCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCurrent == null) {
        break missingId;
      }

      id = R.id.tv_score_tip;
      TextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTip == null) {
        break missingId;
      }

      id = R.id.tv_score_user;
      FontTextView tvScoreUser = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUser == null) {
        break missingId;
      }

      id = R.id.tv_stem_content;
      TextView tvStemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStemContent == null) {
        break missingId;
      }

      id = R.id.tv_stem_tip;
      TextView tvStemTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStemTip == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      FontTextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.tv_use_time_tip;
      TextView tvUseTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTimeTip == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, every local passed to the constructor is
      // non-null.
      id = R.id.viewpager;
      XViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Argument positions must match the constructor's parameters. Many neighbours share a type
      // (four FrameLayouts, six FontTextViews, six TextViews), so a swapped pair would still
      // compile and silently bind the wrong views.
      return new TkZxFragmentAiReportBinding((FrameLayout) rootView, flScoreAll, flScoreRoot,
          flScoreThis, flSubmit, ivPull, lineScoreAll, lineSubmit, lineUseTime, llScoreSecondRoot,
          llSubRoot, qsView, rlSbpTitle, scrollTop, spiltView, subParent, subjectiveQuestionParent,
          tabLayout, tvNext, tvScoreAll, tvScoreAllTip, tvScoreAllUser, tvScoreCurrent, tvScoreTip,
          tvScoreUser, tvStemContent, tvStemTip, tvUseTime, tvUseTimeTip, viewpager);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example ending in id/fl_score_root when that view was the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout and binding that disagree fail at bind time
    // instead of leaving a null field for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
