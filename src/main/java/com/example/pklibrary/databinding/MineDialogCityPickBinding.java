package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLLinearLayout;

/**
 * A view binding for the {@code mine_dialog_city_pick} layout resource file.
 */
public final class MineDialogCityPickBinding implements ViewBinding {
  /** The root view. */
  private final BLLinearLayout rootView;

  /**
   * 关闭按钮
   */
  @NonNull
  public final ImageView imgClose;

  /**
   * 地区列表
   */
  @NonNull
  public final RecyclerView recycleCityList;

  /**
   * 已选地区
   */
  @NonNull
  public final RecyclerView recycleCityTab;

  /**
   * 标题
   */
  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes through bind after all four views were found.
   */
  private MineDialogCityPickBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull RecyclerView recycleCityList, @NonNull RecyclerView recycleCityTab,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recycleCityList = recycleCityList;
    this.recycleCityTab = recycleCityTab;
    this.title = title;
  }

  /**
   * Gets the root view.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the given context.
   */
  @NonNull
  public static MineDialogCityPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root element's layout_* attributes unused.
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
  public static MineDialogCityPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is consulted for layout params only. The addView below does the attaching, so bind
    // always receives the inflated view.
    View view = inflater.inflate(R.layout.mine_dialog_city_pick, root, false);
    if (attachToRoot) {
      // root must be non-null when attachToRoot is true, or this throws NullPointerException.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given View, which has the layout {@code mine_dialog_city_pick}, to a new instance of
   * the binding class with its associated root view.
   * <p>
   * The following field will be bound:
   * <ul>
   * <li>{@link MineDialogCityPickBinding#imgClose}:
   * {@code id/img_close}
   * </li>
   * <li>{@link MineDialogCityPickBinding#recycleCityList}:
   * {@code id/recycle_city_list}
   * </li>
   * <li>{@link MineDialogCityPickBinding#recycleCityTab}:
   * {@code id/recycle_city_tab}
   * </li>
   * <li>{@link MineDialogCityPickBinding#title}:
   * {@code id/title}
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
  public static MineDialogCityPickBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the view that failed. Because the lookups stop
    // at the first miss, later absent IDs go unreported.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recycle_city_list;
      // The view under this ID must be an androidx RecyclerView. Another type fails the assignment
      // with ClassCastException.
      RecyclerView recycleCityList = ViewBindings.findChildViewById(rootView, id);
      if (recycleCityList == null) {
        break missingId;
      }

      id = R.id.recycle_city_tab;
      RecyclerView recycleCityTab = ViewBindings.findChildViewById(rootView, id);
      if (recycleCityTab == null) {
        break missingId;
      }

      id = R.id.title;
      // id/title is also used in mine_dialog_city_pick_tab_item. The search is limited to
      // rootView, so the two do not clash.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a BLLinearLayout. Any other root type throws ClassCastException here.
      return new MineDialogCityPickBinding((BLLinearLayout) rootView, imgClose, recycleCityList,
          recycleCityTab, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
