/*
 * Builder setters collect settings, apply copies them into a Dialog, and show hands it to
 * BaseDialogFragment.show under getFragmentTag. From then on BaseDialogFragment drives the window:
 * onCreateView calls bindView and isCancelableOutside, and onStart reads the size, gravity and
 * animation getters overridden here. Layout, size shares, gravity, outside-cancel, animation and
 * tag go into the saved-state Bundle and come back in onCreate. The listeners and the
 * FragmentManager live only in fields, so a dialog re-created from saved state has none of them.
 */
package com.example.pklibrary.utils.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentManager;

import com.example.pklibrary.utils.dialog.base.BaseDialogFragment;
import com.example.pklibrary.utils.dialog.base.BindViewHolder;
import com.example.pklibrary.utils.dialog.listener.OnBindViewListener;
import com.example.pklibrary.utils.dialog.listener.OnViewClickListener;

/**
 * A dialog built by {@link Builder}: a layout, its size as a share of the screen, gravity,
 * animation, and listeners that fill the views (OnBindViewListener) and get clicks of the views
 * registered with BindViewHolder.addOnClickListener (OnViewClickListener). Subclasses with their own
 * views override bindView (calling super) and their own Builder.create, passing the new dialog
 * through Builder.apply.
 */
public class Dialog extends BaseDialogFragment {

    /**
     * Bundle keys; each is written in onSaveInstanceState and read back in onCreate, so a key
     * renamed in one place must be renamed in the other.
     */
    private static final String TAG = "Dialog";
    private static final String KEY_LAYOUT_RES = "dialog_layout_res";
    private static final String KEY_WIDTH_ASPECT = "dialog_width_aspect";
    private static final String KEY_HEIGHT_ASPECT = "dialog_height_aspect";
    private static final String KEY_GRAVITY = "dialog_gravity";
    private static final String KEY_CANCELABLE_OUTSIDE = "dialog_cancelable_outside";
    private static final String KEY_ANIMATION_RES = "dialog_animation_res";
    private static final String KEY_TAG = "dialog_tag";

    /**
     * Used only by show(); a dialog re-created from saved state has null here.
     */
    private FragmentManager fragmentManager;
    private int layoutRes;
    private float screenWidthAspect;
    private float screenHeightAspect;
    /**
     * Defaults match Builder's, so a Dialog made with new Dialog() and never passed through apply
     * behaves like a default-built one, apart from its empty layoutRes.
     */
    private int gravity = Gravity.CENTER;
    private boolean cancelableOutside = true;
    private int dialogAnimationRes;
    /**
     * No Builder setter changes it, so every Dialog built here is shown under the tag "Dialog".
     */
    private String tag = TAG;
    private OnBindViewListener onBindViewListener;
    private OnViewClickListener onViewClickListener;
    private DialogInterface.OnCancelListener onCancelListener;

    public Dialog() {
    }

    @Override
    protected int getLayoutRes() {
        return layoutRes;
    }

    /** Fills the content through the OnBindViewListener, if any. */
    @Override
    protected void bindView(View view) {
        // A new holder is made on each bind, so its view cache lasts only as long as this content
        // view.
        BindViewHolder holder = new BindViewHolder(view, this);
        if (onBindViewListener != null) {
            onBindViewListener.bindView(holder);
        }
    }

    @Override
    public int getDialogWidth() {
        // Screen share to pixels, cast down: widthPixels 1080 and aspect 0.8 give 864. An aspect
        // of 0 or less falls to super's WRAP_CONTENT, which onStart leaves as wrap because it is
        // not above 0.
        if (screenWidthAspect > 0) {
            return (int) (getResources().getDisplayMetrics().widthPixels * screenWidthAspect);
        }
        return super.getDialogWidth();
    }

