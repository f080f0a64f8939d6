/*
 * Gives typed access to the fragment_shop layout: a LinearLayout root with a TextView, a
 * RecyclerView and a SmartRefreshLayout beneath it. inflate creates the view tree and, when asked,
 * adds it to a parent. bind then resolves the three children in a fixed order and fails with the
 * first missing one. A binding is returned only when all three exist.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fsLxdh;

  @NonNull
  public final RecyclerView fsRv;

  @NonNull
  public final SmartRefreshLayout fsSrl;

  private FragmentShopBinding(@NonNull LinearLayout rootView, @NonNull TextView fsLxdh,
      @NonNull RecyclerView fsRv, @NonNull SmartRefreshLayout fsSrl) {
    this.rootView = rootView;
    this.fsLxdh = fsLxdh;
    this.fsRv = fsRv;
    this.fsSrl = fsSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order fs_lxdh, fs_rv, fs_srl. Reordering them changes which id the
      // error names when several are missing.
      id = R.id.fs_lxdh;
      TextView fsLxdh = ViewBindings.findChildViewById(rootView, id);
      if (fsLxdh == null) {
        break missingId;
      }

      id = R.id.fs_rv;
      RecyclerView fsRv = ViewBindings.findChildViewById(rootView, id);
      if (fsRv == null) {
        break missingId;
      }

      id = R.id.fs_srl;
      SmartRefreshLayout fsSrl = ViewBindings.findChildViewById(rootView, id);
      if (fsSrl == null) {
        break missingId;
      }

      return new FragmentShopBinding((LinearLayout) rootView, fsLxdh, fsRv, fsSrl);
    }
    // Example: with fs_lxdh present but both fs_rv and fs_srl absent, the block exits at the fs_rv
    // check, so only fs_rv appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
