/*
 * Inflates or binds the item_wtfk layout and exposes its seven children (five TextViews, a
 * ShapeableImageView and a RecyclerView) as public final fields beside the ConstraintLayout root.
 * Both inflate overloads go through bind, which finds each child in a fixed order and throws on
 * the first one missing, so the private constructor only ever receives found views.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemWtfkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iwDate;

  @NonNull
  public final ShapeableImageView iwHead;

  @NonNull
  public final TextView iwName;

  @NonNull
  public final TextView iwState;

  @NonNull
  public final TextView iwTitle;

  @NonNull
  public final TextView iwTypeSource;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView iwUserImgParent;

  private ItemWtfkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView iwDate,
      @NonNull ShapeableImageView iwHead, @NonNull TextView iwName, @NonNull TextView iwState,
      @NonNull TextView iwTitle, @NonNull TextView iwTypeSource,
      @NonNull RecyclerView iwUserImgParent) {
    this.rootView = rootView;
    this.iwDate = iwDate;
    this.iwHead = iwHead;
    this.iwName = iwName;
    this.iwState = iwState;
    this.iwTitle = iwTitle;
    this.iwTypeSource = iwTypeSource;
    this.iwUserImgParent = iwUserImgParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWtfkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWtfkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it even though
    // attachment is done by addView; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_wtfk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWtfkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups run in order from iw_date to iw_user_img_parent; if iw_head and iw_title are
    // both absent, id is left on iw_head and only that name reaches the message.
    missingId: {
      id = R.id.iw_date;
      TextView iwDate = ViewBindings.findChildViewById(rootView, id);
      if (iwDate == null) {
        break missingId;
      }

      id = R.id.iw_head;
      ShapeableImageView iwHead = ViewBindings.findChildViewById(rootView, id);
      if (iwHead == null) {
        break missingId;
      }

      id = R.id.iw_name;
      TextView iwName = ViewBindings.findChildViewById(rootView, id);
      if (iwName == null) {
        break missingId;
      }

      id = R.id.iw_state;
      TextView iwState = ViewBindings.findChildViewById(rootView, id);
      if (iwState == null) {
        break missingId;
      }

      id = R.id.iw_title;
      TextView iwTitle = ViewBindings.findChildViewById(rootView, id);
      if (iwTitle == null) {
        break missingId;
      }

      id = R.id.iw_type_source;
      TextView iwTypeSource = ViewBindings.findChildViewById(rootView, id);
      if (iwTypeSource == null) {
        break missingId;
      }

      id = R.id.iw_user_img_parent;
      RecyclerView iwUserImgParent = ViewBindings.findChildViewById(rootView, id);
      if (iwUserImgParent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a wrong root type is detected only after all
      // seven children were found.
      return new ItemWtfkBinding((ConstraintLayout) rootView, iwDate, iwHead, iwName, iwState,
          iwTitle, iwTypeSource, iwUserImgParent);
    }
    // getResourceName maps the failed int id back to its resource name, so the exception text
    // carries a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
