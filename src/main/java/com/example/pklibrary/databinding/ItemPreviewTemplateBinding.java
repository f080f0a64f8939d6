/*
 * Binds the item_preview_template layout to typed fields. An inflate call loads the layout and
 * passes its root to bind, which finds a TextView and a RecyclerView beneath that root by id and
 * stores them, with the root, in one immutable holder. Callers then read iptLawName and iptRv
 * directly. If either child cannot be found, bind throws rather than returning a partly filled
 * holder.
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

public final class ItemPreviewTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iptLawName;

  @NonNull
  public final RecyclerView iptRv;

  private ItemPreviewTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView iptLawName,
      @NonNull RecyclerView iptRv) {
    this.rootView = rootView;
    this.iptLawName = iptLawName;
    this.iptRv = iptRv;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout rather than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the layout's own root rather than
    // parent; parent, when non-null, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_preview_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewTemplateBinding bind(@NonNull View rootView) {
    // Any missing view jumps past the return to report its id.
    int id;
    missingId: {
      id = R.id.ipt_lawName;
      TextView iptLawName = ViewBindings.findChildViewById(rootView, id);
      if (iptLawName == null) {
        break missingId;
      }

      id = R.id.ipt_rv;
      RecyclerView iptRv = ViewBindings.findChildViewById(rootView, id);
      if (iptRv == null) {
        break missingId;
      }

      return new ItemPreviewTemplateBinding((LinearLayout) rootView, iptLawName, iptRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
