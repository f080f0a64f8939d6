/*
 * Binds the item_knowledge_law layout: its LinearLayout root and fifteen children are exposed as
 * final fields. The children are an ImageView, five TextViews, five LinearLayouts and four
 * ProgressBars. The Last, Must, Need and New lookups come in pairs of a LinearLayout and a
 * ProgressBar. inflate creates the tree and passes it to bind. bind resolves the children one by
 * one and constructs the binding only after all fifteen are found.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemKnowledgeLawBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView despite its name, so the view under ikl_law_name must be an
   * ImageView.
   */
  @NonNull
  public final ImageView iklLawName;

  @NonNull
  public final LinearLayout iklLawProgressParent;

  @NonNull
  public final TextView iklLawRemember;

  @NonNull
  public final TextView iklLawRoom;

  @NonNull
  public final TextView iklLawState;

  @NonNull
  public final TextView iklLawTemporary;

  @NonNull
  public final LinearLayout iklLpLastParent;

  /**
   * Each ProgressBar field is paired with the LinearLayout field above it that shares its Last,
   * Must, Need or New part.
   */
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

  @NonNull
  public final TextView iklTest;

  /**
   * Private constructor; the only caller is bind. The order of its sixteen arguments (the root
   * plus fifteen children) must match the call in bind.
   */
  private ItemKnowledgeLawBinding(@NonNull LinearLayout rootView, @NonNull ImageView iklLawName,
      @NonNull LinearLayout iklLawProgressParent, @NonNull TextView iklLawRemember,
      @NonNull TextView iklLawRoom, @NonNull TextView iklLawState,
      @NonNull TextView iklLawTemporary, @NonNull LinearLayout iklLpLastParent,
      @NonNull ProgressBar iklLpLastProgress, @NonNull LinearLayout iklLpMustParent,
      @NonNull ProgressBar iklLpMustProgress, @NonNull LinearLayout iklLpNeedParent,
      @NonNull ProgressBar iklLpNeedProgress, @NonNull LinearLayout iklLpNewParent,
      @NonNull ProgressBar iklLpNewProgress, @NonNull TextView iklTest) {
    this.rootView = rootView;
    this.iklLawName = iklLawName;
    this.iklLawProgressParent = iklLawProgressParent;
    this.iklLawRemember = iklLawRemember;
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
    this.iklTest = iklTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeLawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeLawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's LinearLayout root instead of parent. parent is
    // still used for layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_knowledge_law, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeLawBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ikl_law_name;
      // The lookup is generic, so a view of another type under this id throws ClassCastException
      // at the assignment, not null.
      ImageView iklLawName = ViewBindings.findChildViewById(rootView, id);
      if (iklLawName == null) {
        break missingId;
      }

      // This container is checked separately from the four per-row containers below; any one
      // missing stops the bind.
      id = R.id.ikl_law_progress_parent;
      LinearLayout iklLawProgressParent = ViewBindings.findChildViewById(rootView, id);
      if (iklLawProgressParent == null) {
        break missingId;
      }

      id = R.id.ikl_law_remember;
      TextView iklLawRemember = ViewBindings.findChildViewById(rootView, id);
      if (iklLawRemember == null) {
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
      // The first LinearLayout and ProgressBar pair; the same two-step lookup repeats for must,
      // need and new.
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
      // If this ProgressBar is missing but its parent was found, the exception still names
      // ikl_lp_need_progress, not the parent.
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

      // The final lookup; reaching the return below means all fifteen children were found.
      id = R.id.ikl_test;
      TextView iklTest = ViewBindings.findChildViewById(rootView, id);
      if (iklTest == null) {
        break missingId;
      }

      // The cast requires the item_knowledge_law root to be a LinearLayout, or it throws
      // ClassCastException.
      return new ItemKnowledgeLawBinding((LinearLayout) rootView, iklLawName, iklLawProgressParent,
          iklLawRemember, iklLawRoom, iklLawState, iklLawTemporary, iklLpLastParent,
          iklLpLastProgress, iklLpMustParent, iklLpMustProgress, iklLpNeedParent, iklLpNeedProgress,
          iklLpNewParent, iklLpNewProgress, iklTest);
    }
    // Example: if ikl_lp_must_parent is absent, the six earlier lookups succeed, id stays
    // R.id.ikl_lp_must_parent, and that name ends up in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
