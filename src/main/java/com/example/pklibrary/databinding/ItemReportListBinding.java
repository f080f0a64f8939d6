/*
 * Binds item_report_list: under a ConstraintLayout root, bind finds the irl_date, irl_details and
 * irl_title TextViews in that order and returns them in an immutable holder. If one is not found,
 * it throws a NullPointerException naming the first missing id. inflate loads the layout and
 * always finishes through bind.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView irlDate;

  @NonNull
  public final TextView irlDetails;

  @NonNull
  public final TextView irlTitle;

  private ItemReportListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView irlDate,
      @NonNull TextView irlDetails, @NonNull TextView irlTitle) {
    this.rootView = rootView;
    this.irlDate = irlDate;
    this.irlDetails = irlDetails;
    this.irlTitle = irlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: inflates with a null parent and no attachment, so the caller must add
    // getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; addView runs only here, because the inflate call above never
      // attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportListBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return to report its id.
    int id;
    missingId: {
      id = R.id.irl_date;
      TextView irlDate = ViewBindings.findChildViewById(rootView, id);
      if (irlDate == null) {
        break missingId;
      }

      id = R.id.irl_details;
      TextView irlDetails = ViewBindings.findChildViewById(rootView, id);
      if (irlDetails == null) {
        break missingId;
      }

      id = R.id.irl_title;
      TextView irlTitle = ViewBindings.findChildViewById(rootView, id);
      if (irlTitle == null) {
        break missingId;
      }

      // The arguments follow the private constructor's order (date, details, title), and the cast
      // needs a ConstraintLayout root.
      return new ItemReportListBinding((ConstraintLayout) rootView, irlDate, irlDetails, irlTitle);
    }
    // Reached only through a break, so id always names an absent view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
