package com.example.pklibrary.utils.dialog.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * DialogFragment whose content is a layout resource (or a ready view) and whose window size,
 * gravity, dim and animation come from overridable getters. Subclasses fill the content in
 * bindView.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private static final String TAG = "BaseDialogFragment";

    /** Dim behind the dialog, 0 (none) to 1 (black). */
    private static final float DEFAULT_DIM_AMOUNT = 0.5F;

    /** Layout of the content; unused when getDialogView returns a view. */
    protected abstract int getLayoutRes();

    /** Called once with the content view, before the dialog shows. */
    protected abstract void bindView(View view);

    /** A ready content view, or null to inflate getLayoutRes. */
    protected View getDialogView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            try {
                getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (RuntimeException e) {
                // The window already has its content; it keeps the title state it has.
                Log.w(TAG, "requestWindowFeature: " + e.getMessage());
            }
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            getDialog().setCanceledOnTouchOutside(isCancelableOutside());
        }
        View view = getDialogView();
        if (view == null) {
            view = inflater.inflate(getLayoutRes(), container, false);
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.gravity = getGravity();
        params.width = getDialogWidth() > 0 ? getDialogWidth() : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = getDialogHeight() > 0 ? getDialogHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        if (getDialogAnimationRes() != 0) {
            window.setWindowAnimations(getDialogAnimationRes());
        }
        window.setAttributes(params);
    }

    /** Window width in px; 0 or less wraps the content. */
    public int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /** Window height in px; 0 or less wraps the content. */
    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public float getDimAmount() {
        return DEFAULT_DIM_AMOUNT;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /** Whether a touch outside the dialog cancels it. */
    public boolean isCancelableOutside() {
        return true;
    }

    /** Window animation style, 0 for the default. */
    protected int getDialogAnimationRes() {
        return 0;
    }

    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    /**
     * Shows the dialog under getFragmentTag. A manager whose state is already saved cannot show
     * it; that is logged and nothing shows.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, getFragmentTag());
        } catch (IllegalStateException e) {
            Log.e(TAG, "show: " + e.getMessage());
        }
    }
}
