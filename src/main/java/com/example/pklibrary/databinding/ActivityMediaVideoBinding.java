/*
 * Binds the eight required views of the activity_media_video layout, under a LinearLayout root, to
 * typed final fields. inflate creates the tree and delegates to bind, which can also wrap a tree
 * inflated elsewhere. bind checks each id in a fixed order and builds the object only if all eight
 * are present. Otherwise it throws a NullPointerException naming the first id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.example.pklibrary.R;
import com.example.pklibrary.weight.CustomVideoView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMediaVideoBinding implements ViewBinding {
  /**
   * getRoot exposes this field as the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id amv_player must be a CustomVideoView or a subclass of it, or the lookup's
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomVideoView amvPlayer;

  @NonNull
  public final RelativeLayout amvPlayerParent;

  @NonNull
  public final TabLayout amvTab;

  @NonNull
  public final ConstraintLayout amvTopView;

  @NonNull
  public final ViewPager2 amvVp;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * The constructor is private, so every instance comes from bind with all views already found.
   */
  private ActivityMediaVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomVideoView amvPlayer, @NonNull RelativeLayout amvPlayerParent,
      @NonNull TabLayout amvTab, @NonNull ConstraintLayout amvTopView, @NonNull ViewPager2 amvVp,
      @NonNull AppCompatImageView back, @NonNull ImageView rightImg,
      @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.amvPlayer = amvPlayer;
    this.amvPlayerParent = amvPlayerParent;
    this.amvTab = amvTab;
    this.amvTopView = amvTopView;
    this.amvVp = amvVp;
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
  public static ActivityMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params stay unresolved until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params but returns the
    // layout's own root; attaching, if asked for, follows.
    View root = inflater.inflate(R.layout.activity_media_video, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the missing view's id. The search
    // ends at the first gap, so only that one is reported.
    missingId: {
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

      id = R.id.amv_tab;
      TabLayout amvTab = ViewBindings.findChildViewById(rootView, id);
      if (amvTab == null) {
        break missingId;
      }

      id = R.id.amv_top_view;
      ConstraintLayout amvTopView = ViewBindings.findChildViewById(rootView, id);
      if (amvTopView == null) {
        break missingId;
      }

      id = R.id.amv_vp;
      ViewPager2 amvVp = ViewBindings.findChildViewById(rootView, id);
      if (amvVp == null) {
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

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMediaVideoBinding((LinearLayout) rootView, amvPlayer, amvPlayerParent,
          amvTab, amvTopView, amvVp, back, rightImg, toolBarTitle);
    }
    // This line is reached only through a break. For example, a layout without toolBar_title
    // leaves id at R.id.toolBar_title, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
