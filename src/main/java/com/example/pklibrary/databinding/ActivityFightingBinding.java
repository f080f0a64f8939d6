/*
 * Binds the activity_fighting layout: a FrameLayout root with an AppCompatImageView and three
 * included sub-layouts, each wrapped in its own child binding. bind looks up fighting_img first.
 * Then, for each include, it finds the view under the include's id and passes it to that include's
 * binding class. One call therefore produces a tree of bindings over the same view hierarchy.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityFightingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView fightingImg;

  /**
   * These fields are child bindings rather than plain views, so the views inside each included
   * layout are reached through the child binding's own fields.
   */
  @NonNull
  public final ItemFightingFightBinding itemFightingFight;

  @NonNull
  public final ItemFightingMatchingBinding itemFightingMatching;

  @NonNull
  public final ItemFightingReadyBinding itemFightingReady;

  private ActivityFightingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView fightingImg,
      @NonNull ItemFightingFightBinding itemFightingFight,
      @NonNull ItemFightingMatchingBinding itemFightingMatching,
      @NonNull ItemFightingReadyBinding itemFightingReady) {
    this.rootView = rootView;
    this.fightingImg = fightingImg;
    this.itemFightingFight = itemFightingFight;
    this.itemFightingMatching = itemFightingMatching;
    this.itemFightingReady = itemFightingReady;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFightingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFightingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does so when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_fighting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFightingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fighting_img;
      AppCompatImageView fightingImg = ViewBindings.findChildViewById(rootView, id);
      if (fightingImg == null) {
        break missingId;
      }

      // The view found under this id becomes the root handed to ItemFightingFightBinding.bind on
      // the next line.
      id = R.id.item_fighting_fight;
      View itemFightingFight = ViewBindings.findChildViewById(rootView, id);
      if (itemFightingFight == null) {
        break missingId;
      }
      // Any exception from the child bind leaves this method directly, bypassing the missingId
      // block. It also stops item_fighting_matching and item_fighting_ready from being looked up.
      ItemFightingFightBinding binditemFightingFight = ItemFightingFightBinding.bind(itemFightingFight);

      id = R.id.item_fighting_matching;
      View itemFightingMatching = ViewBindings.findChildViewById(rootView, id);
      if (itemFightingMatching == null) {
        break missingId;
      }
      ItemFightingMatchingBinding binditemFightingMatching = ItemFightingMatchingBinding.bind(itemFightingMatching);

      id = R.id.item_fighting_ready;
      View itemFightingReady = ViewBindings.findChildViewById(rootView, id);
      if (itemFightingReady == null) {
        break missingId;
      }
      ItemFightingReadyBinding binditemFightingReady = ItemFightingReadyBinding.bind(itemFightingReady);

      // The cast to FrameLayout fails with ClassCastException on any other root type.
      return new ActivityFightingBinding((FrameLayout) rootView, fightingImg, binditemFightingFight,
          binditemFightingMatching, binditemFightingReady);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
