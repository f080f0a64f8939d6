package com.example.pklibrary.fkBase;

/**
 * What a presenter may ask of its screen while it loads: show or hide the loading state, and show
 * an error. The pktest.ai view interfaces extend it; FkBaseActivity implements all three.
 */
public interface FkBaseView {

    /**
     * @param msg            text under the spinner; null or empty keeps the layout's own text
     * @param isShowTitleBar whether the title bar stays visible while loading
     */
    void showLoading(String msg, boolean isShowTitleBar);

    void hideLoading();

    void showError(String msg);
}
