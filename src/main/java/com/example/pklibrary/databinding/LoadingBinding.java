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
import com.example.pklibrary.weight.CircularProgressBar;

/**
 * A view binding for the {@code loading} layout resource file.
 */
public final class LoadingBinding implements ViewBinding {
  /** The root view. */
  private final LinearLayout rootView;

  /**
   * 加载提示信息
   */
  @NonNull
  public final TextView loadingMsg;

  /**
   * 加载信息父布局
   */
  @NonNull
  public final LinearLayout loadingParent;

  /**
   * 加载中左边进度条View
   */
  @NonNull
  public final CircularProgressBar loadingProgress;

  private LoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingMsg,
      @NonNull LinearLayout loadingParent, @NonNull CircularProgressBar loadingProgress) {
    this.rootView = rootView;
    this.loadingMsg = loadingMsg;
    this.loadingParent = loadingParent;
    this.loadingProgress = loadingProgress;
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
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the inflater cannot build layout params. The root element's
    // layout_* attributes are dropped.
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
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is passed only so the inflated root gets matching layout params. Attaching is always
    // left to the addView below, so bind receives the inflated root either way.
    View view = inflater.inflate(R.layout.loading, root, false);
    if (attachToRoot) {
      // If attachToRoot is true, root must not be null, or this throws NullPointerException.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given View, which has the layout {@code loading}, to a new instance of the
   * binding class with its associated root view.
   * <p>
   * The following field will be bound:
   * <ul>
   * <li>{@link LoadingBinding#loadingMsg}:
   * {@code id/loading_msg}
   * </li>
   * <li>{@link LoadingBinding#loadingParent}:
   * {@code id/loading_parent}
   * </li>
   * <li>{@link LoadingBinding#loadingProgress}:
   * {@code id/loading_progress}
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
  public static LoadingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was absent.
    int id;
    // Lookups run in field order and stop at the first miss. If several views are absent, only the
    // first ID is reported.
    missingId: {
      id = R.id.loading_msg;
      TextView loadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsg == null) {
        break missingId;
      }

      id = R.id.loading_parent;
      LinearLayout loadingParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingParent == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      CircularProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. Any other type fails this cast with
      // ClassCastException.
      return new LoadingBinding((LinearLayout) rootView, loadingMsg, loadingParent,
          loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the "package:id/name" form, so the message ends in something like
    // "id/loading_msg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
