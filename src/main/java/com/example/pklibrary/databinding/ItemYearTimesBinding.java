/*
 * Inflates or binds the item_year_times layout and exposes its iyt_times and iyt_year TextViews
 * with the LinearLayout root; bind throws on the first absent one, so an instance holds both.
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

public final class ItemYearTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iytTimes;

  @NonNull
  public final TextView iytYear;

  private ItemYearTimesBinding(@NonNull LinearLayout rootView, @NonNull TextView iytTimes,
      @NonNull TextView iytYear) {
    this.rootView = rootView;
    this.iytTimes = iytTimes;
    this.iytYear = iytYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no layout params come from a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_year_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearTimesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // iyt_times is checked before iyt_year, so if both are missing the message names iyt_times;
    // the second lookup runs only after the first found a view.
    missingId: {
      id = R.id.iyt_times;
      TextView iytTimes = ViewBindings.findChildViewById(rootView, id);
      if (iytTimes == null) {
        break missingId;
      }

      id = R.id.iyt_year;
      TextView iytYear = ViewBindings.findChildViewById(rootView, id);
      if (iytYear == null) {
        break missingId;
      }

      // Both views were found; the root is cast to LinearLayout last, which throws
      // ClassCastException for any other root type.
      return new ItemYearTimesBinding((LinearLayout) rootView, iytTimes, iytYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
