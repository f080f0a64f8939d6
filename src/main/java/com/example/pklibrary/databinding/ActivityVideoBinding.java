/*
 * Binds the activity_video layout: a LinearLayout root holding a CustomVideoView player, a
 * RecyclerView, toolbar views (back, title, right image and right text) and a group of views whose
 * ids start with amv_zl. Both inflate overloads lead to bind, which resolves seventeen child views
 * by id and hands them to the private constructor. If any one of them is not found, bind throws
 * instead. The binding only keeps references; its fields are final and set once, so a new layout
 * needs a new binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.weight.CustomVideoView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomVideoView, so the amv_player element must be that class or a subclass;
   * otherwise the assignment from findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomVideoView amvPlayer;

  @NonNull
  public final RelativeLayout amvPlayerParent;

  @NonNull
  public final RecyclerView amvRv;

  @NonNull
  public final LinearLayout amvTabTv;

  @NonNull
  public final ConstraintLayout amvTopView;

  @NonNull
  public final TextView amvZlClose;

  @NonNull
  public final NestedScrollView amvZlFillParent;

  @NonNull
  public final RelativeLayout amvZlParent;

  @NonNull
  public final TextView amvZlSee;

  @NonNull
  public final TextView amvZlTv;

  @NonNull
  public final TextView amvZlTvFill;

  /**
   * back, rightImg, rightTv and toolBarTitle use the same ids as the fields of
   * CommonToolbarBinding. Here they are looked up directly under this layout's root and are held
   * by this binding alone.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final LinearLayout tvSwitch;

  /**
   * Parameter order must match the argument list at the end of bind. Seven of these parameters are
   * TextView, so swapping two of them would still compile but bind the wrong views.
   */
  private ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull CustomVideoView amvPlayer,
      @NonNull RelativeLayout amvPlayerParent, @NonNull RecyclerView amvRv,
      @NonNull LinearLayout amvTabTv, @NonNull ConstraintLayout amvTopView,
      @NonNull TextView amvZlClose, @NonNull NestedScrollView amvZlFillParent,
      @NonNull RelativeLayout amvZlParent, @NonNull TextView amvZlSee, @NonNull TextView amvZlTv,
      @NonNull TextView amvZlTvFill, @NonNull AppCompatImageView back, @NonNull ImageView rightImg,
      @NonNull TextView rightTv, @NonNull TextView toolBarTitle, @NonNull TextView tvDes,
      @NonNull LinearLayout tvSwitch) {
    this.rootView = rootView;
    this.amvPlayer = amvPlayer;
    this.amvPlayerParent = amvPlayerParent;
    this.amvRv = amvRv;
    this.amvTabTv = amvTabTv;
    this.amvTopView = amvTopView;
    this.amvZlClose = amvZlClose;
    this.amvZlFillParent = amvZlFillParent;
    this.amvZlParent = amvZlParent;
    this.amvZlSee = amvZlSee;
    this.amvZlTv = amvZlTv;
    this.amvZlTvFill = amvZlTvFill;
    this.back = back;
    this.rightImg = rightImg;
    this.rightTv = rightTv;
    this.toolBarTitle = toolBarTitle;
    this.tvDes = tvDes;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always receives the layout's own root. A true attachToParent
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The seventeen lookups run top to bottom, and the first failure breaks out. For example, if
      // amv_top_view is missing, the four views before it are found, id holds R.id.amv_top_view,
      // and none of the later ids are checked.
      id = R.id.amv_player;
      CustomVideoView amvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (amvPlayer == null) {
        break missingId;
      }

      id = R.id.amv_player_parent;
      RelativeLayout amvPlayerParent = ViewBindings.findChildViewById(rootView, id);
      if (amvPlayerParent == null) {
        break missingId;
      }

      id = R.id.amv_rv;
      RecyclerView amvRv = ViewBindings.findChildViewById(rootView, id);
      if (amvRv == null) {
        break missingId;
      }

      id = R.id.amv_tab_tv;
      LinearLayout amvTabTv = ViewBindings.findChildViewById(rootView, id);
      if (amvTabTv == null) {
        break missingId;
      }

      id = R.id.amv_top_view;
      ConstraintLayout amvTopView = ViewBindings.findChildViewById(rootView, id);
      if (amvTopView == null) {
        break missingId;
      }

      id = R.id.amv_zl_close;
      TextView amvZlClose = ViewBindings.findChildViewById(rootView, id);
      if (amvZlClose == null) {
        break missingId;
      }

      id = R.id.amv_zl_fill_parent;
      NestedScrollView amvZlFillParent = ViewBindings.findChildViewById(rootView, id);
      if (amvZlFillParent == null) {
        break missingId;
      }

      id = R.id.amv_zl_parent;
      RelativeLayout amvZlParent = ViewBindings.findChildViewById(rootView, id);
      if (amvZlParent == null) {
        break missingId;
      }

      id = R.id.amv_zl_see;
      TextView amvZlSee = ViewBindings.findChildViewById(rootView, id);
      if (amvZlSee == null) {
        break missingId;
      }

      id = R.id.amv_zl_tv;
      TextView amvZlTv = ViewBindings.findChildViewById(rootView, id);
      if (amvZlTv == null) {
        break missingId;
      }

      id = R.id.amv_zl_tv_fill;
      TextView amvZlTvFill = ViewBindings.findChildViewById(rootView, id);
      if (amvZlTvFill == null) {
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

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.toolBar_title;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      LinearLayout tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityVideoBinding((LinearLayout) rootView, amvPlayer, amvPlayerParent, amvRv,
          amvTabTv, amvTopView, amvZlClose, amvZlFillParent, amvZlParent, amvZlSee, amvZlTv,
          amvZlTvFill, back, rightImg, rightTv, toolBarTitle, tvDes, tvSwitch);
    }
    // This point is reached only through a break, so id is the R.id value of the view that was not
    // found, and getResourceName can resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
