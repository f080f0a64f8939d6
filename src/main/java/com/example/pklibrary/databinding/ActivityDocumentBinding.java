/*
 * Binds the activity_document layout to a LinearLayout root and exposes eight child views: three
 * ImageViews, three TextViews, a FrameLayout and a nested LinearLayout. inflate creates the view
 * tree without attaching it, optionally adds it to a parent, and passes the root to bind. bind
 * looks up ids in declaration order and either returns a binding with every field non-null or
 * throws with the name of the first id it could not find.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * FrameLayout with id frame; this binding only holds the reference and adds no children to it.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imgMark;

  @NonNull
  public final ImageView imgSearch;

  /**
   * A nested LinearLayout found by id, separate from rootView.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind constructs the binding once all eight lookups have succeeded.
   */
  private ActivityDocumentBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout frame, @NonNull ImageView imgMark, @NonNull ImageView imgSearch,
      @NonNull LinearLayout llTitle, @NonNull TextView tvFeedback, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.frame = frame;
    this.imgMark = imgMark;
    this.imgSearch = imgSearch;
    this.llTitle = llTitle;
    this.tvFeedback = tvFeedback;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of parent, which bind
    // relies on; attaching is done by the next step when asked.
    View root = inflater.inflate(R.layout.activity_document, parent, false);
    if (attachToParent) {
      // parent must not be null here, because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; e.g. with back present and frame missing, id equals
    // R.id.frame at the break and the remaining six ids are not searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.img_mark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityDocumentBinding((LinearLayout) rootView, back, frame, imgMark, imgSearch,
          llTitle, tvFeedback, tvMore, tvTitle);
    }
    // Maps the missing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
