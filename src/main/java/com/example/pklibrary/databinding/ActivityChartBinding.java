/*
 * Binds the activity_chart layout, a LinearLayout root holding an MPAndroidChart BarChart and a
 * title TextView. The inflate methods delegate to bind, which finds the bar chart and then the
 * title by ID. It throws a NullPointerException with the resource name of whichever view is
 * missing first.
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
import com.github.mikephil.charting.charts.BarChart;

public final class ActivityChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart acBarChart;

  @NonNull
  public final TextView acTitle;

  private ActivityChartBinding(@NonNull LinearLayout rootView, @NonNull BarChart acBarChart,
      @NonNull TextView acTitle) {
    this.rootView = rootView;
    this.acBarChart = acBarChart;
    this.acTitle = acTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching, when requested, happens in the addView
    // call below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always names the lookup in progress. If ac_bar_chart is found but ac_title is not, the
    // break leaves id equal to the title's ID for the message below.
    missingId: {
      id = R.id.ac_bar_chart;
      BarChart acBarChart = ViewBindings.findChildViewById(rootView, id);
      if (acBarChart == null) {
        break missingId;
      }

      id = R.id.ac_title;
      TextView acTitle = ViewBindings.findChildViewById(rootView, id);
      if (acTitle == null) {
        break missingId;
      }

      return new ActivityChartBinding((LinearLayout) rootView, acBarChart, acTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
