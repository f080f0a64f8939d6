/*
 * Binds the two image views of the mine_qa_service_ask_img_select layout to typed fields under its
 * FrameLayout root. Either inflate builds the tree and passes it to bind, which looks both
 * children up by id and throws with the missing view's resource name if one is absent, so a
 * binding never holds a null view.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for R.layout.mine_qa_service_ask_img_select: one picked image, or the add tile, with its
 * delete mark.
 */
public final class MineQaServiceAskImgSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView askQuestionImg;

  @NonNull
  public final ImageView askQuestionImgDelete;

  private MineQaServiceAskImgSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView askQuestionImg, @NonNull ImageView askQuestionImgDelete) {
    this.rootView = rootView;
    this.askQuestionImg = askQuestionImg;
    this.askQuestionImgDelete = askQuestionImgDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineQaServiceAskImgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineQaServiceAskImgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; it is added by hand
    // below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_qa_service_ask_img_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineQaServiceAskImgSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.ask_question_img;
      ImageView askQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionImg == null) {
        break missingId;
      }

      id = R.id.ask_question_img_delete;
      ImageView askQuestionImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionImgDelete == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout.
      return new MineQaServiceAskImgSelectBinding((FrameLayout) rootView, askQuestionImg, askQuestionImgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
