/*
 * Binds the activity_bind_wechat layout, whose only bound view is its RelativeLayout root, so bind
 * performs no child lookups and cannot fail for a missing view.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.pklibrary.R;

public final class ActivityBindWechatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout shareParent;

  private ActivityBindWechatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout shareParent) {
    this.rootView = rootView;
    this.shareParent = shareParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWechatBinding bind(@NonNull View rootView) {
    // An explicit null check, since with no child lookups nothing else here would dereference
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // shareParent is the root itself, so shareParent and getRoot() return the same object. A root
    // that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout shareParent = (RelativeLayout) rootView;

    return new ActivityBindWechatBinding((RelativeLayout) rootView, shareParent);
  }
}
