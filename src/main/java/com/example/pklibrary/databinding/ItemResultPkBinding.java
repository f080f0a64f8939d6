/*
 * Keeps typed references to the three text views of the item_result_pk layout, rooted in a
 * ConstraintLayout. The inflate methods create the layout and pass it to bind. bind finds
 * createStr, pkName and win in that order and wraps them with the root, or throws naming the first
 * one not found.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemResultPkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createStr;

  @NonNull
  public final TextView pkName;

  @NonNull
  public final TextView win;

  private ItemResultPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createStr, @NonNull TextView pkName, @NonNull TextView win) {
    this.rootView = rootView;
    this.createStr = createStr;
    this.pkName = pkName;
    this.win = win;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done separately by
    // addView, so attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.item_result_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultPkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.createStr;
      TextView createStr = ViewBindings.findChildViewById(rootView, id);
      if (createStr == null) {
        break missingId;
      }

      id = R.id.pkName;
      TextView pkName = ViewBindings.findChildViewById(rootView, id);
      if (pkName == null) {
        break missingId;
      }

      id = R.id.win;
      TextView win = ViewBindings.findChildViewById(rootView, id);
      if (win == null) {
        break missingId;
      }

      return new ItemResultPkBinding((ConstraintLayout) rootView, createStr, pkName, win);
    }
    // getResourceName turns the numeric id kept from the last attempted lookup into its resource
    // name. If only win is absent, the message names the win view instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
