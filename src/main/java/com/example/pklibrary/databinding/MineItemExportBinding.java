package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * A view binding for the {@code mine_item_export} layout resource file.
 */
public final class MineItemExportBinding implements ViewBinding {
  /** The root view. */
  private final LinearLayout rootView;

  /**
   * 项目名
   */
  @NonNull
  public final TextView itemExportLawName;

  /**
   * 导出点
   */
  @NonNull
  public final TextView itemExportPoint;

  /**
   * Private, so an instance exists only after bind has found both views.
   */
  private MineItemExportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemExportLawName, @NonNull TextView itemExportPoint) {
    this.rootView = rootView;
    this.itemExportLawName = itemExportLawName;
    this.itemExportPoint = itemExportPoint;
  }

  /**
   * Gets the root view.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the given context.
   */
  @NonNull
  public static MineItemExportBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root element's layout_* attributes unused. Pass a parent through
    // the three-argument form to keep them.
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
  public static MineItemExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used only for layout params. The addView below attaches, so bind always gets
    // the inflated root.
    View view = inflater.inflate(R.layout.mine_item_export, root, false);
    if (attachToRoot) {
      // root must be non-null when attachToRoot is true, or this throws NullPointerException.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given View, which has the layout {@code mine_item_export}, to a new instance of the
   * binding class with its associated root view.
   * <p>
   * The following field will be bound:
   * <ul>
   * <li>{@link MineItemExportBinding#itemExportLawName}:
   * {@code id/item_export_lawName}
   * </li>
   * <li>{@link MineItemExportBinding#itemExportPoint}:
   * {@code id/item_export_point}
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
  public static MineItemExportBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Since the first miss ends the block, that one is named
    // even if both views are absent.
    missingId: {
      // The resource ID keeps its mixed case, item_export_lawName, while the field is camel case.
      id = R.id.item_export_lawName;
      TextView itemExportLawName = ViewBindings.findChildViewById(rootView, id);
      if (itemExportLawName == null) {
        break missingId;
      }

      id = R.id.item_export_point;
      TextView itemExportPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemExportPoint == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new MineItemExportBinding((LinearLayout) rootView, itemExportLawName, itemExportPoint);
    }
    // The name has the form "package:id/item_export_point" for the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
