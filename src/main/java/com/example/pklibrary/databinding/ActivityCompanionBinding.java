/*
 * Wraps the inflated activity_companion layout in an object whose fields hold its twelve child
 * views, so callers reach them without their own lookups. Both inflate overloads funnel into bind.
 * The one-argument form passes a null parent and does not attach. The three-argument form inflates
 * detached, optionally adds the result to the parent, then hands the layout root to bind. bind
 * resolves each id in a fixed order and either builds the binding through the private constructor
 * or throws, naming the first id it could not find; the root must be a LinearLayout because bind
 * casts it to one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ActivityCompanionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once by the constructor from a successful lookup in
   * bind, so none is null on a constructed binding.
   */
  @NonNull
  public final ConstraintLayout consContent;

  @NonNull
  public final BLEditText edit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgCurrent;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final BLTextView tvOperate;

  @NonNull
  public final BLTextView tvReset;

  /**
   * Private, so instances come only from bind, which has checked every view first.
   */
  private ActivityCompanionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout consContent, @NonNull BLEditText edit,
      @NonNull Guideline guideline, @NonNull ImageView imgCurrent, @NonNull ImageView imgNew,
      @NonNull TextView tvCurrent, @NonNull TextView tvFlag, @NonNull TextView tvIntroduce,
      @NonNull TextView tvIntroduceTitle, @NonNull TextView tvNew, @NonNull BLTextView tvOperate,
      @NonNull BLTextView tvReset) {
    this.rootView = rootView;
    this.consContent = consContent;
    this.edit = edit;
    this.guideline = guideline;
    this.imgCurrent = imgCurrent;
    this.imgNew = imgNew;
    this.tvCurrent = tvCurrent;
    this.tvFlag = tvFlag;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvNew = tvNew;
    this.tvOperate = tvOperate;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs for its LinearLayout cast; passing parent still lets the inflater build
    // matching layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_companion, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, skipping the
    // constructor; e.g. if cons_content is found but edit is not, id is R.id.edit at the break and
    // the message names that id.
    missingId: {
      id = R.id.cons_content;
      // findChildViewById searches beneath rootView and yields null when no view carries the id; a
      // view of another class with this id fails here with ClassCastException instead.
      ConstraintLayout consContent = ViewBindings.findChildViewById(rootView, id);
      if (consContent == null) {
        break missingId;
      }

      id = R.id.edit;
      BLEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_current;
      ImageView imgCurrent = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrent == null) {
        break missingId;
      }

      id = R.id.img_new;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_title;
      TextView tvIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      BLTextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      BLTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityCompanionBinding((LinearLayout) rootView, consContent, edit, guideline,
          imgCurrent, imgNew, tvCurrent, tvFlag, tvIntroduce, tvIntroduceTitle, tvNew, tvOperate,
          tvReset);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
