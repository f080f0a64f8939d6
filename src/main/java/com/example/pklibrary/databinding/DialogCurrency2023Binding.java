/*
 * Binds the dialog_currency_2023 layout, a RelativeLayout root, to typed fields for a centre
 * marker view, a title-like text view, cancel and ok text, content text and its NestedScrollView
 * parent. Each inflate overload inflates the layout and passes it to bind. bind looks up six
 * children in order, and a missing one triggers a NullPointerException naming its resource. The
 * rlRoot field is not looked up; bind sets it to the root itself.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class DialogCurrency2023Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The type is a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View centerTag;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final NestedScrollView tvContentParent;

  @NonNull
  public final TextView tvOk;

  private DialogCurrency2023Binding(@NonNull RelativeLayout rootView, @NonNull View centerTag,
      @NonNull RelativeLayout rlRoot, @NonNull TextView textView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull NestedScrollView tvContentParent,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.centerTag = centerTag;
    this.rlRoot = rlRoot;
    this.textView = textView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvContentParent = tvContentParent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrency2023Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrency2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_currency_2023, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a real parent, because parent is used without a null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrency2023Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.center_tag;
      View centerTag = ViewBindings.findChildViewById(rootView, id);
      if (centerTag == null) {
        break missingId;
      }

      // This step involves no lookup and cannot break out. It casts the root itself, so rlRoot and
      // getRoot always point to one view, and a non-RelativeLayout root fails here with
      // ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_parent;
      NestedScrollView tvContentParent = ViewBindings.findChildViewById(rootView, id);
      if (tvContentParent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The second cast repeats the one above on the same object, so it cannot fail once rlRoot
      // was assigned.
      return new DialogCurrency2023Binding((RelativeLayout) rootView, centerTag, rlRoot, textView,
          tvCancel, tvContent, tvContentParent, tvOk);
    }
    // id holds the last lookup id set, which is the one that failed. The rlRoot step sets no id,
    // so it never appears in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
