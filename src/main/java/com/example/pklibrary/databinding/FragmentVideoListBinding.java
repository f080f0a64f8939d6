/*
 * Gives typed access to the fragment_video_list layout: a LinearLayout root holding a
 * RecyclerView, a SmartRefreshLayout and another LinearLayout. inflate builds the tree and may
 * attach it to a parent. bind resolves ffp_rv, ffp_srl and fvl_top_ll in that order, and an
 * instance exists only when all three are found.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ffpRv;

  @NonNull
  public final SmartRefreshLayout ffpSrl;

  @NonNull
  public final LinearLayout fvlTopLl;

  private FragmentVideoListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView ffpRv,
      @NonNull SmartRefreshLayout ffpSrl, @NonNull LinearLayout fvlTopLl) {
    this.rootView = rootView;
    this.ffpRv = ffpRv;
    this.ffpSrl = ffpSrl;
    this.fvlTopLl = fvlTopLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated LinearLayout rather than the parent.
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ffp_rv;
      RecyclerView ffpRv = ViewBindings.findChildViewById(rootView, id);
      if (ffpRv == null) {
        break missingId;
      }

      id = R.id.ffp_srl;
      SmartRefreshLayout ffpSrl = ViewBindings.findChildViewById(rootView, id);
      if (ffpSrl == null) {
        break missingId;
      }

      id = R.id.fvl_top_ll;
      LinearLayout fvlTopLl = ViewBindings.findChildViewById(rootView, id);
      if (fvlTopLl == null) {
        break missingId;
      }

      return new FragmentVideoListBinding((LinearLayout) rootView, ffpRv, ffpSrl, fvlTopLl);
    }
    // Example: if ffp_rv and ffp_srl exist but fvl_top_ll does not, id holds R.id.fvl_top_ll here,
    // and its full resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
