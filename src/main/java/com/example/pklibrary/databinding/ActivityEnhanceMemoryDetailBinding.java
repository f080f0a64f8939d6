/*
 * Wraps the activity_enhance_memory_detail layout, a LinearLayout root holding one ViewPager2, in
 * a binding object. The inflate overloads create the views and delegate to bind, which either
 * finds the pager under the root or throws with the pager id's resource name.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.pklibrary.R;

public final class ActivityEnhanceMemoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityEnhanceMemoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnhanceMemoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates the root standalone, with no parent layout params
    // and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnhanceMemoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_enhance_memory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnhanceMemoryDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // With only one required view, the labelled block holds a single check. The cast to
      // LinearLayout fails with ClassCastException on any other root type.
      return new ActivityEnhanceMemoryDetailBinding((LinearLayout) rootView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
