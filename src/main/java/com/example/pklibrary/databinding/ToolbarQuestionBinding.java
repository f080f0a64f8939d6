/*
 * Binds the six views of the toolbar_question bar (back, collect, delete and menu images, timer
 * and title texts) under its RelativeLayout root. inflate passes the new tree to bind, which looks
 * the views up one by one in a fixed order and stops at the first that is absent, throwing a
 * NullPointerException with that id's resource name; the result thus holds all six or is not
 * created.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for R.layout.toolbar_question: the question screens' bar with back, title, timer, delete,
 * collect and menu.
 */
public final class ToolbarQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvTimmer;

  @NonNull
  public final TextView tvTitle;

  private ToolbarQuestionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivCollect, @NonNull ImageView ivDelete, @NonNull ImageView ivMenu, @NonNull TextView tvTimmer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivDelete = ivDelete;
    this.ivMenu = ivMenu;
    this.tvTimmer = tvTimmer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; addView below attaches it, so a null parent
    // with attachToParent true would throw.
    View root = inflater.inflate(R.layout.toolbar_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup; if, say, iv_menu is absent, the break leaves id at
    // R.id.iv_menu and the message names it, even though the three earlier views were found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_timmer;
      TextView tvTimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimmer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which assumes the layout's root element is one.
      return new ToolbarQuestionBinding((RelativeLayout) rootView, ivBack, ivCollect, ivDelete, ivMenu, tvTimmer, tvTitle);
    }
    // getResourceName turns the failing id into its name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
