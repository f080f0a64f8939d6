/*
 * Binds the activity_radar_chart layout, whose root is a NestedScrollView, to two RadarChart views
 * and one LineChart from the com.github.mikephil.charting library. bind looks up arc_rc_1,
 * arc_rc_2 and azpc_line_master in that order. It returns a binding only when all three are found,
 * and the first one absent raises a NullPointerException with its resource name.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;

public final class ActivityRadarChartBinding implements ViewBinding {
  /**
   * The root here is a NestedScrollView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadarChart arcRc1;

  @NonNull
  public final RadarChart arcRc2;

  @NonNull
  public final LineChart azpcLineMaster;

  private ActivityRadarChartBinding(@NonNull NestedScrollView rootView,
      @NonNull RadarChart arcRc1, @NonNull RadarChart arcRc2,
      @NonNull LineChart azpcLineMaster) {
    this.rootView = rootView;
    this.arcRc1 = arcRc1;
    this.arcRc2 = arcRc2;
    this.azpcLineMaster = azpcLineMaster;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; addView attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_radar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadarChartBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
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

      id = R.id.azpc_line_master;
      // The lookup result is cast to LineChart, so a view with this id of another type throws
      // ClassCastException instead of being reported missing.
      LineChart azpcLineMaster = ViewBindings.findChildViewById(rootView, id);
      if (azpcLineMaster == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a NestedScrollView.
      return new ActivityRadarChartBinding((NestedScrollView) rootView, arcRc1, arcRc2,
          azpcLineMaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
