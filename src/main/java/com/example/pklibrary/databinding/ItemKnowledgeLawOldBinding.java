/*
 * Gives typed, non-null access to the fourteen children of the item_knowledge_law_old layout, so
 * callers never need their own findViewById calls. The inflate overloads inflate that layout and
 * pass its root to bind, and a caller can also call bind directly with a root it inflated itself.
 * bind resolves each child id in a fixed order and builds an instance only when every lookup
 * succeeds. If any lookup fails, it throws instead. As a result, an instance never holds a null
 * field.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemKnowledgeLawOldBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows the ViewBinding contract
   * from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iklImg;

  @NonNull
  public final TextView iklLawName;

  @NonNull
  public final LinearLayout iklLawProgressParent;

  @NonNull
  public final TextView iklLawRoom;

  @NonNull
  public final TextView iklLawState;

  @NonNull
  public final TextView iklLawTemporary;

  @NonNull
  public final LinearLayout iklLpLastParent;

  @NonNull
  public final ProgressBar iklLpLastProgress;

  @NonNull
  public final LinearLayout iklLpMustParent;

  @NonNull
  public final ProgressBar iklLpMustProgress;

  @NonNull
  public final LinearLayout iklLpNeedParent;

  @NonNull
  public final ProgressBar iklLpNeedProgress;

  @NonNull
  public final LinearLayout iklLpNewParent;

  @NonNull
  public final ProgressBar iklLpNewProgress;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found in the tree.
   */
  private ItemKnowledgeLawOldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView iklImg,
      @NonNull TextView iklLawName, @NonNull LinearLayout iklLawProgressParent,
      @NonNull TextView iklLawRoom, @NonNull TextView iklLawState,
      @NonNull TextView iklLawTemporary, @NonNull LinearLayout iklLpLastParent,
      @NonNull ProgressBar iklLpLastProgress, @NonNull LinearLayout iklLpMustParent,
      @NonNull ProgressBar iklLpMustProgress, @NonNull LinearLayout iklLpNeedParent,
      @NonNull ProgressBar iklLpNeedProgress, @NonNull LinearLayout iklLpNewParent,
      @NonNull ProgressBar iklLpNewProgress) {
    this.rootView = rootView;
    this.iklImg = iklImg;
    this.iklLawName = iklLawName;
    this.iklLawProgressParent = iklLawProgressParent;
    this.iklLawRoom = iklLawRoom;
    this.iklLawState = iklLawState;
    this.iklLawTemporary = iklLawTemporary;
    this.iklLpLastParent = iklLpLastParent;
    this.iklLpLastProgress = iklLpLastProgress;
    this.iklLpMustParent = iklLpMustParent;
    this.iklLpMustProgress = iklLpMustProgress;
    this.iklLpNeedParent = iklLpNeedParent;
    this.iklLpNeedProgress = iklLpNeedProgress;
    this.iklLpNewParent = iklLpNewParent;
    this.iklLpNewProgress = iklLpNewProgress;
  }

  /**
   * Returns the same view that was given to bind, already cast, so callers can use
   * ConstraintLayout methods without a further check.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeLawOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // XML layout_width and layout_height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeLawOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root itself while still giving it
    // layout params that suit parent. With true, inflate would return parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_knowledge_law_old, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeLawOldBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order, and the first failure stops the block. For example, if
    // ikl_law_room is absent, the lookups for ikl_img, ikl_law_name and ikl_law_progress_parent
    // pass, id is left as R.id.ikl_law_room, and the exception names that id even if later
    // children are also absent.
    missingId: {
      id = R.id.ikl_img;
      TextView iklImg = ViewBindings.findChildViewById(rootView, id);
      if (iklImg == null) {
        break missingId;
      }

      id = R.id.ikl_law_name;
      TextView iklLawName = ViewBindings.findChildViewById(rootView, id);
      if (iklLawName == null) {
        break missingId;
      }

      id = R.id.ikl_law_progress_parent;
      LinearLayout iklLawProgressParent = ViewBindings.findChildViewById(rootView, id);
      if (iklLawProgressParent == null) {
        break missingId;
      }

      id = R.id.ikl_law_room;
      TextView iklLawRoom = ViewBindings.findChildViewById(rootView, id);
      if (iklLawRoom == null) {
        break missingId;
      }

      id = R.id.ikl_law_state;
      TextView iklLawState = ViewBindings.findChildViewById(rootView, id);
      if (iklLawState == null) {
        break missingId;
      }

      id = R.id.ikl_law_temporary;
      TextView iklLawTemporary = ViewBindings.findChildViewById(rootView, id);
      if (iklLawTemporary == null) {
        break missingId;
      }

      id = R.id.ikl_lp_last_parent;
      LinearLayout iklLpLastParent = ViewBindings.findChildViewById(rootView, id);
      if (iklLpLastParent == null) {
        break missingId;
      }

      id = R.id.ikl_lp_last_progress;
      ProgressBar iklLpLastProgress = ViewBindings.findChildViewById(rootView, id);
      if (iklLpLastProgress == null) {
        break missingId;
      }

      id = R.id.ikl_lp_must_parent;
      LinearLayout iklLpMustParent = ViewBindings.findChildViewById(rootView, id);
      if (iklLpMustParent == null) {
        break missingId;
      }

      id = R.id.ikl_lp_must_progress;
      ProgressBar iklLpMustProgress = ViewBindings.findChildViewById(rootView, id);
      if (iklLpMustProgress == null) {
        break missingId;
      }

      id = R.id.ikl_lp_need_parent;
      LinearLayout iklLpNeedParent = ViewBindings.findChildViewById(rootView, id);
      if (iklLpNeedParent == null) {
        break missingId;
      }

      id = R.id.ikl_lp_need_progress;
      ProgressBar iklLpNeedProgress = ViewBindings.findChildViewById(rootView, id);
      if (iklLpNeedProgress == null) {
        break missingId;
      }

      id = R.id.ikl_lp_new_parent;
      LinearLayout iklLpNewParent = ViewBindings.findChildViewById(rootView, id);
      if (iklLpNewParent == null) {
        break missingId;
      }

      id = R.id.ikl_lp_new_progress;
      ProgressBar iklLpNewProgress = ViewBindings.findChildViewById(rootView, id);
      if (iklLpNewProgress == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The cast requires the layout
      // root itself to be a ConstraintLayout, and a different root type throws ClassCastException
      // here.
      return new ItemKnowledgeLawOldBinding((ConstraintLayout) rootView, iklImg, iklLawName,
          iklLawProgressParent, iklLawRoom, iklLawState, iklLawTemporary, iklLpLastParent,
          iklLpLastProgress, iklLpMustParent, iklLpMustProgress, iklLpNeedParent, iklLpNeedProgress,
          iklLpNewParent, iklLpNewProgress);
    }
    // id still holds the value it had at the break. getResourceName turns that numeric id into a
    // readable package:id/entry string, so the message names the XML id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
