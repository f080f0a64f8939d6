package com.example.pklibrary.fkBase.loading;

import android.content.Context;
import android.view.View;

/**
 * Abstraction over the view swap: callers inflate a layout, fill it in, then pass it to
 * showLayout.
 */
public interface IVaryViewHelper {
     /**
     * Get the current layout object
     */
    View getCurrentLayout();

    /**
     * restore the view.
     */
    void restoreView();

    /**
     * Show the layout layoutID passed in
     */
    void showLayout(View layoutId, boolean isShowTitleBar);

    /**
     * Inflates a layout resource so callers can fill it in before passing it to showLayout.
     */
    View inflate(int layoutId);

    /**
     * view context
     */
    Context getContext();


    /**
     * Gets the view to be replaced
     */
    View getView();

}
