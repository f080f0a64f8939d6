/*
 * Binds the activity_report_list layout to a TabLayout and a ViewPager2, and both are required.
 * bind checks arl_tl first, then arl_vp2, and throws a NullPointerException with the resource name
 * of the first one missing. Only when both exist does it cast the root to LinearLayout and build
 * the binding.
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
import com.google.android.material.tabs.TabLayout;

public final class ActivityReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the views are held here; nothing in this class connects the tabs to the pager's pages.
   */
  @NonNull
  public final TabLayout arlTl;

  @NonNull
  public final ViewPager2 arlVp2;

  private ActivityReportListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout arlTl,
      @NonNull ViewPager2 arlVp2) {
    this.rootView = rootView;
    this.arlTl = arlTl;
    this.arlVp2 = arlVp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; addView attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.arl_tl;
      TabLayout arlTl = ViewBindings.findChildViewById(rootView, id);
      if (arlTl == null) {
        break missingId;
      }

      id = R.id.arl_vp2;
      ViewPager2 arlVp2 = ViewBindings.findChildViewById(rootView, id);
      if (arlVp2 == null) {
        break missingId;
      }

      return new ActivityReportListBinding((LinearLayout) rootView, arlTl, arlVp2);
    }
    // id holds the value of the failed lookup, so with both views absent the message names arl_tl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
