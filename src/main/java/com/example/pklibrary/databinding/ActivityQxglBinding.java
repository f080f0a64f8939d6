/*
 * Binds the activity_qxgl layout to four typed children: the TextViews aqClose and aqOpen, the
 * EditText aqPhone and the RadioGroup aqRg. Inflation hands the root to bind, which finds the ids
 * in that order. It builds the binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ActivityQxglBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aqClose;

  @NonNull
  public final TextView aqOpen;

  @NonNull
  public final EditText aqPhone;

  @NonNull
  public final RadioGroup aqRg;

  private ActivityQxglBinding(@NonNull LinearLayout rootView, @NonNull TextView aqClose,
      @NonNull TextView aqOpen, @NonNull EditText aqPhone, @NonNull RadioGroup aqRg) {
    this.rootView = rootView;
    this.aqClose = aqClose;
    this.aqOpen = aqOpen;
    this.aqPhone = aqPhone;
    this.aqRg = aqRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQxglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQxglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachment goes through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qxgl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQxglBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.aq_close;
      TextView aqClose = ViewBindings.findChildViewById(rootView, id);
      if (aqClose == null) {
        break missingId;
      }

      id = R.id.aq_open;
      TextView aqOpen = ViewBindings.findChildViewById(rootView, id);
      if (aqOpen == null) {
        break missingId;
      }

      id = R.id.aq_phone;
      // The generic lookup casts its result to the declared type. A view with id aq_phone that is
      // not an EditText therefore throws ClassCastException here instead of being reported as
      // missing.
      EditText aqPhone = ViewBindings.findChildViewById(rootView, id);
      if (aqPhone == null) {
        break missingId;
      }

      id = R.id.aq_rg;
      RadioGroup aqRg = ViewBindings.findChildViewById(rootView, id);
      if (aqRg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; all four views are already known
      // to be present by this point.
      return new ActivityQxglBinding((LinearLayout) rootView, aqClose, aqOpen, aqPhone, aqRg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
