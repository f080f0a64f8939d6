/*
 * Gives typed access to the fragment_system_message layout: a LinearLayout root containing a
 * RecyclerView and a SmartRefreshLayout. inflate builds the tree and optionally attaches it to a
 * parent. bind resolves ac_rv and then ac_srl, and returns a binding only if both are present.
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

public final class FragmentSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView acRv;

  @NonNull
  public final SmartRefreshLayout acSrl;

  private FragmentSystemMessageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView acRv,
      @NonNull SmartRefreshLayout acSrl) {
    this.rootView = rootView;
    this.acRv = acRv;
    this.acSrl = acSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ac_rv;
      RecyclerView acRv = ViewBindings.findChildViewById(rootView, id);
      if (acRv == null) {
        break missingId;
      }

      id = R.id.ac_srl;
      SmartRefreshLayout acSrl = ViewBindings.findChildViewById(rootView, id);
      if (acSrl == null) {
        break missingId;
      }

      // Casting after both lookups means a missing ac_rv or ac_srl is reported first, ahead of a
      // ClassCastException for a root that is not a LinearLayout.
      return new FragmentSystemMessageBinding((LinearLayout) rootView, acRv, acSrl);
    }
    // Example: if ac_rv is missing, the block exits at once with id set to R.id.ac_rv, so ac_srl
    // is never looked up and the message names ac_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
