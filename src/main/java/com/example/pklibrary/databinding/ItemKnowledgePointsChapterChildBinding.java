/*
 * Binds the four children of the item_knowledge_points_chapter_child layout under a LinearLayout
 * root: an ImageView, a plain View, a RecyclerView and a TextView. Callers obtain an instance from
 * inflate, which inflates the layout and delegates to bind, or from bind with a root they already
 * have. bind resolves every id before constructing anything, so a half-built binding is never
 * returned.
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

public final class ItemKnowledgePointsChapterChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  /**
   * Declared as plain View, so whatever widget carries the line id satisfies the lookup without a
   * narrower cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerChildItem;

  @NonNull
  public final TextView tvName;

  private ItemKnowledgePointsChapterChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFlag, @NonNull View line,
      @NonNull RecyclerView recyclerChildItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.line = line;
    this.recyclerChildItem = recyclerChildItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgePointsChapterChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgePointsChapterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root for bind to search. Returning
    // parent here would make bind look in the wrong view.
    View root = inflater.inflate(R.layout.item_knowledge_points_chapter_child, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgePointsChapterChildBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // For example, if recycler_child_item is missing, the img_flag and line lookups pass, id is
    // left as R.id.recycler_child_item, and the exception message ends in id/recycler_child_item.
    missingId: {
      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_child_item;
      RecyclerView recyclerChildItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChildItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All four children were found. The cast still requires the layout root to be a
      // LinearLayout.
      return new ItemKnowledgePointsChapterChildBinding((LinearLayout) rootView, imgFlag, line,
          recyclerChildItem, tvName);
    }
    // Resolves the id that caused the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
