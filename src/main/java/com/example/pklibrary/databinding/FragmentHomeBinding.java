/*
 * Binds the home screen layout to typed, final view references. Either inflate method turns the
 * fragment_home layout into a view tree, optionally adds it to a parent, and hands the root to
 * bind. bind looks up forty child views by id in a fixed order. It calls the private constructor
 * only once every lookup has returned a view, so a caller never gets a partly filled binding. A
 * layout that lacks any of these ids makes bind throw instead of returning, naming the first
 * absent id, and the root must be a RelativeLayout because bind casts it to that type.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLConstraintLayout;
import com.youth.banner.Banner;

/**
 * Holds the root and forty child views of one inflated tree; every reference is final and set
 * once, so a binding stays tied to the tree it was built from and a new tree needs a new binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot; it is the same view object bind received, narrowed
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on is a descendant of rootView found by its id in bind; none is
   * null once a binding exists, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout consSmart;

  @NonNull
  public final ConstraintLayout consTest;

  @NonNull
  public final Banner fhBanner;

  @NonNull
  public final LinearLayout fhCountDay;

  @NonNull
  public final TextView fhCountDayNum;

  @NonNull
  public final TextView fhCountDayTips;

  @NonNull
  public final LinearLayout fhCountSection;

  @NonNull
  public final TextView fhCountSectionNum;

  @NonNull
  public final TextView fhCountSectionTips;

  @NonNull
  public final FrameLayout fhFragment;

  @NonNull
  public final TextView fhHomeTips;

  @NonNull
  public final FrameLayout fhHomeTipsBg;

  @NonNull
  public final TextView fhMiddleTitle;

  @NonNull
  public final TextView fhNewsMore;

  @NonNull
  public final RecyclerView fhNewsRv;

  @NonNull
  public final TextView fhNewsTips;

  @NonNull
  public final TextView fhSectionDirectory;

  @NonNull
  public final ImageView fhSectionLaw;

  @NonNull
  public final TextView fhSectionName;

  @NonNull
  public final TextView fhSectionNotice;

  @NonNull
  public final LinearLayout fhSectionRoom;

  @NonNull
  public final BLConstraintLayout fhSectionRoot;

  @NonNull
  public final LinearLayout fhSectionStudy;

  @NonNull
  public final ImageView imgDataState;

  @NonNull
  public final ImageView imgSmartState;

  @NonNull
  public final ImageView imgTestState;

  @NonNull
  public final ImageView ivTestDoubt;

  @NonNull
  public final ImageView ivTestHistory;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final RecyclerView recyclerData;

  @NonNull
  public final TextView tvDataName;

  @NonNull
  public final TextView tvSmartTest;

  @NonNull
  public final TextView tvSmartTestName;

  @NonNull
  public final TextView tvTestSelf;

  @NonNull
  public final TextView tvTestState;

  @NonNull
  public final TextView tvTestTip1;

  @NonNull
  public final TextView tvTestTip2;

  @NonNull
  public final TextView tvTestVolumeOne;

  @NonNull
  public final TextView tvTestVolumeTwo;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to get an instance, and bind passes its arguments in the same
   * order as the parameters. Many neighbouring parameters share a type, for example fhCountDayNum
   * and fhCountDayTips are both TextView, so swapping two of them in that call would still compile
   * but bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout consSmart, @NonNull ConstraintLayout consTest,
      @NonNull Banner fhBanner, @NonNull LinearLayout fhCountDay, @NonNull TextView fhCountDayNum,
      @NonNull TextView fhCountDayTips, @NonNull LinearLayout fhCountSection,
      @NonNull TextView fhCountSectionNum, @NonNull TextView fhCountSectionTips,
      @NonNull FrameLayout fhFragment, @NonNull TextView fhHomeTips,
      @NonNull FrameLayout fhHomeTipsBg, @NonNull TextView fhMiddleTitle,
      @NonNull TextView fhNewsMore, @NonNull RecyclerView fhNewsRv, @NonNull TextView fhNewsTips,
      @NonNull TextView fhSectionDirectory, @NonNull ImageView fhSectionLaw,
      @NonNull TextView fhSectionName, @NonNull TextView fhSectionNotice,
      @NonNull LinearLayout fhSectionRoom, @NonNull BLConstraintLayout fhSectionRoot,
      @NonNull LinearLayout fhSectionStudy, @NonNull ImageView imgDataState,
      @NonNull ImageView imgSmartState, @NonNull ImageView imgTestState,
      @NonNull ImageView ivTestDoubt, @NonNull ImageView ivTestHistory,
      @NonNull LinearLayout llTest, @NonNull RecyclerView recyclerData,
      @NonNull TextView tvDataName, @NonNull TextView tvSmartTest,
      @NonNull TextView tvSmartTestName, @NonNull TextView tvTestSelf,
      @NonNull TextView tvTestState, @NonNull TextView tvTestTip1, @NonNull TextView tvTestTip2,
      @NonNull TextView tvTestVolumeOne, @NonNull TextView tvTestVolumeTwo,
      @NonNull TextView tvType) {
    // Plain field copies; no view is checked here, because all checking already happened in bind.
    this.rootView = rootView;
    this.consSmart = consSmart;
    this.consTest = consTest;
    this.fhBanner = fhBanner;
    this.fhCountDay = fhCountDay;
    this.fhCountDayNum = fhCountDayNum;
    this.fhCountDayTips = fhCountDayTips;
    this.fhCountSection = fhCountSection;
    this.fhCountSectionNum = fhCountSectionNum;
    this.fhCountSectionTips = fhCountSectionTips;
    this.fhFragment = fhFragment;
    this.fhHomeTips = fhHomeTips;
    this.fhHomeTipsBg = fhHomeTipsBg;
    this.fhMiddleTitle = fhMiddleTitle;
    this.fhNewsMore = fhNewsMore;
    this.fhNewsRv = fhNewsRv;
    this.fhNewsTips = fhNewsTips;
    this.fhSectionDirectory = fhSectionDirectory;
    this.fhSectionLaw = fhSectionLaw;
    this.fhSectionName = fhSectionName;
    this.fhSectionNotice = fhSectionNotice;
    this.fhSectionRoom = fhSectionRoom;
    this.fhSectionRoot = fhSectionRoot;
    this.fhSectionStudy = fhSectionStudy;
    this.imgDataState = imgDataState;
    this.imgSmartState = imgSmartState;
    this.imgTestState = imgTestState;
    this.ivTestDoubt = ivTestDoubt;
    this.ivTestHistory = ivTestHistory;
    this.llTest = llTest;
    this.recyclerData = recyclerData;
    this.tvDataName = tvDataName;
    this.tvSmartTest = tvSmartTest;
    this.tvSmartTestName = tvSmartTestName;
    this.tvTestSelf = tvTestSelf;
    this.tvTestState = tvTestState;
    this.tvTestTip1 = tvTestTip1;
    this.tvTestTip2 = tvTestTip2;
    this.tvTestVolumeOne = tvTestVolumeOne;
    this.tvTestVolumeTwo = tvTestVolumeTwo;
    this.tvType = tvType;
  }

  /**
   * Covariant override of the ViewBinding method: it returns RelativeLayout rather than View, so
   * callers can use layout-specific methods without a cast, and it returns the same root on every
   * call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the inflater has nothing to build
   * layout params from, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the new root itself rather than
    // parent; parent, when given, only supplies the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate, as long as its root is a RelativeLayout
   * containing all forty ids. Otherwise it throws NullPointerException for a missing id, or
   * ClassCastException for a wrong root type.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // The labeled block stands in for forty nested ifs: success returns from inside it, and a
    // failed lookup breaks to the code after it with id still holding the id that failed.
    missingId: {
      id = R.id.cons_smart;
      // findChildViewById searches the views under rootView by id. Its generic result is cast to
      // the variable's declared type on assignment, so a view with the right id but another class
      // throws ClassCastException here rather than being skipped.
      ConstraintLayout consSmart = ViewBindings.findChildViewById(rootView, id);
      if (consSmart == null) {
        break missingId;
      }

      id = R.id.cons_test;
      ConstraintLayout consTest = ViewBindings.findChildViewById(rootView, id);
      if (consTest == null) {
        break missingId;
      }

      // Example: if cons_smart and cons_test are found but fh_banner is not, the break below
      // leaves id equal to R.id.fh_banner and the thrown message names that id; the ids after it
      // are never looked up.
      id = R.id.fh_banner;
      Banner fhBanner = ViewBindings.findChildViewById(rootView, id);
      if (fhBanner == null) {
        break missingId;
      }

      id = R.id.fh_count_day;
      LinearLayout fhCountDay = ViewBindings.findChildViewById(rootView, id);
      if (fhCountDay == null) {
        break missingId;
      }

      id = R.id.fh_count_day_num;
      TextView fhCountDayNum = ViewBindings.findChildViewById(rootView, id);
      if (fhCountDayNum == null) {
        break missingId;
      }

      id = R.id.fh_count_day_tips;
      TextView fhCountDayTips = ViewBindings.findChildViewById(rootView, id);
      if (fhCountDayTips == null) {
        break missingId;
      }

      id = R.id.fh_count_section;
      LinearLayout fhCountSection = ViewBindings.findChildViewById(rootView, id);
      if (fhCountSection == null) {
        break missingId;
      }

      id = R.id.fh_count_section_num;
      TextView fhCountSectionNum = ViewBindings.findChildViewById(rootView, id);
      if (fhCountSectionNum == null) {
        break missingId;
      }

      id = R.id.fh_count_section_tips;
      TextView fhCountSectionTips = ViewBindings.findChildViewById(rootView, id);
      if (fhCountSectionTips == null) {
        break missingId;
      }

      id = R.id.fh_fragment;
      FrameLayout fhFragment = ViewBindings.findChildViewById(rootView, id);
      if (fhFragment == null) {
        break missingId;
      }

      id = R.id.fh_home_tips;
      TextView fhHomeTips = ViewBindings.findChildViewById(rootView, id);
      if (fhHomeTips == null) {
        break missingId;
      }

      id = R.id.fh_home_tips_bg;
      FrameLayout fhHomeTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (fhHomeTipsBg == null) {
        break missingId;
      }

      id = R.id.fh_middle_title;
      TextView fhMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (fhMiddleTitle == null) {
        break missingId;
      }

      id = R.id.fh_news_more;
      TextView fhNewsMore = ViewBindings.findChildViewById(rootView, id);
      if (fhNewsMore == null) {
        break missingId;
      }

      id = R.id.fh_news_rv;
      RecyclerView fhNewsRv = ViewBindings.findChildViewById(rootView, id);
      if (fhNewsRv == null) {
        break missingId;
      }

      id = R.id.fh_news_tips;
      TextView fhNewsTips = ViewBindings.findChildViewById(rootView, id);
      if (fhNewsTips == null) {
        break missingId;
      }

      id = R.id.fh_section_directory;
      TextView fhSectionDirectory = ViewBindings.findChildViewById(rootView, id);
      if (fhSectionDirectory == null) {
        break missingId;
      }

      id = R.id.fh_section_law;
      ImageView fhSectionLaw = ViewBindings.findChildViewById(rootView, id);
      if (fhSectionLaw == null) {
        break missingId;
      }

      id = R.id.fh_section_name;
      TextView fhSectionName = ViewBindings.findChildViewById(rootView, id);
      if (fhSectionName == null) {
        break missingId;
      }

      id = R.id.fh_section_notice;
      TextView fhSectionNotice = ViewBindings.findChildViewById(rootView, id);
      if (fhSectionNotice == null) {
        break missingId;
      }

      id = R.id.fh_section_room;
      LinearLayout fhSectionRoom = ViewBindings.findChildViewById(rootView, id);
      if (fhSectionRoom == null) {
        break missingId;
      }

      id = R.id.fh_section_root;
      // The view under this id must be a BLConstraintLayout itself, not a plain ConstraintLayout,
      // for the assignment to succeed.
      BLConstraintLayout fhSectionRoot = ViewBindings.findChildViewById(rootView, id);
      if (fhSectionRoot == null) {
        break missingId;
      }

      id = R.id.fh_section_study;
      LinearLayout fhSectionStudy = ViewBindings.findChildViewById(rootView, id);
      if (fhSectionStudy == null) {
        break missingId;
      }

      id = R.id.img_data_state;
      ImageView imgDataState = ViewBindings.findChildViewById(rootView, id);
      if (imgDataState == null) {
        break missingId;
      }

      id = R.id.img_smart_state;
      ImageView imgSmartState = ViewBindings.findChildViewById(rootView, id);
      if (imgSmartState == null) {
        break missingId;
      }

      id = R.id.img_test_state;
      ImageView imgTestState = ViewBindings.findChildViewById(rootView, id);
      if (imgTestState == null) {
        break missingId;
      }

      id = R.id.iv_test_doubt;
      ImageView ivTestDoubt = ViewBindings.findChildViewById(rootView, id);
      if (ivTestDoubt == null) {
        break missingId;
      }

      id = R.id.iv_test_history;
      ImageView ivTestHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivTestHistory == null) {
        break missingId;
      }

      id = R.id.ll_test;
      LinearLayout llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.recycler_data;
      RecyclerView recyclerData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerData == null) {
        break missingId;
      }

      id = R.id.tv_data_name;
      TextView tvDataName = ViewBindings.findChildViewById(rootView, id);
      if (tvDataName == null) {
        break missingId;
      }

      id = R.id.tv_smart_test;
      TextView tvSmartTest = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTest == null) {
        break missingId;
      }

      id = R.id.tv_smart_test_name;
      TextView tvSmartTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTestName == null) {
        break missingId;
      }

      id = R.id.tv_test_self;
      TextView tvTestSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSelf == null) {
        break missingId;
      }

      id = R.id.tv_test_state;
      TextView tvTestState = ViewBindings.findChildViewById(rootView, id);
      if (tvTestState == null) {
        break missingId;
      }

      id = R.id.tv_test_tip1;
      TextView tvTestTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTip1 == null) {
        break missingId;
      }

      id = R.id.tv_test_tip2;
      TextView tvTestTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTip2 == null) {
        break missingId;
      }

      id = R.id.tv_test_volume_one;
      TextView tvTestVolumeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTestVolumeOne == null) {
        break missingId;
      }

      id = R.id.tv_test_volume_two;
      TextView tvTestVolumeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestVolumeTwo == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty views were found.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast comes only after every lookup, so a tree that is missing a view reports that
      // id before a wrong root type could show up as ClassCastException.
      return new FragmentHomeBinding((RelativeLayout) rootView, consSmart, consTest, fhBanner,
          fhCountDay, fhCountDayNum, fhCountDayTips, fhCountSection, fhCountSectionNum,
          fhCountSectionTips, fhFragment, fhHomeTips, fhHomeTipsBg, fhMiddleTitle, fhNewsMore,
          fhNewsRv, fhNewsTips, fhSectionDirectory, fhSectionLaw, fhSectionName, fhSectionNotice,
          fhSectionRoom, fhSectionRoot, fhSectionStudy, imgDataState, imgSmartState, imgTestState,
          ivTestDoubt, ivTestHistory, llTest, recyclerData, tvDataName, tvSmartTest, tvSmartTestName,
          tvTestSelf, tvTestState, tvTestTip1, tvTestTip2, tvTestVolumeOne, tvTestVolumeTwo, tvType);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message;
    // the local variable may share the block label's name because labels and variables live in
    // separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends in this one exception type, so a caller that wants to handle a
    // failed bind must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
