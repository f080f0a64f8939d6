/*
 * Gives typed access to the fragment_forum layout: a ConstraintLayout, a TabLayout, a ViewPager2
 * and a TextView under a LinearLayout root. inflate turns the layout resource into a view tree and
 * passes it to bind. bind resolves the four ids one after another and builds the holder only after
 * all succeed; otherwise it throws with the name of the first absent id.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.pklibrary.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentForumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout afSearch;

  @NonNull
  public final TabLayout afTb;

  @NonNull
  public final ViewPager2 afVp;

  @NonNull
  public final TextView tvHomeSearch;

  private FragmentForumBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout afSearch, @NonNull TabLayout afTb, @NonNull ViewPager2 afVp,
      @NonNull TextView tvHomeSearch) {
    this.rootView = rootView;
    this.afSearch = afSearch;
    this.afTb = afTb;
    this.afVp = afVp;
    this.tvHomeSearch = tvHomeSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forum, parent, false);
    // The view is inflated unattached and added here, so the returned root is the layout's own
    // root view rather than the parent. bind needs that view for its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.af_search;
      ConstraintLayout afSearch = ViewBindings.findChildViewById(rootView, id);
      if (afSearch == null) {
        break missingId;
      }

      // Checking stops at the first failure, so when af_search is absent the TabLayout and
      // ViewPager2 lookups never run.
      id = R.id.af_tb;
      TabLayout afTb = ViewBindings.findChildViewById(rootView, id);
      if (afTb == null) {
        break missingId;
      }

      id = R.id.af_vp;
      ViewPager2 afVp = ViewBindings.findChildViewById(rootView, id);
      if (afVp == null) {
        break missingId;
      }

      id = R.id.tv_home_search;
      TextView tvHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSearch == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null views, which matches the
      // NonNull annotations on the fields.
      return new FragmentForumBinding((LinearLayout) rootView, afSearch, afTb, afVp, tvHomeSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
