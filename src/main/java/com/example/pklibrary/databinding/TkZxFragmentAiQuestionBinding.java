/*
 * Binds the tk_zx_fragment_ai_question layout, whose root is a FrameLayout, to sixteen typed
 * children. These include scroll and split containers, a tab layout, a pager, text views and a
 * QuestionStateView. inflate builds the tree and passes its root to bind. bind then finds each
 * child by id in a fixed order and stops at the first one missing. The object is built only when
 * all sixteen were found, so every public field is non-null. Because these are ids rather than
 * positions, the children can sit at any depth beneath the root.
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
 * Every field below is filled from a lookup beneath the root. None of them is the root itself,
 * which getRoot alone returns.
 */
public final class TkZxFragmentAiQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ImageView ivPull;

  /**
   * Declared as plain View, so any view class under line_submit satisfies the lookup.
   */
  @NonNull
  public final View lineSubmit;

  @NonNull
  public final LinearLayout llStemRoot;

  @NonNull
  public final LinearLayout llSubRoot;

  @NonNull
  public final QuestionStateView qsView;

  @NonNull
  public final RelativeLayout rlSbpTitle;

  @NonNull
  public final ScrollView scrollTop;

  /**
   * The field name matches the id as it is written, R.id.spiltView. The layout's id must be
   * spelled the same way for the lookup to succeed.
   */
  @NonNull
  public final SplitView spiltView;

  @NonNull
  public final RelativeLayout subParent;

  @NonNull
  public final RelativeLayout subjectiveQuestionParent;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvStemContent;

  @NonNull
  public final TextView tvStemTip;

  @NonNull
  public final FontTextView tvSubmit;

  @NonNull
  public final XViewPager viewpager;

  /**
   * Private, so construction goes only through bind, after every argument has been checked for
   * null.
   */
  private TkZxFragmentAiQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSubmit, @NonNull ImageView ivPull, @NonNull View lineSubmit,
      @NonNull LinearLayout llStemRoot, @NonNull LinearLayout llSubRoot,
      @NonNull QuestionStateView qsView, @NonNull RelativeLayout rlSbpTitle,
      @NonNull ScrollView scrollTop, @NonNull SplitView spiltView, @NonNull RelativeLayout subParent,
      @NonNull RelativeLayout subjectiveQuestionParent, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvStemContent, @NonNull TextView tvStemTip, @NonNull FontTextView tvSubmit,
      @NonNull XViewPager viewpager) {
    this.rootView = rootView;
    this.flSubmit = flSubmit;
    this.ivPull = ivPull;
    this.lineSubmit = lineSubmit;
    this.llStemRoot = llStemRoot;
    this.llSubRoot = llSubRoot;
    this.qsView = qsView;
    this.rlSbpTitle = rlSbpTitle;
    this.scrollTop = scrollTop;
    this.spiltView = spiltView;
    this.subParent = subParent;
    this.subjectiveQuestionParent = subjectiveQuestionParent;
    this.tabLayout = tabLayout;
    this.tvStemContent = tvStemContent;
    this.tvStemTip = tvStemTip;
    this.tvSubmit = tvSubmit;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, which a fragment would hand back as its view.
    return rootView;
  }

  @NonNull
  public static TkZxFragmentAiQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes take effect only once it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkZxFragmentAiQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the layout root rather than the parent, which is the view
    // bind expects. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.tk_zx_fragment_ai_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkZxFragmentAiQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With sixteen lookups, the order decides which id is reported. For example, if the first five
    // succeed and qs_view is absent, id holds R.id.qs_view, and the ten lookups after it are
    // skipped.
    missingId: {
      id = R.id.fl_submit;
      // findChildViewById searches below rootView, and its result is cast to the declared type. A
      // view of another class under the id throws ClassCastException rather than returning null.
      FrameLayout flSubmit = ViewBindings.findChildViewById(rootView, id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.iv_pull;
      ImageView ivPull = ViewBindings.findChildViewById(rootView, id);
      if (ivPull == null) {
        break missingId;
      }

      id = R.id.line_submit;
      View lineSubmit = ViewBindings.findChildViewById(rootView, id);
      if (lineSubmit == null) {
        break missingId;
      }

      id = R.id.ll_stem_root;
      LinearLayout llStemRoot = ViewBindings.findChildViewById(rootView, id);
      if (llStemRoot == null) {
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
      // The generic lookup infers SlidingTabLayout from the target variable, so the tab_layout
      // view must be that class or a subclass.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.tv_submit;
      FontTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.viewpager;
      XViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all sixteen lookups. Any other root type
      // throws ClassCastException even though every child exists.
      return new TkZxFragmentAiQuestionBinding((FrameLayout) rootView, flSubmit, ivPull, lineSubmit,
          llStemRoot, llSubRoot, qsView, rlSbpTitle, scrollTop, spiltView, subParent,
          subjectiveQuestionParent, tabLayout, tvStemContent, tvStemTip, tvSubmit, viewpager);
    }
    // getResourceName yields "package:type/entry", so the message names exactly one id, the first
    // one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
