/*
 * Binds the count_down_view2 layout, whose RelativeLayout root also serves as the adRl field, plus
 * a Banner child, pager_banner. The inflate overloads pass the inflated root to bind. bind finds
 * the banner and builds the binding, or throws an exception naming the missing id.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.youth.banner.Banner;

public final class CountDownView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and adRl return the same view.
   */
  @NonNull
  public final RelativeLayout adRl;

  @NonNull
  public final Banner pagerBanner;

  private CountDownView2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adRl,
      @NonNull Banner pagerBanner) {
    this.rootView = rootView;
    this.adRl = adRl;
    this.pagerBanner = pagerBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached so that bind sees the layout's RelativeLayout. attachToParent
    // only adds it afterwards, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.count_down_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDownView2Binding bind(@NonNull View rootView) {
    // The root layout itself is the adRl view.
    RelativeLayout adRl = (RelativeLayout) rootView;

    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast above runs first, so a root that is not a RelativeLayout fails with
      // ClassCastException before the banner is looked up.
      id = R.id.pager_banner;
      Banner pagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (pagerBanner == null) {
        break missingId;
      }

      // Passes rootView twice: once as the root and once as adRl.
      return new CountDownView2Binding((RelativeLayout) rootView, adRl, pagerBanner);
    }
    // Reached only through the break, so id is R.id.pager_banner here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
