/*
 * Binds the five children of the item_knowledge_points_chapter_child_item layout under a
 * ConstraintLayout root: a plain View, a LinearLayout and three TextViews. Both inflate overloads
 * inflate that layout and hand its root to bind. bind looks up every child id in order and throws
 * on the first one it cannot find. It constructs the binding only after all five lookups succeed.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemKnowledgePointsChapterChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any widget type carrying the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemKnowledgePointsChapterChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull LinearLayout llTop, @NonNull TextView tvFlag,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.line = line;
    this.llTop = llTop;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgePointsChapterChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means layout params written on the root in XML are dropped until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgePointsChapterChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root receives matching layout params. attachToRoot is
    // false so the returned view is the root, which bind expects.
    View root = inflater.inflate(R.layout.item_knowledge_points_chapter_child_item, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgePointsChapterChildItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // For example, if only tv_status is absent, the first four lookups succeed and the fifth
    // returns null, so the break leaves id at R.id.tv_status. The message then ends in
    // id/tv_status.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Only reached with all five children present. The root must be a ConstraintLayout, or this
      // cast throws.
      return new ItemKnowledgePointsChapterChildItemBinding((ConstraintLayout) rootView, line,
          llTop, tvFlag, tvName, tvStatus);
    }
    // getResourceName gives the package:id/entry form of the failing id, which is more useful in a
    // crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
