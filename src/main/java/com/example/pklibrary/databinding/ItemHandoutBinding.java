/*
 * Binds the item_handout layout: its LinearLayout root and five children become final fields. The
 * children are a LinearLayout, an ImageView and three TextViews. inflate creates the tree and
 * passes it to bind. bind checks that each child exists and has the expected type before building
 * the object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemHandoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because the layout's root is cast to that type in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ihBtn;

  @NonNull
  public final ImageView ihBtnIv;

  @NonNull
  public final TextView ihBtnText;

  @NonNull
  public final TextView ihName;

  @NonNull
  public final TextView ikptFree;

  private ItemHandoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ihBtn,
      @NonNull ImageView ihBtnIv, @NonNull TextView ihBtnText, @NonNull TextView ihName,
      @NonNull TextView ikptFree) {
    this.rootView = rootView;
    this.ihBtn = ihBtn;
    this.ihBtnIv = ihBtnIv;
    this.ihBtnText = ihBtnText;
    this.ihName = ihName;
    this.ikptFree = ikptFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs.
    // Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_handout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ih_btn;
      // ih_btn is itself a LinearLayout child, distinct from the root LinearLayout returned by
      // getRoot.
      LinearLayout ihBtn = ViewBindings.findChildViewById(rootView, id);
      if (ihBtn == null) {
        break missingId;
      }

      id = R.id.ih_btn_iv;
      ImageView ihBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (ihBtnIv == null) {
        break missingId;
      }

      id = R.id.ih_btn_text;
      TextView ihBtnText = ViewBindings.findChildViewById(rootView, id);
      if (ihBtnText == null) {
        break missingId;
      }

      id = R.id.ih_name;
      TextView ihName = ViewBindings.findChildViewById(rootView, id);
      if (ihName == null) {
        break missingId;
      }

      // Last lookup; if ikpt_free is absent, id is left at R.id.ikpt_free for the message below.
      id = R.id.ikpt_free;
      TextView ikptFree = ViewBindings.findChildViewById(rootView, id);
      if (ikptFree == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of item_handout is not a LinearLayout.
      return new ItemHandoutBinding((LinearLayout) rootView, ihBtn, ihBtnIv, ihBtnText, ihName,
          ikptFree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only via a break, so id names the first child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
