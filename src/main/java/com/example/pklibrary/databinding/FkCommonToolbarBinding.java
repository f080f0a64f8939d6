/*
 * Binds the fk_common_toolbar layout, which holds a Toolbar, four TextViews, three ImageButtons,
 * an ImageView, a RelativeLayout and a LinearLayout. Unlike the other inflate methods in this
 * package, its inflate adds the layout's views straight into a caller-supplied parent and then
 * binds that parent. The binding's root is therefore the parent, not a view created from the
 * layout. bind searches rootView's descendants for eleven ids in declaration order and builds the
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class FkCommonToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final TextView ibLeftTxt;

  @NonNull
  public final ImageButton ibLeftbtn;

  @NonNull
  public final TextView ibRightTxt;

  @NonNull
  public final ImageButton ibRightbtn;

  @NonNull
  public final ImageButton ibRightbtn2;

  @NonNull
  public final ImageView ivTitleLine;

  @NonNull
  public final RelativeLayout rightRl1;

  @NonNull
  public final LinearLayout rlPushIcon;

  @NonNull
  public final TextView tvTagNum;

  @NonNull
  public final TextView tvToolbar;

  private FkCommonToolbarBinding(@NonNull View rootView, @NonNull Toolbar commonToolbar,
      @NonNull TextView ibLeftTxt, @NonNull ImageButton ibLeftbtn, @NonNull TextView ibRightTxt,
      @NonNull ImageButton ibRightbtn, @NonNull ImageButton ibRightbtn2,
      @NonNull ImageView ivTitleLine, @NonNull RelativeLayout rightRl1,
      @NonNull LinearLayout rlPushIcon, @NonNull TextView tvTagNum, @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.ibLeftTxt = ibLeftTxt;
    this.ibLeftbtn = ibLeftbtn;
    this.ibRightTxt = ibRightTxt;
    this.ibRightbtn = ibRightbtn;
    this.ibRightbtn2 = ibRightbtn2;
    this.ivTitleLine = ivTitleLine;
    this.rightRl1 = rightRl1;
    this.rlPushIcon = rlPushIcon;
    this.tvTagNum = tvTagNum;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FkCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are added to it and it becomes the root that
    // bind searches; a null parent is rejected with a message naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once; the returned view is
    // ignored and parent itself is bound, so getRoot returns parent.
    inflater.inflate(R.layout.fk_common_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static FkCommonToolbarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Same first-missing rule as the other bind methods: id tracks the current lookup, so the
    // exception reports the earliest absent view among the eleven.
    missingId: {
      id = R.id.common_toolbar;
      Toolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.ib_leftTxt;
      TextView ibLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (ibLeftTxt == null) {
        break missingId;
      }

      id = R.id.ib_leftbtn;
      ImageButton ibLeftbtn = ViewBindings.findChildViewById(rootView, id);
      if (ibLeftbtn == null) {
        break missingId;
      }

      id = R.id.ib_rightTxt;
      TextView ibRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (ibRightTxt == null) {
        break missingId;
      }

      id = R.id.ib_rightbtn;
      ImageButton ibRightbtn = ViewBindings.findChildViewById(rootView, id);
      if (ibRightbtn == null) {
        break missingId;
      }

      id = R.id.ib_rightbtn2;
      ImageButton ibRightbtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ibRightbtn2 == null) {
        break missingId;
      }

      id = R.id.iv_title_line;
      ImageView ivTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLine == null) {
        break missingId;
      }

      id = R.id.right_rl_1;
      RelativeLayout rightRl1 = ViewBindings.findChildViewById(rootView, id);
      if (rightRl1 == null) {
        break missingId;
      }

      id = R.id.rl_push_icon;
      LinearLayout rlPushIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlPushIcon == null) {
        break missingId;
      }

      id = R.id.tv_tag_num;
      TextView tvTagNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNum == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // rootView is stored without a cast, so this bind accepts a root of any View type.
      return new FkCommonToolbarBinding(rootView, commonToolbar, ibLeftTxt, ibLeftbtn, ibRightTxt,
          ibRightbtn, ibRightbtn2, ivTitleLine, rightRl1, rlPushIcon, tvTagNum, tvToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
