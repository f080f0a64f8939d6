package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.noober.background.view.BLLinearLayout;

/**
 * A view binding for the {@code mine_dialog_city_pick_tab_item} layout resource file.
 */
public final class MineDialogCityPickTabItemBinding implements ViewBinding {
  /** The root view. */
  private final BLLinearLayout rootView;

  /**
   * Bound to id/line and typed only as View, so any view type at that ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * 地区标题
   */
  @NonNull
  public final TextView title;

  /**
   * Private, so it is reached only from bind, once both views were found.
   */
  private MineDialogCityPickTabItemBinding(@NonNull BLLinearLayout rootView, @NonNull View line,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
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
  public static MineDialogCityPickTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_* attributes are dropped.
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
  public static MineDialogCityPickTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent shapes layout params only. Attachment is left to addView so that bind gets the
    // inflated root.
    View view = inflater.inflate(R.layout.mine_dialog_city_pick_tab_item, root, false);
    if (attachToRoot) {
      // root must not be null when attachToRoot is true.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given View, which has the layout {@code mine_dialog_city_pick_tab_item}, to a new
   * instance of the binding class with its associated root view.
   * <p>
   * The following field will be bound:
   * <ul>
   * <li>{@link MineDialogCityPickTabItemBinding#line}:
   * {@code id/line}
   * </li>
   * <li>{@link MineDialogCityPickTabItemBinding#title}:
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
  public static MineDialogCityPickTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, and id then holds that view's ID for the message.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The same ID is bound in mine_dialog_city_pick. The lookup is limited to this rootView, so
      // the two layouts stay separate.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a BLLinearLayout, or this cast throws ClassCastException.
      return new MineDialogCityPickTabItemBinding((BLLinearLayout) rootView, line, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
