/*
 * Binds the five required child views of the fragment_enhance_memory layout, an image, a
 * RecyclerView, a BLLinearLayout and two TextViews, to public final fields under a RelativeLayout
 * root. Both inflate overloads end in bind. bind looks up each id in a fixed order and builds the
 * holder only when all five are found. The fields hold references into the one inflated tree, so
 * getRoot and the fields always refer to the same hierarchy.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLLinearLayout;

public final class FragmentEnhanceMemoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLLinearLayout rlChapterTop;

  @NonNull
  public final TextView topTvFlag;

  @NonNull
  public final TextView topTvName;

  private FragmentEnhanceMemoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull RecyclerView recyclerView, @NonNull BLLinearLayout rlChapterTop,
      @NonNull TextView topTvFlag, @NonNull TextView topTvName) {
    this.rootView = rootView;
    this.img = img;
    this.recyclerView = recyclerView;
    this.rlChapterTop = rlChapterTop;
    this.topTvFlag = topTvFlag;
    this.topTvName = topTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnhanceMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnhanceMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enhance_memory, parent, false);
    // If attachToParent is true and parent is null, this line throws NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnhanceMemoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Example: img is found but recyclerView is absent. id now holds R.id.recyclerView, the
      // break jumps past the constructor, and the exception names recyclerView rather than img.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_chapter_top;
      BLLinearLayout rlChapterTop = ViewBindings.findChildViewById(rootView, id);
      if (rlChapterTop == null) {
        break missingId;
      }

      id = R.id.top_tv_flag;
      TextView topTvFlag = ViewBindings.findChildViewById(rootView, id);
      if (topTvFlag == null) {
        break missingId;
      }

      id = R.id.top_tv_name;
      TextView topTvName = ViewBindings.findChildViewById(rootView, id);
      if (topTvName == null) {
        break missingId;
      }

      return new FragmentEnhanceMemoryBinding((RelativeLayout) rootView, img, recyclerView,
          rlChapterTop, topTvFlag, topTvName);
    }
    // getResourceName returns the package:type/entry form, so when the last lookup fails the
    // message ends in ":id/top_tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
