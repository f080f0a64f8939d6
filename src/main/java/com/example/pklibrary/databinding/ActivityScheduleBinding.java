/*
 * Binds the views of the activity_schedule layout, a LinearLayout root with eight required
 * children including the RecyclerView asRvLaw, to typed fields. A binding comes from inflate,
 * which creates the tree and passes it to bind, or from bind on an existing tree. bind resolves
 * every view before it constructs anything, so a caller never receives a half-filled binding; a
 * missing view ends in a NullPointerException that carries the view's resource name.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * All fields are final and set once in the private constructor, so each instance stays tied to the
 * tree it was bound from.
 */
public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asCompleted;

  @NonNull
  public final LinearLayout asCompletedParent;

  @NonNull
  public final TextView asCompletedSuffix;

  @NonNull
  public final RecyclerView asRvLaw;

  @NonNull
  public final TextView asToday;

  @NonNull
  public final LinearLayout asTodayParent;

  @NonNull
  public final TextView asTotalDay;

  @NonNull
  public final LinearLayout asTotalDayParent;

  private ActivityScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView asCompleted,
      @NonNull LinearLayout asCompletedParent, @NonNull TextView asCompletedSuffix,
      @NonNull RecyclerView asRvLaw, @NonNull TextView asToday,
      @NonNull LinearLayout asTodayParent, @NonNull TextView asTotalDay,
      @NonNull LinearLayout asTotalDayParent) {
    this.rootView = rootView;
    this.asCompleted = asCompleted;
    this.asCompletedParent = asCompletedParent;
    this.asCompletedSuffix = asCompletedSuffix;
    this.asRvLaw = asRvLaw;
    this.asToday = asToday;
    this.asTodayParent = asTodayParent;
    this.asTotalDay = asTotalDay;
    this.asTotalDayParent = asTotalDayParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree without layout params from any container; the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that a non-null parent only shapes layout params, and the attach
    // happens explicitly just below; asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each assigns id first, so when the block is left early
    // id holds the failing view; for example, a tree that lacks only as_today reports as_today,
    // even though the four views before it were found.
    missingId: {
      id = R.id.as_completed;
      TextView asCompleted = ViewBindings.findChildViewById(rootView, id);
      if (asCompleted == null) {
        break missingId;
      }

      id = R.id.as_completed_parent;
      LinearLayout asCompletedParent = ViewBindings.findChildViewById(rootView, id);
      if (asCompletedParent == null) {
        break missingId;
      }

      id = R.id.as_completed_suffix;
      TextView asCompletedSuffix = ViewBindings.findChildViewById(rootView, id);
      if (asCompletedSuffix == null) {
        break missingId;
      }

      id = R.id.as_rv_law;
      RecyclerView asRvLaw = ViewBindings.findChildViewById(rootView, id);
      if (asRvLaw == null) {
        break missingId;
      }

      id = R.id.as_today;
      TextView asToday = ViewBindings.findChildViewById(rootView, id);
      if (asToday == null) {
        break missingId;
      }

      id = R.id.as_today_parent;
      LinearLayout asTodayParent = ViewBindings.findChildViewById(rootView, id);
      if (asTodayParent == null) {
        break missingId;
      }

      id = R.id.as_total_day;
      TextView asTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (asTotalDay == null) {
        break missingId;
      }

      id = R.id.as_total_day_parent;
      LinearLayout asTotalDayParent = ViewBindings.findChildViewById(rootView, id);
      if (asTotalDayParent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, which is also the type getRoot
      // returns.
      return new ActivityScheduleBinding((LinearLayout) rootView, asCompleted, asCompletedParent,
          asCompletedSuffix, asRvLaw, asToday, asTodayParent, asTotalDay, asTotalDayParent);
    }
    // Only a break out of the labeled block reaches this line; a successful bind has already
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
