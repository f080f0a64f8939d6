/*
 * Gives typed access to the three children of the item_knowledge_points_chapter layout, which has
 * a LinearLayout root: a nested RecyclerView and two TextViews. Both inflate overloads inflate
 * that layout and pass the root to bind. bind finds each child by id and builds the binding only
 * when all three exist. Otherwise it throws, naming the first id that is missing.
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

public final class ItemKnowledgePointsChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerChild;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  private ItemKnowledgePointsChapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerChild, @NonNull TextView tvFlag, @NonNull TextView tvName) {
    this.rootView = rootView;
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
  public static ItemKnowledgePointsChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root in XML stay unapplied until a
    // container adds this view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgePointsChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated root, rather than parent, as the value handed to bind.
    // The attach step, when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.item_knowledge_points_chapter, parent, false);
    // A null parent combined with attachToParent true fails on this dereference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgePointsChapterBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The checks run in the order recycler_child, tv_flag, tv_name. If tv_flag and tv_name are
    // both missing, only tv_flag is reported, because the block exits at the first null.
    missingId: {
      id = R.id.recycler_child;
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

      // The layout root must be a LinearLayout, or this cast throws even though all three children
      // were found.
      return new ItemKnowledgePointsChapterBinding((LinearLayout) rootView, recyclerChild, tvFlag,
          tvName);
    }
    // Converts the failing numeric id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
