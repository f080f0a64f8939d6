/*
 * Binds the activity_knowledge_points layout, a LinearLayout root with a TabLayout under akp_tab
 * and a ViewPager2 under akp_vp2. The inflate overloads build the view tree and then call bind.
 * bind resolves both ids in that order and fails on the first one missing.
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

public final class ActivityKnowledgePointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout akpTab;

  @NonNull
  public final ViewPager2 akpVp2;

  /**
   * Private; the two views arrive only from bind, already cast to TabLayout and ViewPager2.
   */
  private ActivityKnowledgePointsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout akpTab, @NonNull ViewPager2 akpVp2) {
    this.rootView = rootView;
    this.akpTab = akpTab;
    this.akpVp2 = akpVp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the only attach is the addView below. That branch runs only
    // when attachToParent is true and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_knowledge_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgePointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.akp_tab;
      TabLayout akpTab = ViewBindings.findChildViewById(rootView, id);
      if (akpTab == null) {
        break missingId;
      }

      id = R.id.akp_vp2;
      ViewPager2 akpVp2 = ViewBindings.findChildViewById(rootView, id);
      if (akpVp2 == null) {
        break missingId;
      }

      return new ActivityKnowledgePointsBinding((LinearLayout) rootView, akpTab, akpVp2);
    }
    // Example: if akp_tab exists but akp_vp2 does not, id here is R.id.akp_vp2; if both are
    // absent, only akp_tab is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
