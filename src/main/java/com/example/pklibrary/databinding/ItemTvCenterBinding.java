/*
 * Inflates or binds the item_tv_center layout and exposes its single TextView, itc_tv, with the
 * LinearLayout root; bind throws if that view is absent.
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

public final class ItemTvCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itcTv;

  private ItemTvCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView itcTv) {
    this.rootView = rootView;
    this.itcTv = itcTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tv_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itc_tv;
      // findChildViewById is generic, so its result is cast to TextView at this assignment; a view
      // with this id but another type throws ClassCastException rather than returning null.
      TextView itcTv = ViewBindings.findChildViewById(rootView, id);
      if (itcTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; that cast is made only after the lookup succeeds.
      return new ItemTvCenterBinding((LinearLayout) rootView, itcTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
