package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * A view binding for the {@code mine_dialog_city_pick_list_item} layout resource file.
 */
public final class MineDialogCityPickListItemBinding implements ViewBinding {
  /** The root view. */
  private final RelativeLayout rootView;

  /**
   * 选择图标
   */
  @NonNull
  public final ImageView imgCheck;

  /**
   * 地区名
   */
  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private MineDialogCityPickListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheck, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvName = tvName;
  }

  /**
   * Gets the root view.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the given context.
   */
  @NonNull
  public static MineDialogCityPickListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_* attributes are not applied. Pass the parent
    // through the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the given context and adds it to {@code root}. If
   * {@code attachToRoot} is {@code true}, adds the newly inflated view hierarchy as a child of
   * {@code root}.
   *
   * @param inflater The inflater used to inflate the new hierarchy.
   * @param root Optional root to be the parent of the generated hierarchy.
   * @param attachToRoot If true, adds the new hierarchy as a child of the given root parameter.
   */
  @NonNull
  public static MineDialogCityPickListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only provides layout params. Attaching is always done below, so bind sees the inflated
    // root.
    View view = inflater.inflate(R.layout.mine_dialog_city_pick_list_item, root, false);
    if (attachToRoot) {
      // Needs a non-null root whenever attachToRoot is true.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given View, which has the layout {@code mine_dialog_city_pick_list_item}, to a new
   * instance of the binding class with its associated root view.
   * <p>
   * The following field will be bound:
   * <ul>
   * <li>{@link MineDialogCityPickListItemBinding#imgCheck}:
   * {@code id/img_check}
   * </li>
   * <li>{@link MineDialogCityPickListItemBinding#tvName}:
   * {@code id/tv_name}
   * </li>
   * </ul>
   *
   * @param rootView The root view of the inflated binding layout. Does NOT have to be at least
   *   the root element of the XML layout file, but it should represent an ancestral
   *   View of all views included in the XML layout file.
   * @return An instance of the generated binding class.
   * @throws NullPointerException if {@code rootView} is null or a bound view is not found.
   */
  @NonNull
  public static MineDialogCityPickListItemBinding bind(@NonNull View rootView) {
    int id;
    // img_check is looked up before tv_name. If both are absent, the message names img_check.
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new MineDialogCityPickListItemBinding((RelativeLayout) rootView, imgCheck, tvName);
    }
    // The name has the form "package:id/tv_name" for the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
