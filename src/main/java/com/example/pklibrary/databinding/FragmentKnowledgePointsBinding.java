/*
 * Binds the fragment_knowledge_points layout to a holder with one final field per required child
 * view, so callers reach those views without repeated lookups. Both inflate overloads end in bind.
 * bind finds each child by id under the inflated root and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it passes all views to the private constructor. The layout
 * root must be a ConstraintLayout, which getRoot returns, and no field changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLRelativeLayout;

/**
 * Every public field is non-null once an instance exists, because bind only constructs one after
 * all twelve lookups have succeeded.
 */
public final class FragmentKnowledgePointsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView akpRv;

  @NonNull
  public final RecyclerView akpRvChapter;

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
  public final BLRelativeLayout rlChapterTop;

  @NonNull
  public final TextView topTvFlag;

  @NonNull
  public final TextView topTvName;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private FragmentKnowledgePointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView akpRv, @NonNull RecyclerView akpRvChapter,
      @NonNull RelativeLayout fkpHeader, @NonNull ImageView ikpoIcon, @NonNull TextView ikpoJt,
      @NonNull TextView ikpoProgress, @NonNull LinearLayout ikpoProgressParent,
      @NonNull TextView ikpoProgressTail, @NonNull TextView ikpoTv,
      @NonNull BLRelativeLayout rlChapterTop, @NonNull TextView topTvFlag,
      @NonNull TextView topTvName) {
    this.rootView = rootView;
    this.akpRv = akpRv;
    this.akpRvChapter = akpRvChapter;
    this.fkpHeader = fkpHeader;
    this.ikpoIcon = ikpoIcon;
    this.ikpoJt = ikpoJt;
    this.ikpoProgress = ikpoProgress;
    this.ikpoProgressParent = ikpoProgressParent;
    this.ikpoProgressTail = ikpoProgressTail;
    this.ikpoTv = ikpoTv;
    this.rlChapterTop = rlChapterTop;
    this.topTvFlag = topTvFlag;
    this.topTvName = topTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams for the root, so layout attributes on
   * the root element are not applied until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentKnowledgePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since parent.addView is then called
   * on it directly.
   */
  @NonNull
  public static FragmentKnowledgePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams built from it. Attaching is always
    // false here and is done by hand below, because attaching inflate would return the parent
    // rather than the layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.fragment_knowledge_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first failure, so if several ids are absent only
   * the earliest in this order is reported.
   */
  @NonNull
  public static FragmentKnowledgePointsBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Returning from inside the labeled block is the success path; leaving it through break means
    // id still holds the id that was not found.
    missingId: {
      id = R.id.akp_rv;
      RecyclerView akpRv = ViewBindings.findChildViewById(rootView, id);
      if (akpRv == null) {
        break missingId;
      }

      id = R.id.akp_rv_chapter;
      RecyclerView akpRvChapter = ViewBindings.findChildViewById(rootView, id);
      if (akpRvChapter == null) {
        break missingId;
      }

      id = R.id.fkp_header;
      RelativeLayout fkpHeader = ViewBindings.findChildViewById(rootView, id);
      if (fkpHeader == null) {
        break missingId;
      }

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

      id = R.id.rl_chapter_top;
      BLRelativeLayout rlChapterTop = ViewBindings.findChildViewById(rootView, id);
      if (rlChapterTop == null) {
        break missingId;
      }

      id = R.id.top_tv_flag;
      TextView topTvFlag = ViewBindings.findChildViewById(rootView, id);
      if (topTvFlag == null) {
        break missingId;
      }

      id = R.id.top_tv_name;
      TextView topTvName = ViewBindings.findChildViewById(rootView, id);
      if (topTvName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentKnowledgePointsBinding((ConstraintLayout) rootView, akpRv, akpRvChapter,
          fkpHeader, ikpoIcon, ikpoJt, ikpoProgress, ikpoProgressParent, ikpoProgressTail, ikpoTv,
          rlChapterTop, topTvFlag, topTvName);
    }
    // Example: if ikpo_icon is absent, id holds R.id.ikpo_icon at the break, and the message ends
    // with its full resource name in package:id/ikpo_icon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
