/*
 * Wraps the item_enhance_knowledge layout: a LinearLayout root with an image, a nested
 * RecyclerView and two text views. inflate creates the tree and hands it to bind. bind resolves
 * the four children in the order img, recycler_child, tv_flag, tv_name, stops at the first one
 * absent and throws with that id's resource name. Callers get a binding only when all four
 * children exist, so its fields need no null checks.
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

public final class ItemEnhanceKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * This class only holds the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerChild;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  private ItemEnhanceKnowledgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull RecyclerView recyclerChild, @NonNull TextView tvFlag, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.img = img;
    this.recyclerChild = recyclerChild;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnhanceKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnhanceKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the root gets layout params matched to
    // the parent without being added to it. addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_enhance_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnhanceKnowledgeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.recycler_child;
      // The lookup is generic, so a view with this id that is not a RecyclerView fails with
      // ClassCastException at this assignment rather than yielding null.
      RecyclerView recyclerChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChild == null) {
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

      return new ItemEnhanceKnowledgeBinding((LinearLayout) rootView, img, recyclerChild, tvFlag,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
