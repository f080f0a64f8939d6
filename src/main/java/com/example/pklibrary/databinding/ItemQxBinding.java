/*
 * Binds item_qx, a LinearLayout root holding two TextViews found by the ids iq_date and iq_name,
 * into an immutable holder built by bind. inflate loads the layout, optionally attaches it to
 * parent, and delegates to bind, which throws for the first absent id.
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

public final class ItemQxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iqDate;

  @NonNull
  public final TextView iqName;

  private ItemQxBinding(@NonNull LinearLayout rootView, @NonNull TextView iqDate,
      @NonNull TextView iqName) {
    this.rootView = rootView;
    this.iqDate = iqDate;
    this.iqName = iqName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQxBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return to report its id.
    int id;
    missingId: {
      id = R.id.iq_date;
      TextView iqDate = ViewBindings.findChildViewById(rootView, id);
      if (iqDate == null) {
        break missingId;
      }

      // ItemQuizBinding looks up the same iq_name id, but each search runs only under its own
      // rootView, so the two layouts do not interfere.
      id = R.id.iq_name;
      TextView iqName = ViewBindings.findChildViewById(rootView, id);
      if (iqName == null) {
        break missingId;
      }

      return new ItemQxBinding((LinearLayout) rootView, iqDate, iqName);
    }
    // id still holds whichever of iq_date or iq_name was being looked up at the break, so the
    // message names the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
