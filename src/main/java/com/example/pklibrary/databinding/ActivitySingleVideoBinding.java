/*
 * Binds six required views of the activity_single_video layout to typed fields on a LinearLayout
 * root: a top bar (back, rightImg, toolBarTitle inside amvTopView), a RelativeLayout player
 * container, and the CustomVideoView asvCvv. inflate builds the tree and passes it to bind, or
 * bind takes an existing tree. bind resolves each view by id before it constructs the binding, and
 * throws a NullPointerException naming the first view it cannot find.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.weight.CustomVideoView;

public final class ActivitySingleVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout amvPlayerParent;

  @NonNull
  public final ConstraintLayout amvTopView;

  @NonNull
  public final CustomVideoView asvCvv;

  /**
   * Typed as AppCompatImageView because bind looks it up into that type, unlike rightImg, which is
   * a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView toolBarTitle;

  private ActivitySingleVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout amvPlayerParent, @NonNull ConstraintLayout amvTopView,
      @NonNull CustomVideoView asvCvv, @NonNull AppCompatImageView back,
      @NonNull ImageView rightImg, @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.amvPlayerParent = amvPlayerParent;
    this.amvTopView = amvTopView;
    this.asvCvv = asvCvv;
    this.back = back;
    this.rightImg = rightImg;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only contributes layout params;
    // addView below does the attach, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_single_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and set id first; for example, if the player views exist but back
    // does not, the exception names back.
    missingId: {
      id = R.id.amv_player_parent;
      RelativeLayout amvPlayerParent = ViewBindings.findChildViewById(rootView, id);
      if (amvPlayerParent == null) {
        break missingId;
      }

      id = R.id.amv_top_view;
      ConstraintLayout amvTopView = ViewBindings.findChildViewById(rootView, id);
      if (amvTopView == null) {
        break missingId;
      }

      id = R.id.asv_cvv;
      // findChildViewById returns the view as the requested CustomVideoView type; a view with this
      // id of another class would fail as a ClassCastException instead of returning null.
      CustomVideoView asvCvv = ViewBindings.findChildViewById(rootView, id);
      if (asvCvv == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rightImg;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.toolBar_title;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which matches getRoot's return type.
      return new ActivitySingleVideoBinding((LinearLayout) rootView, amvPlayerParent, amvTopView,
          asvCvv, back, rightImg, toolBarTitle);
    }
    // Reached only after a break; the stored id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
