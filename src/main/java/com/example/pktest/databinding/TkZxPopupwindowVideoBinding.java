/*
 * Gives typed access to the tk_zx_popupwindow_video layout: a FrameLayout root holding the
 * ImageView iv_close, a FrameLayout player_parent, and views typed with ControlGroupView,
 * ControlLayerView and PlayerView from com.jcodeing.kmedia.video. inflate produces the tree and
 * passes it to bind. bind checks six children in order, then either builds the binding or throws
 * NullPointerException naming the first missing ID.
 */
package com.example.pktest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pktest.R;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.video.PlayerView;

public final class TkZxPopupwindowVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the top view to FrameLayout, so the layout's root must be that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final ControlLayerView kCtrlLayerPort;

  @NonNull
  public final PlayerView kPlayerView;

  @NonNull
  public final ImageView kShutter;

  @NonNull
  public final FrameLayout playerParent;

  private TkZxPopupwindowVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ControlGroupView kCtrlGroup, @NonNull ControlLayerView kCtrlLayerPort,
      @NonNull PlayerView kPlayerView, @NonNull ImageView kShutter,
      @NonNull FrameLayout playerParent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kPlayerView = kPlayerView;
    this.kShutter = kShutter;
    this.playerParent = playerParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkZxPopupwindowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no container resolves the root's layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkZxPopupwindowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout's own root; it is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.tk_zx_popupwindow_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkZxPopupwindowVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // IDs come from three R classes: this app's for iv_close and player_parent,
    // com.jcodeing.kmedia.uie.R for k_ctrl_group, and com.jcodeing.kmedia.exo.R for the control
    // layer, player view and shutter. Each name must exist in its own class for these lines to
    // compile.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.uie.R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.exo.R.id.k_ctrl_layer_port;
      ControlLayerView kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.exo.R.id.k_player_view;
      // The result is cast to PlayerView on assignment, so the view with this ID must really be a
      // PlayerView or bind throws ClassCastException instead of the missing-view
      // NullPointerException.
      PlayerView kPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (kPlayerView == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.exo.R.id.k_shutter;
      ImageView kShutter = ViewBindings.findChildViewById(rootView, id);
      if (kShutter == null) {
        break missingId;
      }

      id = R.id.player_parent;
      FrameLayout playerParent = ViewBindings.findChildViewById(rootView, id);
      if (playerParent == null) {
        break missingId;
      }

      return new TkZxPopupwindowVideoBinding((FrameLayout) rootView, ivClose, kCtrlGroup,
          kCtrlLayerPort, kPlayerView, kShutter, playerParent);
    }
    // Reached only after a break, with id still holding the ID of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
