/*
 * Binds the activity_information_result layout, a LinearLayout root with five TextViews, into an
 * object of final non-null fields. inflate builds the tree and hands it to bind. bind checks
 * air_again, air_progress, air_re_start, air_title and air_use_time in that order and throws at
 * the first one absent. The fields are plain view references; the binding reads and sets no text
 * itself.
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

public final class ActivityInformationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airAgain;

  @NonNull
  public final TextView airProgress;

  @NonNull
  public final TextView airReStart;

  @NonNull
  public final TextView airTitle;

  @NonNull
  public final TextView airUseTime;

  private ActivityInformationResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airAgain, @NonNull TextView airProgress, @NonNull TextView airReStart,
      @NonNull TextView airTitle, @NonNull TextView airUseTime) {
    this.rootView = rootView;
    this.airAgain = airAgain;
    this.airProgress = airProgress;
    this.airReStart = airReStart;
    this.airTitle = airTitle;
    this.airUseTime = airUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates the root standalone, neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the root is added by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_information_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.air_again;
      TextView airAgain = ViewBindings.findChildViewById(rootView, id);
      if (airAgain == null) {
        break missingId;
      }

      id = R.id.air_progress;
      TextView airProgress = ViewBindings.findChildViewById(rootView, id);
      if (airProgress == null) {
        break missingId;
      }

      id = R.id.air_re_start;
      TextView airReStart = ViewBindings.findChildViewById(rootView, id);
      if (airReStart == null) {
        break missingId;
      }

      id = R.id.air_title;
      TextView airTitle = ViewBindings.findChildViewById(rootView, id);
      if (airTitle == null) {
        break missingId;
      }

      // This is the last lookup, so reaching it means the other four ids were found. A missing
      // air_use_time is the only case reported with this id.
      id = R.id.air_use_time;
      TextView airUseTime = ViewBindings.findChildViewById(rootView, id);
      if (airUseTime == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new ActivityInformationResultBinding((LinearLayout) rootView, airAgain, airProgress,
          airReStart, airTitle, airUseTime);
    }
    // A missing view is reported as NullPointerException. getResourceName itself throws
    // Resources.NotFoundException first if id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
