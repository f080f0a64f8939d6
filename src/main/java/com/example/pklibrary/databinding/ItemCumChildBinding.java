/*
 * Holds typed references to the five text views of the item_cum_child layout, which sit under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each view by id in a fixed
 * order and builds the instance only when all five are found, so every public field is set exactly
 * once and is never null. A missing view stops binding with a NullPointerException that names it.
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

public final class ItemCumChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iccTv11;

  @NonNull
  public final TextView iccTv12;

  @NonNull
  public final TextView iccTv21;

  @NonNull
  public final TextView iccTv22;

  @NonNull
  public final TextView iccTv31;

  private ItemCumChildBinding(@NonNull LinearLayout rootView, @NonNull TextView iccTv11,
      @NonNull TextView iccTv12, @NonNull TextView iccTv21, @NonNull TextView iccTv22,
      @NonNull TextView iccTv31) {
    this.rootView = rootView;
    this.iccTv11 = iccTv11;
    this.iccTv12 = iccTv12;
    this.iccTv21 = iccTv21;
    this.iccTv22 = iccTv22;
    this.iccTv31 = iccTv31;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCumChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCumChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the parent only shapes the root's layout params.
    // Attaching happens by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cum_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCumChildBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.icc_tv_1_1;
      TextView iccTv11 = ViewBindings.findChildViewById(rootView, id);
      if (iccTv11 == null) {
        break missingId;
      }

      id = R.id.icc_tv_1_2;
      TextView iccTv12 = ViewBindings.findChildViewById(rootView, id);
      if (iccTv12 == null) {
        break missingId;
      }

      id = R.id.icc_tv_2_1;
      TextView iccTv21 = ViewBindings.findChildViewById(rootView, id);
      if (iccTv21 == null) {
        break missingId;
      }

      id = R.id.icc_tv_2_2;
      TextView iccTv22 = ViewBindings.findChildViewById(rootView, id);
      if (iccTv22 == null) {
        break missingId;
      }

      id = R.id.icc_tv_3_1;
      TextView iccTv31 = ViewBindings.findChildViewById(rootView, id);
      if (iccTv31 == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemCumChildBinding((LinearLayout) rootView, iccTv11, iccTv12, iccTv21, iccTv22,
          iccTv31);
    }
    // For example, if icc_tv_2_1 is absent, id still holds R.id.icc_tv_2_1 here, so the message
    // names that resource and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
