/*
 * Binds six chart views of the activity_statistics layout to typed fields on a LinearLayout root:
 * two RadarCharts, one BarChart and three LineCharts from the charting library. inflate creates
 * the tree and passes it to bind, or bind works on an existing tree. bind finds every chart by id
 * before it builds the binding, and one missing chart makes it throw a NullPointerException naming
 * that id.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;

public final class ActivityStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * arcRc1 and arcRc2 are both RadarChart, and asLineChart, asLineMaster and azpcLineMaster are
   * all LineChart, so they differ only by layout id.
   */
  @NonNull
  public final RadarChart arcRc1;

  @NonNull
  public final RadarChart arcRc2;

  @NonNull
  public final BarChart asBarChart;

  @NonNull
  public final LineChart asLineChart;

  @NonNull
  public final LineChart asLineMaster;

  @NonNull
  public final LineChart azpcLineMaster;

  private ActivityStatisticsBinding(@NonNull LinearLayout rootView, @NonNull RadarChart arcRc1,
      @NonNull RadarChart arcRc2, @NonNull BarChart asBarChart, @NonNull LineChart asLineChart,
      @NonNull LineChart asLineMaster, @NonNull LineChart azpcLineMaster) {
    this.rootView = rootView;
    this.arcRc1 = arcRc1;
    this.arcRc2 = arcRc2;
    this.asBarChart = asBarChart;
    this.asLineChart = asLineChart;
    this.asLineMaster = asLineMaster;
    this.azpcLineMaster = azpcLineMaster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and lets a non-null parent supply layout
    // params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so if arc_rc_2 is missing but arc_rc_1 is present, the
    // exception names arc_rc_2.
    missingId: {
      id = R.id.arc_rc_1;
      RadarChart arcRc1 = ViewBindings.findChildViewById(rootView, id);
      if (arcRc1 == null) {
        break missingId;
      }

      id = R.id.arc_rc_2;
      RadarChart arcRc2 = ViewBindings.findChildViewById(rootView, id);
      if (arcRc2 == null) {
        break missingId;
      }

      id = R.id.as_bar_chart;
      // The lookup yields the requested chart type; a view with this id of another class fails at
      // the cast rather than returning null.
      BarChart asBarChart = ViewBindings.findChildViewById(rootView, id);
      if (asBarChart == null) {
        break missingId;
      }

      id = R.id.as_line_chart;
      LineChart asLineChart = ViewBindings.findChildViewById(rootView, id);
      if (asLineChart == null) {
        break missingId;
      }

      id = R.id.as_line_master;
      LineChart asLineMaster = ViewBindings.findChildViewById(rootView, id);
      if (asLineMaster == null) {
        break missingId;
      }

      id = R.id.azpc_line_master;
      LineChart azpcLineMaster = ViewBindings.findChildViewById(rootView, id);
      if (azpcLineMaster == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the cast needs a LinearLayout root.
      return new ActivityStatisticsBinding((LinearLayout) rootView, arcRc1, arcRc2, asBarChart,
          asLineChart, asLineMaster, azpcLineMaster);
    }
    // Only a break reaches here, with id naming the first chart that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
