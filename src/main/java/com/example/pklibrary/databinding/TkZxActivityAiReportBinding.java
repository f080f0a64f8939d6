/*
 * Binds the tk_zx_activity_ai_report layout, whose LinearLayout root holds a FrameLayout and an
 * XViewPager. inflate produces the tree and passes its root to bind. bind finds both children by
 * id, or throws a NullPointerException naming the missing one.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.weight.XViewPager;

public final class TkZxActivityAiReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final XViewPager viewpager;

  private TkZxActivityAiReportBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull XViewPager viewpager) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkZxActivityAiReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout attributes unapplied until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkZxActivityAiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, because attachToRoot is false. Attaching happens
    // afterwards through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tk_zx_activity_ai_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkZxActivityAiReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // fl_root is checked before viewpager. If both are absent, the exception names fl_root, since
    // the first break ends the block.
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.viewpager;
      XViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new TkZxActivityAiReportBinding((LinearLayout) rootView, flRoot, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
