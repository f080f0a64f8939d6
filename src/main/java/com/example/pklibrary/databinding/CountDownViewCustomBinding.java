/*
 * Binds the count_down_view_custom layout: a FrameLayout root with three TextViews, tv_count_down,
 * tv_count_down_day and tv_count_down_tip. Both inflate overloads inflate the layout detached and
 * hand its root to bind. bind looks up the three views in that order and builds the binding, or
 * throws a NullPointerException naming the first id it could not find. The fields are final, so
 * the references stay fixed for the life of the binding.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class CountDownViewCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCountDownDay;

  @NonNull
  public final TextView tvCountDownTip;

  /**
   * All three parameters are TextView, so their order must match the call in bind; a swap would
   * still compile but attach the wrong text to each field.
   */
  private CountDownViewCustomBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCountDown,
      @NonNull TextView tvCountDownDay, @NonNull TextView tvCountDownTip) {
    this.rootView = rootView;
    this.tvCountDown = tvCountDown;
    this.tvCountDownDay = tvCountDownDay;
    this.tvCountDownTip = tvCountDownTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownViewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownViewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the FrameLayout root. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.count_down_view_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDownViewCustomBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // If both tv_count_down and tv_count_down_tip are absent, only tv_count_down is reported,
      // because the first failed check breaks out before the others run.
      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_count_down_day;
      TextView tvCountDownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDay == null) {
        break missingId;
      }

      id = R.id.tv_count_down_tip;
      TextView tvCountDownTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new CountDownViewCustomBinding((FrameLayout) rootView, tvCountDown, tvCountDownDay,
          tvCountDownTip);
    }
    // id here is the last value assigned before a break, and getResourceName turns it into the
    // full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
