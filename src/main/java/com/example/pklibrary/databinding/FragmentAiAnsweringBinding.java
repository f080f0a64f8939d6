/*
 * Holds references to the fragment_ai_answering layout: a LinearLayout root containing a
 * ShapeableImageView, a ConstraintLayout, a RecyclerView, a SmartRefreshLayout and an EditText. An
 * instance comes from inflate, with or without a parent, or from bind on an existing view, and
 * both paths meet in bind. bind resolves the five child ids in order and only then casts the root.
 * Any caller holding a binding can therefore use every field without null checks.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAiAnsweringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView faaAddArticle;

  @NonNull
  public final ConstraintLayout faaParentSearch;

  @NonNull
  public final RecyclerView faaRv;

  @NonNull
  public final SmartRefreshLayout faaSrl;

  @NonNull
  public final EditText faaTvSearch;

  private FragmentAiAnsweringBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView faaAddArticle, @NonNull ConstraintLayout faaParentSearch,
      @NonNull RecyclerView faaRv, @NonNull SmartRefreshLayout faaSrl,
      @NonNull EditText faaTvSearch) {
    this.rootView = rootView;
    this.faaAddArticle = faaAddArticle;
    this.faaParentSearch = faaParentSearch;
    this.faaRv = faaRv;
    this.faaSrl = faaSrl;
    this.faaTvSearch = faaTvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiAnsweringBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiAnsweringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView after inflation rather than by the inflater, so bind
    // receives the layout's own root, not parent.
    View root = inflater.inflate(R.layout.fragment_ai_answering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiAnsweringBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookup order is faa_add_article, faa_parent_search, faa_rv, faa_srl, faa_tv_search;
    // whichever is absent first is named in the exception.
    missingId: {
      id = R.id.faa_add_article;
      ShapeableImageView faaAddArticle = ViewBindings.findChildViewById(rootView, id);
      if (faaAddArticle == null) {
        break missingId;
      }

      id = R.id.faa_parent_search;
      ConstraintLayout faaParentSearch = ViewBindings.findChildViewById(rootView, id);
      if (faaParentSearch == null) {
        break missingId;
      }

      id = R.id.faa_rv;
      RecyclerView faaRv = ViewBindings.findChildViewById(rootView, id);
      if (faaRv == null) {
        break missingId;
      }

      id = R.id.faa_srl;
      SmartRefreshLayout faaSrl = ViewBindings.findChildViewById(rootView, id);
      if (faaSrl == null) {
        break missingId;
      }

      id = R.id.faa_tv_search;
      EditText faaTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (faaTvSearch == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after all lookups, so a wrong root type surfaces as
      // ClassCastException only when the children exist.
      return new FragmentAiAnsweringBinding((LinearLayout) rootView, faaAddArticle,
          faaParentSearch, faaRv, faaSrl, faaTvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
