/*
 * Gives typed access to the eight children of the item_knowledge_points_one layout under a
 * ConstraintLayout root. These include an ImageView, four TextViews, a LinearLayout, a
 * RelativeLayout and a nested RecyclerView. Both inflate overloads inflate that layout and pass
 * the root to bind, and callers holding an already inflated root may call bind directly. bind
 * checks every child in a fixed order, then constructs the instance. If a child is absent, it
 * throws a NullPointerException that names the first absent id.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemKnowledgePointsOneBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ikpoIcon;

  @NonNull
  public final TextView ikpoJt;

  @NonNull
  public final TextView ikpoProgress;

  @NonNull
  public final LinearLayout ikpoProgressParent;

  @NonNull
  public final TextView ikpoProgressTail;

  @NonNull
  public final RecyclerView ikpoRv;

  @NonNull
  public final TextView ikpoTv;

  @NonNull
  public final RelativeLayout ikpoTvParent;

  /**
   * Private so that the only route to an instance is bind, which has verified that each argument
   * is non-null.
   */
  private ItemKnowledgePointsOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ikpoIcon, @NonNull TextView ikpoJt, @NonNull TextView ikpoProgress,
      @NonNull LinearLayout ikpoProgressParent, @NonNull TextView ikpoProgressTail,
      @NonNull RecyclerView ikpoRv, @NonNull TextView ikpoTv,
      @NonNull RelativeLayout ikpoTvParent) {
    this.rootView = rootView;
    this.ikpoIcon = ikpoIcon;
    this.ikpoJt = ikpoJt;
    this.ikpoProgress = ikpoProgress;
    this.ikpoProgressParent = ikpoProgressParent;
    this.ikpoProgressTail = ikpoProgressTail;
    this.ikpoRv = ikpoRv;
    this.ikpoTv = ikpoTv;
    this.ikpoTvParent = ikpoTvParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgePointsOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its XML width and
    // height wait until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgePointsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params while still
    // returning the root, not parent, for bind to search.
    View root = inflater.inflate(R.layout.item_knowledge_points_one, parent, false);
    // attachToParent true requires a non-null parent, because the next line dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgePointsOneBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups go ikpo_icon, ikpo_jt, ikpo_progress, ikpo_progress_parent, ikpo_progress_tail,
    // ikpo_rv, ikpo_tv, ikpo_tv_parent. For example, if ikpo_rv and ikpo_tv are both missing, the
    // first five lookups succeed and id stops at R.id.ikpo_rv, so only ikpo_rv is named.
    missingId: {
      id = R.id.ikpo_icon;
      ImageView ikpoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ikpoIcon == null) {
        break missingId;
      }

      id = R.id.ikpo_jt;
      TextView ikpoJt = ViewBindings.findChildViewById(rootView, id);
      if (ikpoJt == null) {
        break missingId;
      }

      id = R.id.ikpo_progress;
      TextView ikpoProgress = ViewBindings.findChildViewById(rootView, id);
      if (ikpoProgress == null) {
        break missingId;
      }

      id = R.id.ikpo_progress_parent;
      LinearLayout ikpoProgressParent = ViewBindings.findChildViewById(rootView, id);
      if (ikpoProgressParent == null) {
        break missingId;
      }

      id = R.id.ikpo_progress_tail;
      TextView ikpoProgressTail = ViewBindings.findChildViewById(rootView, id);
      if (ikpoProgressTail == null) {
        break missingId;
      }

      id = R.id.ikpo_rv;
      // bind only stores this reference. No adapter or layout manager is set on it here.
      RecyclerView ikpoRv = ViewBindings.findChildViewById(rootView, id);
      if (ikpoRv == null) {
        break missingId;
      }

      id = R.id.ikpo_tv;
      TextView ikpoTv = ViewBindings.findChildViewById(rootView, id);
      if (ikpoTv == null) {
        break missingId;
      }

      id = R.id.ikpo_tv_parent;
      RelativeLayout ikpoTvParent = ViewBindings.findChildViewById(rootView, id);
      if (ikpoTvParent == null) {
        break missingId;
      }

      // All eight lookups passed. The cast requires the layout root to be a ConstraintLayout.
      return new ItemKnowledgePointsOneBinding((ConstraintLayout) rootView, ikpoIcon, ikpoJt,
          ikpoProgress, ikpoProgressParent, ikpoProgressTail, ikpoRv, ikpoTv, ikpoTvParent);
    }
    // Turns the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
