/*
 * Binds item_random_test, a LinearLayout root with eight required children: five TextViews, two
 * plain Views and a RelativeLayout. inflate produces the root, and bind looks each child up in
 * field order, keeping the current id so that the first missing one can be reported. The holder is
 * constructed only when all eight are found. Every field is then final and non-null, and the
 * holder keeps no state beyond these references.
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

public final class ItemRandomTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemInfo;

  /**
   * itemLine and itemRead are typed as plain View, so a widget of any class under those ids is
   * accepted.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final View itemRead;

  /**
   * Found by a search of the root's descendants like the others, so it may sit at any depth below
   * the root, not only as a direct child.
   */
  @NonNull
  public final RelativeLayout itemRelativeLayout;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvDetail;

  private ItemRandomTestBinding(@NonNull LinearLayout rootView, @NonNull TextView itemContent,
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
  public static ItemRandomTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRandomTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflater returns the new root rather than parent; a non-null
    // parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.item_random_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRandomTestBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return to report its id.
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

      // Example: if tv_detail alone is absent, all seven earlier lookups succeed, the break runs
      // with id equal to R.id.tv_detail, and no holder is created.
      return new ItemRandomTestBinding((LinearLayout) rootView, itemContent, itemInfo, itemLine,
          itemRead, itemRelativeLayout, itemTime, itemTitle, tvDetail);
    }
    // getResourceName turns the int id into a package:type/entry string, which gives a readable
    // message instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
