/*
 * Keeps typed references to the fifteen child views of the item_schedule_new layout, rooted in a
 * LinearLayout. There is one image, then four groups named last, must, need and new, each with a
 * number text, a parent container and a progress bar, and then a new-total pair of number text and
 * progress bar. Either inflate method creates the layout and passes its root to bind. bind finds
 * the children one by one and builds the holder only when all fifteen are present, otherwise it
 * throws naming the first absent one.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemScheduleNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isnLawImg;

  @NonNull
  public final TextView isnLpLastNum;

  @NonNull
  public final LinearLayout isnLpLastParent;

  @NonNull
  public final ProgressBar isnLpLastProgress;

  @NonNull
  public final TextView isnLpMustNum;

  @NonNull
  public final LinearLayout isnLpMustParent;

  @NonNull
  public final ProgressBar isnLpMustProgress;

  @NonNull
  public final TextView isnLpNeedNum;

  @NonNull
  public final LinearLayout isnLpNeedParent;

  @NonNull
  public final ProgressBar isnLpNeedProgress;

  @NonNull
  public final TextView isnLpNewNum;

  @NonNull
  public final LinearLayout isnLpNewParent;

  @NonNull
  public final ProgressBar isnLpNewProgress;

  @NonNull
  public final TextView isnLpNewTotalNum;

  @NonNull
  public final ProgressBar isnLpNewTotalProgress;

  /**
   * Private, and takes the references in the same order bind finds them. A new field needs a
   * matching lookup in bind, a parameter here and an assignment, or the constructor call in bind
   * no longer matches.
   */
  private ItemScheduleNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView isnLawImg,
      @NonNull TextView isnLpLastNum, @NonNull LinearLayout isnLpLastParent,
      @NonNull ProgressBar isnLpLastProgress, @NonNull TextView isnLpMustNum,
      @NonNull LinearLayout isnLpMustParent, @NonNull ProgressBar isnLpMustProgress,
      @NonNull TextView isnLpNeedNum, @NonNull LinearLayout isnLpNeedParent,
      @NonNull ProgressBar isnLpNeedProgress, @NonNull TextView isnLpNewNum,
      @NonNull LinearLayout isnLpNewParent, @NonNull ProgressBar isnLpNewProgress,
      @NonNull TextView isnLpNewTotalNum, @NonNull ProgressBar isnLpNewTotalProgress) {
    this.rootView = rootView;
    this.isnLawImg = isnLawImg;
    this.isnLpLastNum = isnLpLastNum;
    this.isnLpLastParent = isnLpLastParent;
    this.isnLpLastProgress = isnLpLastProgress;
    this.isnLpMustNum = isnLpMustNum;
    this.isnLpMustParent = isnLpMustParent;
    this.isnLpMustProgress = isnLpMustProgress;
    this.isnLpNeedNum = isnLpNeedNum;
    this.isnLpNeedParent = isnLpNeedParent;
    this.isnLpNeedProgress = isnLpNeedProgress;
    this.isnLpNewNum = isnLpNewNum;
    this.isnLpNewParent = isnLpNewParent;
    this.isnLpNewProgress = isnLpNewProgress;
    this.isnLpNewTotalNum = isnLpNewTotalNum;
    this.isnLpNewTotalProgress = isnLpNewTotalProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params while inflating. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_schedule_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups follow the order of the constructor parameters. If isn_lp_must_num is absent, id
    // still holds R.id.isn_lp_must_num when the block is left, so that name is reported and the
    // remaining ten lookups are skipped.
    missingId: {
      id = R.id.isn_law_img;
      ImageView isnLawImg = ViewBindings.findChildViewById(rootView, id);
      if (isnLawImg == null) {
        break missingId;
      }

      id = R.id.isn_lp_last_num;
      TextView isnLpLastNum = ViewBindings.findChildViewById(rootView, id);
      if (isnLpLastNum == null) {
        break missingId;
      }

      id = R.id.isn_lp_last_parent;
      // The found view is cast to the declared type at this assignment. An id bound to a different
      // view class in the layout fails with ClassCastException, not with the missing-view
      // exception.
      LinearLayout isnLpLastParent = ViewBindings.findChildViewById(rootView, id);
      if (isnLpLastParent == null) {
        break missingId;
      }

      id = R.id.isn_lp_last_progress;
      ProgressBar isnLpLastProgress = ViewBindings.findChildViewById(rootView, id);
      if (isnLpLastProgress == null) {
        break missingId;
      }

      id = R.id.isn_lp_must_num;
      TextView isnLpMustNum = ViewBindings.findChildViewById(rootView, id);
      if (isnLpMustNum == null) {
        break missingId;
      }

      id = R.id.isn_lp_must_parent;
      LinearLayout isnLpMustParent = ViewBindings.findChildViewById(rootView, id);
      if (isnLpMustParent == null) {
        break missingId;
      }

      id = R.id.isn_lp_must_progress;
      ProgressBar isnLpMustProgress = ViewBindings.findChildViewById(rootView, id);
      if (isnLpMustProgress == null) {
        break missingId;
      }

      id = R.id.isn_lp_need_num;
      TextView isnLpNeedNum = ViewBindings.findChildViewById(rootView, id);
      if (isnLpNeedNum == null) {
        break missingId;
      }

      id = R.id.isn_lp_need_parent;
      LinearLayout isnLpNeedParent = ViewBindings.findChildViewById(rootView, id);
      if (isnLpNeedParent == null) {
        break missingId;
      }

      id = R.id.isn_lp_need_progress;
      ProgressBar isnLpNeedProgress = ViewBindings.findChildViewById(rootView, id);
      if (isnLpNeedProgress == null) {
        break missingId;
      }

      id = R.id.isn_lp_new_num;
      TextView isnLpNewNum = ViewBindings.findChildViewById(rootView, id);
      if (isnLpNewNum == null) {
        break missingId;
      }

      id = R.id.isn_lp_new_parent;
      LinearLayout isnLpNewParent = ViewBindings.findChildViewById(rootView, id);
      if (isnLpNewParent == null) {
        break missingId;
      }

      id = R.id.isn_lp_new_progress;
      ProgressBar isnLpNewProgress = ViewBindings.findChildViewById(rootView, id);
      if (isnLpNewProgress == null) {
        break missingId;
      }

      id = R.id.isn_lp_new_total_num;
      TextView isnLpNewTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (isnLpNewTotalNum == null) {
        break missingId;
      }

      // Last check in the chain; the new-total group has only a number and a progress bar, with no
      // parent container lookup.
      id = R.id.isn_lp_new_total_progress;
      ProgressBar isnLpNewTotalProgress = ViewBindings.findChildViewById(rootView, id);
      if (isnLpNewTotalProgress == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new ItemScheduleNewBinding((LinearLayout) rootView, isnLawImg, isnLpLastNum,
          isnLpLastParent, isnLpLastProgress, isnLpMustNum, isnLpMustParent, isnLpMustProgress,
          isnLpNeedNum, isnLpNeedParent, isnLpNeedProgress, isnLpNewNum, isnLpNewParent,
          isnLpNewProgress, isnLpNewTotalNum, isnLpNewTotalProgress);
    }
    // id is still the one whose lookup returned null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