    @Override
    public int getDialogHeight() {
        if (screenHeightAspect > 0) {
            // Same rule for height: heightPixels 1920 and aspect 0.5 give 960.
            return (int) (getResources().getDisplayMetrics().heightPixels * screenHeightAspect);
        }
        return super.getDialogHeight();
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public boolean isCancelableOutside() {
        // BaseDialogFragment.onCreateView passes this to setCanceledOnTouchOutside.
        return cancelableOutside;
    }

    @Override
    protected int getDialogAnimationRes() {
        // 0 makes BaseDialogFragment.onStart skip setWindowAnimations.
        return dialogAnimationRes;
    }

    @Override
    public String getFragmentTag() {
        return tag;
    }

    public OnViewClickListener getOnViewClickListener() {
        // BindViewHolder reads this when a click happens, not when the click is registered.
        return onViewClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The Bundle's values replace the field values; each field's current value is used as the
        // default if a key is missing. This runs before onCreateView and onStart read them through
        // the getters.
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES, layoutRes);
            screenWidthAspect = savedInstanceState.getFloat(KEY_WIDTH_ASPECT, screenWidthAspect);
            screenHeightAspect = savedInstanceState.getFloat(KEY_HEIGHT_ASPECT, screenHeightAspect);
            gravity = savedInstanceState.getInt(KEY_GRAVITY, gravity);
            cancelableOutside = savedInstanceState.getBoolean(KEY_CANCELABLE_OUTSIDE, cancelableOutside);
            dialogAnimationRes = savedInstanceState.getInt(KEY_ANIMATION_RES, dialogAnimationRes);
            tag = savedInstanceState.getString(KEY_TAG, tag);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Every value saved here is a primitive or a String; listener objects cannot be put in a
        // Bundle this way and are left out.
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_LAYOUT_RES, layoutRes);
        outState.putFloat(KEY_WIDTH_ASPECT, screenWidthAspect);
        outState.putFloat(KEY_HEIGHT_ASPECT, screenHeightAspect);
        outState.putInt(KEY_GRAVITY, gravity);
        outState.putBoolean(KEY_CANCELABLE_OUTSIDE, cancelableOutside);
        outState.putInt(KEY_ANIMATION_RES, dialogAnimationRes);
        outState.putString(KEY_TAG, tag);
    }

    /** Called when the dialog is cancelled (back key, or a touch outside when allowed). */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // super runs first, then the listener; a dismiss from code does not come here, only a
        // cancel.
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    /**
     * Shows the dialog in the FragmentManager given to its Builder. Without one, or once that
     * manager has saved its state, nothing shows (logged).
     */
    public Dialog show() {
        // Without a manager nothing shows, yet this is still returned so chained calls do not
        // break.
        if (fragmentManager == null) {
            Log.e(TAG, "show: no FragmentManager");
            return this;
        }
        // Goes through BaseDialogFragment.show, which catches the IllegalStateException of a
        // manager whose state is already saved.
        show(fragmentManager);
        return this;
    }

    public static class Builder {
        /**
         * Fixed at construction; every dialog this builder creates gets the same manager.
         */
        private final FragmentManager fragmentManager;
        private int layoutRes;
        private float screenWidthAspect;
        private float screenHeightAspect;
        /**
         * These defaults are what Dialog gets when a setter is never called: centered, outside
         * touch cancels, no animation, wrap-content size.
         */
        private int gravity = Gravity.CENTER;
        private boolean cancelableOutside = true;
        private int dialogAnimationRes;
        private String tag = TAG;
        private OnBindViewListener onBindViewListener;
        private OnViewClickListener onViewClickListener;
        private DialogInterface.OnCancelListener onCancelListener;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Width as a share of the screen width, e.g. 0.8f; 0 wraps the content. */
        public Builder setScreenWidthAspect(float widthAspect) {
            this.screenWidthAspect = widthAspect;
            return this;
        }

        /** Height as a share of the screen height, e.g. 0.5f; 0 wraps the content. */
        public Builder setScreenHeightAspect(float heightAspect) {
            this.screenHeightAspect = heightAspect;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** false: a touch outside does not cancel; the back key still does. */
        public Builder setCancelableOutside(boolean cancelableOutside) {
            this.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setDialogAnimationRes(@StyleRes int animationRes) {
            this.dialogAnimationRes = animationRes;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            this.onBindViewListener = listener;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener listener) {
            this.onViewClickListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        /** Copies this builder's settings into dialog and returns it. */
        protected Dialog apply(Dialog dialog) {
            // Listeners are shared by reference, so dialogs made twice from one builder call the
            // same listener objects.
            dialog.fragmentManager = fragmentManager;
            dialog.layoutRes = layoutRes;
            dialog.screenWidthAspect = screenWidthAspect;
            dialog.screenHeightAspect = screenHeightAspect;
            dialog.gravity = gravity;
            dialog.cancelableOutside = cancelableOutside;
            dialog.dialogAnimationRes = dialogAnimationRes;
            dialog.tag = tag;
            dialog.onBindViewListener = onBindViewListener;
            dialog.onViewClickListener = onViewClickListener;
            dialog.onCancelListener = onCancelListener;
            return dialog;
        }

        public Dialog create() {
            // Each call makes a new instance, so calling create twice gives two separate dialogs.
            return apply(new Dialog());
        }
    }
}
