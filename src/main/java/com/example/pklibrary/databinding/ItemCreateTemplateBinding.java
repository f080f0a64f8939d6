/*
 * Binds the item_create_template layout, exposing eleven child views, two of them EditText inputs,
 * alongside the ConstraintLayout root. inflate builds the view tree and passes it to bind. bind
 * resolves every child by ID in a fixed sequence and constructs the binding only when all are
 * present. The fields are final, so a different view tree needs a new binding.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemCreateTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ictAdd;

  @NonNull
  public final TextView ictAddMc;

  /**
   * A plain View with no type constraint; whatever view class carries ict_bg_view is accepted.
   */
  @NonNull
  public final View ictBgView;

  @NonNull
  public final TextView ictName;

  /**
   * Typed as EditText, so the view under ict_num must be an EditText or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText ictNum;

  @NonNull
  public final EditText ictNumMc;

  @NonNull
  public final TextView ictSub;

  @NonNull
  public final TextView ictSubMc;

  @NonNull
  public final TextView ictTip1;

  @NonNull
  public final TextView ictTip2;

  @NonNull
  public final TextView ictTip3;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ItemCreateTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ictAdd,
      @NonNull TextView ictAddMc, @NonNull View ictBgView, @NonNull TextView ictName,
      @NonNull EditText ictNum, @NonNull EditText ictNumMc, @NonNull TextView ictSub,
      @NonNull TextView ictSubMc, @NonNull TextView ictTip1, @NonNull TextView ictTip2,
      @NonNull TextView ictTip3) {
    this.rootView = rootView;
    this.ictAdd = ictAdd;
    this.ictAddMc = ictAddMc;
    this.ictBgView = ictBgView;
    this.ictName = ictName;
    this.ictNum = ictNum;
    this.ictNumMc = ictNumMc;
    this.ictSub = ictSub;
    this.ictSubMc = ictSubMc;
    this.ictTip1 = ictTip1;
    this.ictTip2 = ictTip2;
    this.ictTip3 = ictTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root; a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.item_create_template, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent at that point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Eleven lookups run in order from ict_add to ict_tip_3; with, for example, ict_sub and
    // ict_tip_2 both absent, the chain stops at ict_sub and the later IDs are never queried.
    missingId: {
      id = R.id.ict_add;
      TextView ictAdd = ViewBindings.findChildViewById(rootView, id);
      if (ictAdd == null) {
        break missingId;
      }

      id = R.id.ict_add_mc;
      TextView ictAddMc = ViewBindings.findChildViewById(rootView, id);
      if (ictAddMc == null) {
        break missingId;
      }

      id = R.id.ict_bg_view;
      View ictBgView = ViewBindings.findChildViewById(rootView, id);
      if (ictBgView == null) {
        break missingId;
      }

      id = R.id.ict_name;
      TextView ictName = ViewBindings.findChildViewById(rootView, id);
      if (ictName == null) {
        break missingId;
      }

      id = R.id.ict_num;
      EditText ictNum = ViewBindings.findChildViewById(rootView, id);
      if (ictNum == null) {
        break missingId;
      }

      id = R.id.ict_num_mc;
      EditText ictNumMc = ViewBindings.findChildViewById(rootView, id);
      if (ictNumMc == null) {
        break missingId;
      }

      id = R.id.ict_sub;
      TextView ictSub = ViewBindings.findChildViewById(rootView, id);
      if (ictSub == null) {
        break missingId;
      }

      id = R.id.ict_sub_mc;
      TextView ictSubMc = ViewBindings.findChildViewById(rootView, id);
      if (ictSubMc == null) {
        break missingId;
      }

      id = R.id.ict_tip_1;
      TextView ictTip1 = ViewBindings.findChildViewById(rootView, id);
      if (ictTip1 == null) {
        break missingId;
      }

      id = R.id.ict_tip_2;
      TextView ictTip2 = ViewBindings.findChildViewById(rootView, id);
      if (ictTip2 == null) {
        break missingId;
      }

      id = R.id.ict_tip_3;
      TextView ictTip3 = ViewBindings.findChildViewById(rootView, id);
      if (ictTip3 == null) {
        break missingId;
      }

      // All eleven children were found; the root cast to ConstraintLayout is the last check and
      // throws ClassCastException for any other root type.
      return new ItemCreateTemplateBinding((ConstraintLayout) rootView, ictAdd, ictAddMc, ictBgView,
          ictName, ictNum, ictNumMc, ictSub, ictSubMc, ictTip1, ictTip2, ictTip3);
    }
    // Resolves the last assigned id, the one that failed, into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
