/*
 * Binds the six children of the item_knowledge_points_two layout, five TextViews and one
 * ImageView, under a ConstraintLayout root. The inflate overloads inflate that layout and delegate
 * to bind. bind resolves each id in order and either returns a fully populated binding or throws,
 * naming the first child it could not find.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemKnowledgePointsTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ikptFree;

  @NonNull
  public final TextView ikptState;

  @NonNull
  public final TextView ikptTips;

  @NonNull
  public final TextView ikptTitle;

  /**
   * This is the only ImageView among the bound children, so the lookup for ikpt_type must find an
   * ImageView-compatible widget.
   */
  @NonNull
  public final ImageView ikptType;

  @NonNull
  public final TextView ikptWeight;

  private ItemKnowledgePointsTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ikptFree, @NonNull TextView ikptState, @NonNull TextView ikptTips,
      @NonNull TextView ikptTitle, @NonNull ImageView ikptType, @NonNull TextView ikptWeight) {
    this.rootView = rootView;
    this.ikptFree = ikptFree;
    this.ikptState = ikptState;
    this.ikptTips = ikptTips;
    this.ikptTitle = ikptTitle;
    this.ikptType = ikptType;
    this.ikptWeight = ikptWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgePointsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params declared on the root are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgePointsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item's own root. With true it would
    // return parent, and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.item_knowledge_points_two, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgePointsTwoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // For example, if ikpt_tips is missing, the ikpt_free and ikpt_state lookups pass, id is left
    // as R.id.ikpt_tips, and the thrown message ends in id/ikpt_tips regardless of the later
    // children.
    missingId: {
      id = R.id.ikpt_free;
      TextView ikptFree = ViewBindings.findChildViewById(rootView, id);
      if (ikptFree == null) {
        break missingId;
      }

      id = R.id.ikpt_state;
      TextView ikptState = ViewBindings.findChildViewById(rootView, id);
      if (ikptState == null) {
        break missingId;
      }

      id = R.id.ikpt_tips;
      TextView ikptTips = ViewBindings.findChildViewById(rootView, id);
      if (ikptTips == null) {
        break missingId;
      }

      id = R.id.ikpt_title;
      TextView ikptTitle = ViewBindings.findChildViewById(rootView, id);
      if (ikptTitle == null) {
        break missingId;
      }

      id = R.id.ikpt_type;
      ImageView ikptType = ViewBindings.findChildViewById(rootView, id);
      if (ikptType == null) {
        break missingId;
      }

      id = R.id.ikpt_weight;
      TextView ikptWeight = ViewBindings.findChildViewById(rootView, id);
      if (ikptWeight == null) {
        break missingId;
      }

      // Reached only with all six children found. The layout root must be a ConstraintLayout, or
      // the cast throws.
      return new ItemKnowledgePointsTwoBinding((ConstraintLayout) rootView, ikptFree, ikptState,
          ikptTips, ikptTitle, ikptType, ikptWeight);
    }
    // Converts the failing numeric id into its resource name so the exception text identifies the
    // XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
