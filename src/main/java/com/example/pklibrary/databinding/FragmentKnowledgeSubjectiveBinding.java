/*
 * Binds the fragment_knowledge_subjective layout, whose root is a RelativeLayout, to eight
 * required child views held in final fields. The inflate overloads inflate the layout, optionally
 * add it to a parent, and hand the root to bind. bind looks up each child in a fixed order and
 * either builds the holder or throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * All fields are non-null once constructed, since bind builds an instance only after every lookup
 * succeeds.
 */
public final class FragmentKnowledgeSubjectiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fkpHeader;

  @NonNull
  public final ImageView ikpoIcon;

  @NonNull
  public final TextView ikpoJt;

  @NonNull
  public final TextView ikpoProgress;

  @NonNull
  public final LinearLayout ikpoProgressParent;

  @NonNull
  public final TextView ikpoProgressTail;

  @NonNull
  public final TextView ikpoTv;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only bind calls this, after each view has been found, so no argument is checked again here.
   */
  private FragmentKnowledgeSubjectiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fkpHeader, @NonNull ImageView ikpoIcon, @NonNull TextView ikpoJt,
      @NonNull TextView ikpoProgress, @NonNull LinearLayout ikpoProgressParent,
      @NonNull TextView ikpoProgressTail, @NonNull TextView ikpoTv,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.fkpHeader = fkpHeader;
    this.ikpoIcon = ikpoIcon;
    this.ikpoJt = ikpoJt;
    this.ikpoProgress = ikpoProgress;
    this.ikpoProgressParent = ikpoProgressParent;
    this.ikpoProgressTail = ikpoProgressTail;
    this.ikpoTv = ikpoTv;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means the root element's layout attributes are not applied until
   * the view is placed in a container.
   */
  @NonNull
  public static FragmentKnowledgeSubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentKnowledgeSubjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false in this call so the returned view is the layout root; with true,
    // inflate would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_knowledge_subjective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked from fkp_header to recycler, so when several are missing only the first of
   * them in that order is reported.
   */
  @NonNull
  public static FragmentKnowledgeSubjectiveBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.fkp_header;
      RelativeLayout fkpHeader = ViewBindings.findChildViewById(rootView, id);
      if (fkpHeader == null) {
        break missingId;
      }

      // Each successful lookup moves id forward, so at any break id names exactly the view that
      // was null.
      id = R.id.ikpo_icon;
      ImageView ikpoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ikpoIcon == null) {
        break missingId;
      }

      id = R.id.ikpo_jt;
      TextView ikpoJt = ViewBindings.findChildViewById(rootView, id);
      if (ikpoJt == null) {
        break missingId;
      }

      id = R.id.ikpo_progress;
      TextView ikpoProgress = ViewBindings.findChildViewById(rootView, id);
      if (ikpoProgress == null) {
        break missingId;
      }

      id = R.id.ikpo_progress_parent;
      LinearLayout ikpoProgressParent = ViewBindings.findChildViewById(rootView, id);
      if (ikpoProgressParent == null) {
        break missingId;
      }

      id = R.id.ikpo_progress_tail;
      TextView ikpoProgressTail = ViewBindings.findChildViewById(rootView, id);
      if (ikpoProgressTail == null) {
        break missingId;
      }

      id = R.id.ikpo_tv;
      TextView ikpoTv = ViewBindings.findChildViewById(rootView, id);
      if (ikpoTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a RelativeLayout.
      return new FragmentKnowledgeSubjectiveBinding((RelativeLayout) rootView, fkpHeader, ikpoIcon,
          ikpoJt, ikpoProgress, ikpoProgressParent, ikpoProgressTail, ikpoTv, recycler);
    }
    // Example: if only recycler is missing, all earlier lookups pass, id equals R.id.recycler, and
    // the message names it as package:id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
