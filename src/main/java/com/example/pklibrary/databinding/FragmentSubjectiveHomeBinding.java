/*
 * Gives typed access to the fragment_subjective_home layout: a RelativeLayout root and fifteen
 * descendant views of mixed types, including a Banner, a RecyclerView, a ConstraintLayout and
 * several TextViews. Every path to an instance goes through bind. bind checks each id in turn and
 * stops at the first one it cannot find. The constructor only stores the references, so every
 * public field is non-null once an instance exists.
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
import com.youth.banner.Banner;

public final class FragmentSubjectiveHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner fhBanner;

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
  public final ImageView fhSectionLaw;

  @NonNull
  public final TextView fhSectionName;

  @NonNull
  public final TextView fhSectionNotice;

  @NonNull
  public final LinearLayout fhSectionRoom;

  @NonNull
  public final ConstraintLayout fhSectionRoot;

  @NonNull
  public final LinearLayout fhSectionStudy;

  @NonNull
  public final TextView tvType;

  private FragmentSubjectiveHomeBinding(@NonNull RelativeLayout rootView, @NonNull Banner fhBanner,
      @NonNull FrameLayout fhFragment, @NonNull TextView fhHomeTips,
      @NonNull FrameLayout fhHomeTipsBg, @NonNull TextView fhMiddleTitle,
      @NonNull TextView fhNewsMore, @NonNull RecyclerView fhNewsRv, @NonNull TextView fhNewsTips,
      @NonNull ImageView fhSectionLaw, @NonNull TextView fhSectionName,
      @NonNull TextView fhSectionNotice, @NonNull LinearLayout fhSectionRoom,
      @NonNull ConstraintLayout fhSectionRoot, @NonNull LinearLayout fhSectionStudy,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.fhBanner = fhBanner;
    this.fhFragment = fhFragment;
    this.fhHomeTips = fhHomeTips;
    this.fhHomeTipsBg = fhHomeTipsBg;
    this.fhMiddleTitle = fhMiddleTitle;
    this.fhNewsMore = fhNewsMore;
    this.fhNewsRv = fhNewsRv;
    this.fhNewsTips = fhNewsTips;
    this.fhSectionLaw = fhSectionLaw;
    this.fhSectionName = fhSectionName;
    this.fhSectionNotice = fhSectionNotice;
    this.fhSectionRoom = fhSectionRoom;
    this.fhSectionRoot = fhSectionRoot;
    this.fhSectionStudy = fhSectionStudy;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are not applied and the view
    // stays detached until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // inflate still returns the inflated RelativeLayout. Attaching is then done by addView, which
    // fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_subjective_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used directly on a view inflated elsewhere, as long as it is a RelativeLayout whose
   * subtree contains all fifteen ids. Otherwise it throws NullPointerException for a missing id,
   * or ClassCastException for a wrong root type.
   */
  @NonNull
  public static FragmentSubjectiveHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The fifteen lookups go alphabetically by id name, from fh_banner to tv_type. Each
      // assignment to id happens before its lookup, so when a check fails, id holds the id that
      // was just missing.
      id = R.id.fh_banner;
      Banner fhBanner = ViewBindings.findChildViewById(rootView, id);
      if (fhBanner == null) {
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
      ConstraintLayout fhSectionRoot = ViewBindings.findChildViewById(rootView, id);
      if (fhSectionRoot == null) {
        break missingId;
      }

      id = R.id.fh_section_study;
      LinearLayout fhSectionStudy = ViewBindings.findChildViewById(rootView, id);
      if (fhSectionStudy == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups pass, so a missing child is always
      // reported before a wrong root type would surface as ClassCastException.
      return new FragmentSubjectiveHomeBinding((RelativeLayout) rootView, fhBanner, fhFragment,
          fhHomeTips, fhHomeTipsBg, fhMiddleTitle, fhNewsMore, fhNewsRv, fhNewsTips, fhSectionLaw,
          fhSectionName, fhSectionNotice, fhSectionRoom, fhSectionRoot, fhSectionStudy, tvType);
    }
    // Example: if both fh_news_rv and tv_type are absent, the loop stops at fh_news_rv, the
    // seventh check, so the message names fh_news_rv and never reaches tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
