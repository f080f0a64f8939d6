/*
 * Binds the activity_wxentry layout: a RelativeLayout root with one AppCompatImageView child,
 * wx_login_icon. The inflate overloads read the layout and defer to bind, which either finds that
 * child or throws an exception naming its id.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityWxentryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView wxLoginIcon;

  /**
   * Only bind calls this, and only after the icon has been found, so both fields hold non-null
   * views.
   */
  private ActivityWxentryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView wxLoginIcon) {
    this.rootView = rootView;
    this.wxLoginIcon = wxLoginIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added afterwards only when attachToParent is true. Passing
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_wxentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxentryBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.wx_login_icon;
      AppCompatImageView wxLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginIcon == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a RelativeLayout, even though the icon
      // lookup succeeded.
      return new ActivityWxentryBinding((RelativeLayout) rootView, wxLoginIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
