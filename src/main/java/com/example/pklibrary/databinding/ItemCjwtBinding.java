/*
 * Binds the item_cjwt layout, whose root is a LinearLayout, to eight child views held in final
 * public fields. inflate creates the tree and calls bind. bind looks each child up by ID in a
 * fixed order and returns a binding only when all eight exist; otherwise it throws with the first
 * absent ID. Two children are kept as plain View, so any view class under those IDs is accepted.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemCjwtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemInfo;

  /**
   * Declared as plain View, so item_line may be any view type; the binding gives no typed access
   * to it.
   */
  @NonNull
  public final View itemLine;

  /**
   * Also plain View, so the view under item_read gets no type check in bind.
   */
  @NonNull
  public final View itemRead;

  @NonNull
  public final RelativeLayout itemRelativeLayout;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvDetail;

  private ItemCjwtBinding(@NonNull LinearLayout rootView, @NonNull TextView itemContent,
      @NonNull TextView itemInfo, @NonNull View itemLine, @NonNull View itemRead,
      @NonNull RelativeLayout itemRelativeLayout, @NonNull TextView itemTime,
      @NonNull TextView itemTitle, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemInfo = itemInfo;
    this.itemLine = itemLine;
    this.itemRead = itemRead;
    this.itemRelativeLayout = itemRelativeLayout;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCjwtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCjwtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns this root rather than the parent; the parent, if any,
    // still determines the layout params.
    View root = inflater.inflate(R.layout.item_cjwt, parent, false);
    // A true flag needs a non-null parent because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCjwtBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_info;
      TextView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_read;
      View itemRead = ViewBindings.findChildViewById(rootView, id);
      if (itemRead == null) {
        break missingId;
      }

      id = R.id.item_relativeLayout;
      RelativeLayout itemRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeLayout == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast to LinearLayout, which
      // throws ClassCastException for a root of another type.
      return new ItemCjwtBinding((LinearLayout) rootView, itemContent, itemInfo, itemLine, itemRead,
          itemRelativeLayout, itemTime, itemTitle, tvDetail);
    }
    // The failing ID's resource name, for example one ending in id/tv_detail when only that view
    // is absent, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
