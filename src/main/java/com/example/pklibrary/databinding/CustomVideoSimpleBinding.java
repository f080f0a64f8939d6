/*
 * Binds the custom_video_simple layout, whose root is a PlayerView, to typed fields for its
 * control layer, play and pause icons, position and duration text, seek bar and layer-switch icon.
 * Each inflate overload inflates the layout and passes it to bind. bind resolves eight children in
 * order and constructs the binding only when all of them are present. The first missing child ends
 * the search, and its resource name is put into a NullPointerException. Seven ids come from
 * com.jcodeing.kmedia.uie.R, while k_progress_bar comes from this library's own R, so the layout
 * needs children carrying ids from both resource classes.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.video.PlayerView;

public final class CustomVideoSimpleBinding implements ViewBinding {
  /**
   * The root is typed as PlayerView, so callers of getRoot can use it as the player view without a
   * cast.
   */
  @NonNull
  private final PlayerView rootView;

  @NonNull
  public final LinearLayout kCtrlLayerPartBottom;

  @NonNull
  public final ControlLayerView kCtrlLayerPort;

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
  public final ImageView kSwitchControlLayer;

  private CustomVideoSimpleBinding(@NonNull PlayerView rootView,
      @NonNull LinearLayout kCtrlLayerPartBottom, @NonNull ControlLayerView kCtrlLayerPort,
      @NonNull TextView kDurationTv, @NonNull ImageView kPause, @NonNull ImageView kPlay,
      @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull ImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.kCtrlLayerPartBottom = kCtrlLayerPartBottom;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.kSwitchControlLayer = kSwitchControlLayer;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVideoSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVideoSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which is what
    // bind needs. Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.custom_video_simple, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers must pair true with a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVideoSimpleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // This id and most that follow are read from the media library's resource class. The
      // layout's views must keep those exact ids or the lookup returns null.
      id = com.jcodeing.kmedia.uie.R.id.k_ctrl_layer_part_bottom;
      LinearLayout kCtrlLayerPartBottom = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPartBottom == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.uie.R.id.k_ctrl_layer_port;
      ControlLayerView kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.uie.R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.uie.R.id.k_pause;
      ImageView kPause = ViewBindings.findChildViewById(rootView, id);
      if (kPause == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.uie.R.id.k_play;
      ImageView kPlay = ViewBindings.findChildViewById(rootView, id);
      if (kPlay == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.uie.R.id.k_position_tv;
      TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (kPositionTv == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is taken from this library's R. The seek bar must therefore
      // carry the id declared here, and an id of the same name from the media library would not
      // match.
      id = R.id.k_progress_bar;
      SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = com.jcodeing.kmedia.uie.R.id.k_switch_control_layer;
      ImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a PlayerView, otherwise
      // ClassCastException is thrown after all lookups pass.
      return new CustomVideoSimpleBinding((PlayerView) rootView, kCtrlLayerPartBottom,
          kCtrlLayerPort, kDurationTv, kPause, kPlay, kPositionTv, kProgressBar,
          kSwitchControlLayer);
    }
    // id still holds the first lookup that returned null. If k_play were absent, the four earlier
    // views were found and the message names k_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
