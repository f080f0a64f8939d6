/*
 * Binds the single message TextView of the status_page layout under its LinearLayout root. inflate
 * passes the new tree to bind, which finds sp_msg by id or throws a NullPointerException naming
 * the missing resource, so spMsg is never null once built.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for R.layout.status_page: the empty or error page that StatusPageUtil swaps in for a view.
 */
public final class StatusPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spMsg;

  private StatusPageBinding(@NonNull LinearLayout rootView, @NonNull TextView spMsg) {
    this.rootView = rootView;
    this.spMsg = spMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so parent only supplies layout params; the explicit addView below does
    // the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.status_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sp_msg;
      TextView spMsg = ViewBindings.findChildViewById(rootView, id);
      if (spMsg == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout.
      return new StatusPageBinding((LinearLayout) rootView, spMsg);
    }
    // Reached only through the break, with id still holding sp_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
