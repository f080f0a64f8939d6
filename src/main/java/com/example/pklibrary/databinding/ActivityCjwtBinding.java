/*
 * Binds the activity_cjwt layout: a LinearLayout root containing a RecyclerView and a
 * SmartRefreshLayout, both exposed as non-null fields. The inflate overloads delegate to bind,
 * which finds the list first and the refresh layout second. It throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCjwtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView acRv;

  @NonNull
  public final SmartRefreshLayout acSrl;

  private ActivityCjwtBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView acRv,
      @NonNull SmartRefreshLayout acSrl) {
    this.rootView = rootView;
    this.acRv = acRv;
    this.acSrl = acSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCjwtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCjwtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The root is added to parent by the check
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cjwt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCjwtBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ac_rv;
      RecyclerView acRv = ViewBindings.findChildViewById(rootView, id);
      if (acRv == null) {
        break missingId;
      }

      id = R.id.ac_srl;
      SmartRefreshLayout acSrl = ViewBindings.findChildViewById(rootView, id);
      if (acSrl == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast requires the given view to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityCjwtBinding((LinearLayout) rootView, acRv, acSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
