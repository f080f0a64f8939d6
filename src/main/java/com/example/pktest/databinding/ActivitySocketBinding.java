/*
 * Gives typed access to the activity_socket layout: a LinearLayout root with two Buttons, one
 * TextView and three EditTexts. Both inflate methods end in bind, which resolves the six children
 * in declaration order. bind then either builds the binding or throws NullPointerException naming
 * the first absent ID.
 */
package com.example.pktest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pktest.R;

public final class ActivitySocketBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the top view to LinearLayout, so the layout's root must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button linkOther;

  @NonNull
  public final TextView message;

  @NonNull
  public final EditText minePort;

  @NonNull
  public final EditText otherHost;

  @NonNull
  public final EditText otherPort;

  @NonNull
  public final Button startOwn;

  private ActivitySocketBinding(@NonNull LinearLayout rootView, @NonNull Button linkOther,
      @NonNull TextView message, @NonNull EditText minePort, @NonNull EditText otherHost,
      @NonNull EditText otherPort, @NonNull Button startOwn) {
    this.rootView = rootView;
    this.linkOther = linkOther;
    this.message = message;
    this.minePort = minePort;
    this.otherHost = otherHost;
    this.otherPort = otherPort;
    this.startOwn = startOwn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the layout_ attributes on the layout's root view are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so LayoutInflater can build root's layout params
    // from its layout_ attributes. root is added only when asked, and bind runs on root rather
    // than on parent.
    View root = inflater.inflate(R.layout.activity_socket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocketBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the missing view,
    // so the constructor is reached only when all six were found.
    missingId: {
      id = R.id.linkOther;
      Button linkOther = ViewBindings.findChildViewById(rootView, id);
      if (linkOther == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.mine_port;
      EditText minePort = ViewBindings.findChildViewById(rootView, id);
      if (minePort == null) {
        break missingId;
      }

      id = R.id.other_host;
      EditText otherHost = ViewBindings.findChildViewById(rootView, id);
      if (otherHost == null) {
        break missingId;
      }

      id = R.id.other_port;
      EditText otherPort = ViewBindings.findChildViewById(rootView, id);
      if (otherPort == null) {
        break missingId;
      }

      id = R.id.startOwn;
      Button startOwn = ViewBindings.findChildViewById(rootView, id);
      if (startOwn == null) {
        break missingId;
      }

      return new ActivitySocketBinding((LinearLayout) rootView, linkOther, message, minePort,
          otherHost, otherPort, startOwn);
    }
    // For example, if other_port were the first absent view, the message would end with its
    // resource name and the later startOwn lookup would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
