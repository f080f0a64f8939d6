/*
 * Gives typed access to the views of the activity_main layout. inflate builds the view tree from
 * that layout and hands it to bind. bind finds each required child by ID and passes them, with the
 * root cast to ConstraintLayout, to the private constructor. Callers get either a binding whose
 * seven view fields are all set, or a NullPointerException naming the first ID that was not found.
 */
package com.example.pktest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pktest.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top of the inflated tree and what getRoot returns; the cast in bind means a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fight;

  @NonNull
  public final TextView localSocket;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView startLink;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final EditText userName;

  @NonNull
  public final TextView zhuye;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fight,
      @NonNull TextView localSocket, @NonNull TextView login, @NonNull TextView startLink,
      @NonNull TextView userInfo, @NonNull EditText userName, @NonNull TextView zhuye) {
    this.rootView = rootView;
    this.fight = fight;
    this.localSocket = localSocket;
    this.login = login;
    this.startLink = startLink;
    this.userInfo = userInfo;
    this.userName = userName;
    this.zhuye = zhuye;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to and no container to resolve the root's layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params and root stays the layout's
    // own top view; attaching is done by hand afterwards. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the ID that
    // was not found; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.fight;
      TextView fight = ViewBindings.findChildViewById(rootView, id);
      if (fight == null) {
        break missingId;
      }

      id = R.id.local_socket;
      TextView localSocket = ViewBindings.findChildViewById(rootView, id);
      if (localSocket == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.startLink;
      TextView startLink = ViewBindings.findChildViewById(rootView, id);
      if (startLink == null) {
        break missingId;
      }

      id = R.id.userInfo;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.zhuye;
      TextView zhuye = ViewBindings.findChildViewById(rootView, id);
      if (zhuye == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, fight, localSocket, login,
          startLink, userInfo, userName, zhuye);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
