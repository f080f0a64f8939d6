/*
 * Binds the fragment_media_list layout, rooted in a RelativeLayout, to three required children: an
 * ImageView, a RecyclerView and a SmartRefreshLayout. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks the three ids in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMediaListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fmlLockIv;

  @NonNull
  public final RecyclerView fmlRv;

  @NonNull
  public final SmartRefreshLayout fmlSrl;

  /**
   * Only bind calls this, after all three views have been found, so fields are never null.
   */
  private FragmentMediaListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fmlLockIv,
      @NonNull RecyclerView fmlRv, @NonNull SmartRefreshLayout fmlSrl) {
    this.rootView = rootView;
    this.fmlLockIv = fmlLockIv;
    this.fmlRv = fmlRv;
    this.fmlSrl = fmlSrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root element's layout attributes unapplied until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here so the result is the layout root, which bind needs; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaListBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.fml_lock_iv;
      ImageView fmlLockIv = ViewBindings.findChildViewById(rootView, id);
      if (fmlLockIv == null) {
        break missingId;
      }

      id = R.id.fml_rv;
      RecyclerView fmlRv = ViewBindings.findChildViewById(rootView, id);
      if (fmlRv == null) {
        break missingId;
      }

      id = R.id.fml_srl;
      SmartRefreshLayout fmlSrl = ViewBindings.findChildViewById(rootView, id);
      if (fmlSrl == null) {
        break missingId;
      }

      return new FragmentMediaListBinding((RelativeLayout) rootView, fmlLockIv, fmlRv, fmlSrl);
    }
    // Example: if fml_rv is missing, fml_lock_iv has passed, id equals R.id.fml_rv, and the
    // message ends with package:id/fml_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
