package com.example.pklibrary.fkBase;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.example.pklibrary.R;
import com.example.pklibrary.utils.LoadingUtil;

/**
 * Screen with an optional toolbar and a loading dialog. When isApplyToolbar() is true (the
 * default), the layout's Toolbar with id common_toolbar becomes the action bar (title from
 * setTitle, back arrow finishing the screen) and the TextView with id right_text is its right-hand
 * button. Both fields stay null when the layout has no such views.
 * <p>
 * As an FkBaseView, loading and errors show on the loading target view; subclasses override
 * showError to add a retry.
 */
public abstract class FkBaseActivity extends FkBaseAppCompatActivity implements FkBaseView {

    protected Toolbar mToolbar;

    protected TextView rightText;

    private LoadingUtil loadingUtil;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (isApplyToolbar()) {
            mToolbar = findViewById(R.id.common_toolbar);
            rightText = findViewById(R.id.right_text);
            if (mToolbar != null) {
                setSupportActionBar(mToolbar);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Whether the layout's common_toolbar is set up as the action bar.
     */
    protected boolean isApplyToolbar() {
        return true;
    }

    /**
     * A modal spinner over the whole screen, unlike showLoading which covers only the loading
     * target view.
     */
    protected void showDialogLoading() {
        if (loadingUtil == null) {
            loadingUtil = new LoadingUtil();
            loadingUtil.initDialogLoading(this);
        }
        loadingUtil.showDialogLoading();
    }

    protected void hideDialogLoading() {
        if (loadingUtil != null) {
            loadingUtil.hideDialogLoading();
        }
    }

    @Override
    public void showLoading(String msg, boolean isShowTitleBar) {
        toggleShowLoading(true, msg, isShowTitleBar);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, null, true);
    }

    /**
     * The error page without a retry action.
     */
    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, null);
    }
}
