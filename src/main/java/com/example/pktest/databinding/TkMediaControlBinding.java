/*
 * Gives typed access to the tk_media_control layout, which is inflated straight into an existing
 * container instead of into a separate tree. The only inflate adds the layout's views to parent
 * and then binds parent itself. As a result getRoot returns the caller's container, and the fields
 * point at views now inside it. bind looks up thirteen children in order, mixing IDs from this
 * app's R with IDs from com.jcodeing.kmedia.exo.R. It throws NullPointerException naming the first
 * one absent.
 */
package com.example.pktest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.fkBase.weight.FontTextView;
import com.example.pktest.R;

public final class TkMediaControlBinding implements ViewBinding {
  /**
   * Typed as plain View with no cast in bind, because the root is whatever container the caller
   * passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack15Ver;

  @NonNull
  public final ImageView ivFast15Ver;

  @NonNull
  public final LinearLayout kCtrlLayerPartBottom;

  @NonNull
  public final ProgressBar kCtrlLayerPartBuffer;

  @NonNull
  public final FrameLayout kCtrlLayerPartMiddle;

  @NonNull
  public final LinearLayout kCtrlLayerPartTop;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final TextView partTipsTv;

  /**
   * The view at tk_part_title has to be a FontTextView; otherwise the assignment in bind fails
   * with ClassCastException, because findChildViewById's result is cast to the declared type.
   */
  @NonNull
  public final FontTextView tkPartTitle;

  private TkMediaControlBinding(@NonNull View rootView, @NonNull ImageView ivBack15Ver,
      @NonNull ImageView ivFast15Ver, @NonNull LinearLayout kCtrlLayerPartBottom,
      @NonNull ProgressBar kCtrlLayerPartBuffer, @NonNull FrameLayout kCtrlLayerPartMiddle,
      @NonNull LinearLayout kCtrlLayerPartTop, @NonNull TextView kDurationTv,
      @NonNull ImageView kPause, @NonNull ImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull SeekBar kProgressBar, @NonNull TextView partTipsTv,
      @NonNull FontTextView tkPartTitle) {
    this.rootView = rootView;
    this.ivBack15Ver = ivBack15Ver;
    this.ivFast15Ver = ivFast15Ver;
    this.kCtrlLayerPartBottom = kCtrlLayerPartBottom;
    this.kCtrlLayerPartBuffer = kCtrlLayerPartBuffer;
    this.kCtrlLayerPartMiddle = kCtrlLayerPartMiddle;
    this.kCtrlLayerPartTop = kCtrlLayerPartTop;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.partTipsTv = partTipsTv;
    this.tkPartTitle = tkPartTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout's views are always added to parent, and
   * parent becomes this binding's root.
   */
  @NonNull
  public static TkMediaControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name as the message instead of letting a null parent reach
    // LayoutInflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent; its return value is ignored because bind works on parent.
    inflater.inflate(R.layout.tk_media_control, parent);
    // Lookups search all of parent's descendants, including views it held before this call, so an
    // earlier child with one of these IDs would be matched in place of the new one.
    return bind(parent);
  }

  @NonNull
  public static TkMediaControlBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_back_15_ver;
      ImageView ivBack15Ver = ViewBindings.findChildViewById(rootView, id);
      if (ivBack15Ver == null) {
        break missingId;
      }

      id = R.id.iv_fast_15_ver;
      ImageView ivFast15Ver = ViewBindings.findChildViewById(rootView, id);
      if (ivFast15Ver == null) {
        break missingId;
      }

      // This ID and several that follow come from com.jcodeing.kmedia.exo.R, so the layout must
      // use those library IDs, and the names must exist there for this line to compile.
      id = com.jcodeing.kmedia.exo.R.id.k_ctrl_layer_part_bottom;
      LinearLayout kCtrlLayerPartBottom = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartBottom == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.exo.R.id.k_ctrl_layer_part_buffer;
      ProgressBar kCtrlLayerPartBuffer = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartBuffer == null) {
        break missingId;
      }

      // k_ctrl_layer_part_middle, k_progress_bar and the last two IDs resolve through this app's
      // R, even though their neighbours use the library's IDs.
      id = R.id.k_ctrl_layer_part_middle;
      FrameLayout kCtrlLayerPartMiddle = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartMiddle == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.exo.R.id.k_ctrl_layer_part_top;
      LinearLayout kCtrlLayerPartTop = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartTop == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.exo.R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.exo.R.id.k_pause;
      ImageView kPause = ViewBindings.findChildViewById(rootView, id);
      if (kPause == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.exo.R.id.k_play;
      ImageView kPlay = ViewBindings.findChildViewById(rootView, id);
      if (kPlay == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.exo.R.id.k_position_tv;
      TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.part_tips_tv;
      TextView partTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (partTipsTv == null) {
        break missingId;
      }

      id = R.id.tk_part_title;
      FontTextView tkPartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tkPartTitle == null) {
        break missingId;
      }

      return new TkMediaControlBinding(rootView, ivBack15Ver, ivFast15Ver, kCtrlLayerPartBottom,
          kCtrlLayerPartBuffer, kCtrlLayerPartMiddle, kCtrlLayerPartTop, kDurationTv, kPause, kPlay,
          kPositionTv, kProgressBar, partTipsTv, tkPartTitle);
    }
    // The same message path serves IDs from either R class; it names whichever lookup broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
