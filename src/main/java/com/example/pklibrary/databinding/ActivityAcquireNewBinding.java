/*
 * Binds the activity_acquire_new layout to twenty typed child views plus its LinearLayout root.
 * Either inflate overload builds the tree and hands the root to bind, which resolves the children
 * in a fixed order and builds the object only when all twenty exist. Several fields are the
 * BLEditText, BLImageView and BLTextView widgets from com.noober.background rather than the plain
 * widgets, and each lookup in bind is typed to match its field. Nothing here configures the views,
 * including the RecyclerView and ProgressBar; they are held exactly as inflated.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class ActivityAcquireNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText edit;

  @NonNull
  public final ImageView imgArrow1;

  @NonNull
  public final ImageView imgArrow2;

  @NonNull
  public final BLImageView imgGift;

  @NonNull
  public final BLImageView imgPhone;

  @NonNull
  public final BLImageView imgUser;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BLTextView tvBind;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final BLTextView tvGet;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final BLTextView tvRuler;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePhone;

  @NonNull
  public final TextView tvTitleTwo;

  @NonNull
  public final TextView tvTwoTips;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so bind is the only source of instances. Arguments must stay in the same order as the
   * call in bind: many share a type, such as the ten plain TextViews, so a swap would still
   * compile but put views in the wrong fields.
   */
  private ActivityAcquireNewBinding(@NonNull LinearLayout rootView, @NonNull BLEditText edit,
      @NonNull ImageView imgArrow1, @NonNull ImageView imgArrow2, @NonNull BLImageView imgGift,
      @NonNull BLImageView imgPhone, @NonNull BLImageView imgUser, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull BLTextView tvBind, @NonNull TextView tvCode,
      @NonNull BLTextView tvGet, @NonNull TextView tvMax, @NonNull TextView tvNum,
      @NonNull BLTextView tvRuler, @NonNull TextView tvShare, @NonNull TextView tvTitle,
      @NonNull TextView tvTitlePhone, @NonNull TextView tvTitleTwo, @NonNull TextView tvTwoTips,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.edit = edit;
    this.imgArrow1 = imgArrow1;
    this.imgArrow2 = imgArrow2;
    this.imgGift = imgGift;
    this.imgPhone = imgPhone;
    this.imgUser = imgUser;
    this.progress = progress;
    this.recycler = recycler;
    this.tvBind = tvBind;
    this.tvCode = tvCode;
    this.tvGet = tvGet;
    this.tvMax = tvMax;
    this.tvNum = tvNum;
    this.tvRuler = tvRuler;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvTitlePhone = tvTitlePhone;
    this.tvTitleTwo = tvTitleTwo;
    this.tvTwoTips = tvTwoTips;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcquireNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutParams come from the layout's root element only once the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcquireNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs. The parent, if
    // given, only supplies LayoutParams at this point.
    View root = inflater.inflate(R.layout.activity_acquire_new, parent, false);
    // addView is called on parent, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcquireNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lines after this block are reached only by a break, and id then names the lookup that
    // failed. For example, if tv_ruler is absent, the break happens on the fourteenth lookup; the
    // exception names tv_ruler, and tv_share through tv_user are never searched.
    missingId: {
      id = R.id.edit;
      // The declared type drives the generic lookup. A view with this ID but another class throws
      // ClassCastException on assignment instead of taking the missing-ID path.
      BLEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img_arrow1;
      ImageView imgArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow1 == null) {
        break missingId;
      }

      id = R.id.img_arrow2;
      ImageView imgArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow2 == null) {
        break missingId;
      }

      id = R.id.img_gift;
      BLImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_phone;
      BLImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.img_user;
      BLImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      BLTextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_get;
      BLTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_ruler;
      BLTextView tvRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvRuler == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_phone;
      TextView tvTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhone == null) {
        break missingId;
      }

      id = R.id.tv_title_two;
      TextView tvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      id = R.id.tv_two_tips;
      TextView tvTwoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTips == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException even after all twenty lookups succeed.
      return new ActivityAcquireNewBinding((LinearLayout) rootView, edit, imgArrow1, imgArrow2,
          imgGift, imgPhone, imgUser, progress, recycler, tvBind, tvCode, tvGet, tvMax, tvNum,
          tvRuler, tvShare, tvTitle, tvTitlePhone, tvTitleTwo, tvTwoTips, tvUser);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
