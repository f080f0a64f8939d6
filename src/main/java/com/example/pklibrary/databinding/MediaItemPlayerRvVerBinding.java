package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * A view binding for the {@code media_item_player_rv_ver} layout resource file.
 */
public final class MediaItemPlayerRvVerBinding implements ViewBinding {
  /** The root view. */
  private final LinearLayout rootView;

  /**
   * 免费标记
   */
  @NonNull
  public final TextView ikptFree;

  /**
   * 缓存标记
   */
  @NonNull
  public final ImageView ivStatus;

  /**
   * 列表项的ID
   */
  @NonNull
  public final LinearLayout mediaItemRoot;

  /**
   * 缓存状态,状态值以及暂停or进行中
   */
  @NonNull
  public final TextView tvDownloadStatus;

  /**
   * 时长或者百分比
   */
  @NonNull
  public final TextView tvTimeAndProgress;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * 章标题
   */
  @NonNull
  public final TextView tvZhang;

  /**
   * Private, so an instance is reached only through bind, once all seven views exist.
   */
  private MediaItemPlayerRvVerBinding(@NonNull LinearLayout rootView, @NonNull TextView ikptFree,
      @NonNull ImageView ivStatus, @NonNull LinearLayout mediaItemRoot,
      @NonNull TextView tvDownloadStatus, @NonNull TextView tvTimeAndProgress,
      @NonNull TextView tvTitle, @NonNull TextView tvZhang) {
    this.rootView = rootView;
    this.ikptFree = ikptFree;
    this.ivStatus = ivStatus;
    this.mediaItemRoot = mediaItemRoot;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvTimeAndProgress = tvTimeAndProgress;
    this.tvTitle = tvTitle;
    this.tvZhang = tvZhang;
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
  public static MediaItemPlayerRvVerBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root element's layout_* attributes are ignored. Pass a parent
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
  public static MediaItemPlayerRvVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only shapes layout params. Attachment is always done by hand below, so bind works
    // on the inflated root itself.
    View view = inflater.inflate(R.layout.media_item_player_rv_ver, root, false);
    if (attachToRoot) {
      // root must be non-null whenever attachToRoot is true.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given View, which has the layout {@code media_item_player_rv_ver}, to a new instance
   * of the binding class with its associated root view.
   * <p>
   * The following field will be bound:
   * <ul>
   * <li>{@link MediaItemPlayerRvVerBinding#ikptFree}:
   * {@code id/ikpt_free}
   * </li>
   * <li>{@link MediaItemPlayerRvVerBinding#ivStatus}:
   * {@code id/iv_status}
   * </li>
   * <li>{@link MediaItemPlayerRvVerBinding#mediaItemRoot}:
   * {@code id/media_item_root}
   * </li>
   * <li>{@link MediaItemPlayerRvVerBinding#tvDownloadStatus}:
   * {@code id/tv_download_status}
   * </li>
   * <li>{@link MediaItemPlayerRvVerBinding#tvTimeAndProgress}:
   * {@code id/tv_time_and_progress}
   * </li>
   * <li>{@link MediaItemPlayerRvVerBinding#tvTitle}:
   * {@code id/tv_title}
   * </li>
   * <li>{@link MediaItemPlayerRvVerBinding#tvZhang}:
   * {@code id/tv_zhang}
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
  public static MediaItemPlayerRvVerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it still holds the ID that failed. Order
    // follows the fields, so the earliest missing one is the one named.
    missingId: {
      id = R.id.ikpt_free;
      // A view with this ID that is not a TextView fails the assignment with ClassCastException
      // instead of reaching the null check.
      TextView ikptFree = ViewBindings.findChildViewById(rootView, id);
      if (ikptFree == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.media_item_root;
      // mediaItemRoot is found beneath rootView, so it is a separate view from getRoot.
      LinearLayout mediaItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemRoot == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_and_progress;
      TextView tvTimeAndProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zhang;
      TextView tvZhang = ViewBindings.findChildViewById(rootView, id);
      if (tvZhang == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new MediaItemPlayerRvVerBinding((LinearLayout) rootView, ikptFree, ivStatus,
          mediaItemRoot, tvDownloadStatus, tvTimeAndProgress, tvTitle, tvZhang);
    }
    // For example, with only tv_zhang absent, the message ends in "id/tv_zhang".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
