/*
 * Binds the fragment_main layout, whose root is a RelativeLayout, to eighteen required child
 * views. These include a DragLayout, a CountDownView2, a ShapeableImageView, a BLTextView and two
 * CheckedTextViews alongside plain layouts and images. Both inflate overloads inflate the layout,
 * optionally add the root to a parent, and pass it to bind. bind resolves each id in turn and
 * either calls the private constructor with all views or throws a NullPointerException naming the
 * first missing id. After construction the holder only exposes fixed references.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.weight.CountDownView2;
import com.example.pklibrary.weight.DragLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

/**
 * An instance guarantees all eighteen fields are non-null, because bind never reaches the
 * constructor while any lookup has failed.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which declares RelativeLayout so callers get the concrete
   * root type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragLayout dragContent;

  @NonNull
  public final LinearLayout fhTips;

  @NonNull
  public final TextView fhTopTitle;

  @NonNull
  public final CountDownView2 fmCountdown;

  @NonNull
  public final ImageView fmSysMsg;

  /**
   * Typed as plain View, so any kind of view carrying the fm_sys_read id satisfies the lookup.
   */
  @NonNull
  public final View fmSysRead;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlDragContent;

  /**
   * Also plain View: any view type with the status_view id is accepted.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final ConstraintLayout top;

  /**
   * Looked up by R.id.tvAi and held as a ShapeableImageView; the id uses camel case while the
   * other ids here use underscores, and the field takes its name from the id as it stands.
   */
  @NonNull
  public final ShapeableImageView tvAi;

  @NonNull
  public final BLTextView tvAiNotice;

  @NonNull
  public final CheckedTextView tvDefaultShow;

  @NonNull
  public final CheckedTextView tvSubjectiveShow;

  /**
   * Only bind calls this, after each argument has been found, so the constructor stores references
   * without checks.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull DragLayout dragContent,
      @NonNull LinearLayout fhTips, @NonNull TextView fhTopTitle,
      @NonNull CountDownView2 fmCountdown, @NonNull ImageView fmSysMsg, @NonNull View fmSysRead,
      @NonNull FrameLayout frame, @NonNull ImageView imgClose, @NonNull ImageView imgFlag,
      @NonNull LinearLayout llTag, @NonNull RelativeLayout rlCoupon,
      @NonNull RelativeLayout rlDragContent, @NonNull View statusView,
      @NonNull ConstraintLayout top, @NonNull ShapeableImageView tvAi,
      @NonNull BLTextView tvAiNotice, @NonNull CheckedTextView tvDefaultShow,
      @NonNull CheckedTextView tvSubjectiveShow) {
    this.rootView = rootView;
    this.dragContent = dragContent;
    this.fhTips = fhTips;
    this.fhTopTitle = fhTopTitle;
    this.fmCountdown = fmCountdown;
    this.fmSysMsg = fmSysMsg;
    this.fmSysRead = fmSysRead;
    this.frame = frame;
    this.imgClose = imgClose;
    this.imgFlag = imgFlag;
    this.llTag = llTag;
    this.rlCoupon = rlCoupon;
    this.rlDragContent = rlDragContent;
    this.statusView = statusView;
    this.top = top;
    this.tvAi = tvAi;
    this.tvAiNotice = tvAiNotice;
    this.tvDefaultShow = tvDefaultShow;
    this.tvSubjectiveShow = tvSubjectiveShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root element are not resolved until the
   * caller attaches the view.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; addView is called on it directly.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here even when requested, so the returned view is the layout root itself;
    // attaching inflate would return the parent instead. The parent still supplies LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order from drag_content to tv_subjective_show and stop at the first null,
   * so with several ids absent only the earliest one appears in the exception.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.drag_content;
      // findChildViewById returns a generic type inferred from the assignment, so a view with this
      // id but a different class fails with ClassCastException rather than being treated as
      // missing.
      DragLayout dragContent = ViewBindings.findChildViewById(rootView, id);
      if (dragContent == null) {
        break missingId;
      }

      id = R.id.fh_tips;
      LinearLayout fhTips = ViewBindings.findChildViewById(rootView, id);
      if (fhTips == null) {
        break missingId;
      }

      id = R.id.fh_top_title;
      TextView fhTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (fhTopTitle == null) {
        break missingId;
      }

      id = R.id.fm_countdown;
      CountDownView2 fmCountdown = ViewBindings.findChildViewById(rootView, id);
      if (fmCountdown == null) {
        break missingId;
      }

      id = R.id.fm_sys_msg;
      ImageView fmSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (fmSysMsg == null) {
        break missingId;
      }

      id = R.id.fm_sys_read;
      View fmSysRead = ViewBindings.findChildViewById(rootView, id);
      if (fmSysRead == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_drag_content;
      RelativeLayout rlDragContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDragContent == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // As at every step, reassigning id before the lookup keeps it naming the view that failed if
      // the break below is taken.
      id = R.id.tvAi;
      ShapeableImageView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_ai_notice;
      BLTextView tvAiNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAiNotice == null) {
        break missingId;
      }

      id = R.id.tv_default_show;
      CheckedTextView tvDefaultShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultShow == null) {
        break missingId;
      }

      id = R.id.tv_subjective_show;
      CheckedTextView tvSubjectiveShow = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectiveShow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a
      // RelativeLayout, even after all children were found.
      return new FragmentMainBinding((RelativeLayout) rootView, dragContent, fhTips, fhTopTitle,
          fmCountdown, fmSysMsg, fmSysRead, frame, imgClose, imgFlag, llTag, rlCoupon, rlDragContent,
          statusView, top, tvAi, tvAiNotice, tvDefaultShow, tvSubjectiveShow);
    }
    // Example: if every view but tv_ai_notice exists, the block breaks after sixteen successful
    // lookups with id equal to R.id.tv_ai_notice, and the message names it as
    // package:id/tv_ai_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
