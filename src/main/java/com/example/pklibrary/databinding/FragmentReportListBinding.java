/*
 * Gives typed access to the fragment_report_list layout: a RelativeLayout root and one
 * RecyclerView inside it. Both inflate overloads inflate the layout without attaching and then
 * call bind, which returns a binding only if the RecyclerView is found.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class FragmentReportListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView frlRv;

  private FragmentReportListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView frlRv) {
    this.rootView = rootView;
    this.frlRv = frlRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.frl_rv;
      RecyclerView frlRv = ViewBindings.findChildViewById(rootView, id);
      if (frlRv == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so a missing frl_rv is reported before a
      // root that is not a RelativeLayout would raise ClassCastException.
      return new FragmentReportListBinding((RelativeLayout) rootView, frlRv);
    }
    // id can only hold R.id.frl_rv at this point, since it is the sole required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
