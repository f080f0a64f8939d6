/*
 * Holds direct references to the views of the activity_test layout, whose root is a LinearLayout.
 * Either inflate overload reads the layout and passes its root to bind. bind looks up five child
 * views by id in a fixed order and builds the instance, or throws if any of them is absent.
 * Callers get the root from getRoot and the children from the public final fields, which do not
 * change after construction.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLTextView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTestHistory;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvFlag;

  @NonNull
  public final TextView tvTest;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTestHistory,
      @NonNull RecyclerView recycle, @NonNull TextView tvContent, @NonNull BLTextView tvFlag,
      @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.ivTestHistory = ivTestHistory;
    this.recycle = recycle;
    this.tvContent = tvContent;
    this.tvFlag = tvFlag;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are not applied, and the returned
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. A true attachToParent with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so only the first missing view is reported. For example, if
      // tv_content is absent, the two earlier views are found, id holds R.id.tv_content at the
      // break, and the message names that id.
      id = R.id.iv_test_history;
      ImageView ivTestHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivTestHistory == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      BLTextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // all five children were found.
      return new ActivityTestBinding((LinearLayout) rootView, ivTestHistory, recycle, tvContent,
          tvFlag, tvTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
