/*
 * Holds the views of the fragment_forum_pager layout: three ShapeableImageViews, a RecyclerView
 * and a SmartRefreshLayout, all under a ConstraintLayout root. The static inflate methods create
 * the tree and pass it to bind. bind looks up the five ids in sequence and returns a holder only
 * when each is present. When a lookup fails, id is left set to that resource id, and the code
 * after the labeled block turns it into the exception message.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentForumPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ffpAddArticle;

  @NonNull
  public final ShapeableImageView ffpAddArticleWz;

  @NonNull
  public final ShapeableImageView ffpAddArticleXq;

  @NonNull
  public final RecyclerView ffpRv;

  @NonNull
  public final SmartRefreshLayout ffpSrl;

  /**
   * The constructor is private; instances come only from bind, after each argument has been
   * checked for null.
   */
  private FragmentForumPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ffpAddArticle, @NonNull ShapeableImageView ffpAddArticleWz,
      @NonNull ShapeableImageView ffpAddArticleXq, @NonNull RecyclerView ffpRv,
      @NonNull SmartRefreshLayout ffpSrl) {
    this.rootView = rootView;
    this.ffpAddArticle = ffpAddArticle;
    this.ffpAddArticleWz = ffpAddArticleWz;
    this.ffpAddArticleXq = ffpAddArticleXq;
    this.ffpRv = ffpRv;
    this.ffpSrl = ffpSrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built unattached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forum_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The three image lookups come first. If ffp_add_article_wz is absent, id equals
      // R.id.ffp_add_article_wz when the break runs, and the later lookups are skipped.
      id = R.id.ffp_add_article;
      ShapeableImageView ffpAddArticle = ViewBindings.findChildViewById(rootView, id);
      if (ffpAddArticle == null) {
        break missingId;
      }

      id = R.id.ffp_add_article_wz;
      ShapeableImageView ffpAddArticleWz = ViewBindings.findChildViewById(rootView, id);
      if (ffpAddArticleWz == null) {
        break missingId;
      }

      id = R.id.ffp_add_article_xq;
      ShapeableImageView ffpAddArticleXq = ViewBindings.findChildViewById(rootView, id);
      if (ffpAddArticleXq == null) {
        break missingId;
      }

      id = R.id.ffp_rv;
      RecyclerView ffpRv = ViewBindings.findChildViewById(rootView, id);
      if (ffpRv == null) {
        break missingId;
      }

      id = R.id.ffp_srl;
      SmartRefreshLayout ffpSrl = ViewBindings.findChildViewById(rootView, id);
      if (ffpSrl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, which matches the declared
      // return type of getRoot.
      return new FragmentForumPagerBinding((ConstraintLayout) rootView, ffpAddArticle,
          ffpAddArticleWz, ffpAddArticleXq, ffpRv, ffpSrl);
    }
    // getResourceName turns the numeric id back into its package:id/name form so the message names
    // the view, for example ffp_srl when only the refresh layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
