/*
 * Presenter for the AI report screen. It shows a loading indicator and asks ReportAIInteractorImpl
 * for the report by id. On each callback it hides the indicator before passing the result or the
 * error text to ReportAIView.
 */
package com.example.pktest.ai.net;

import android.content.Context;

import com.example.pklibrary.interfac.BaseMultiLoadedListener;
import com.example.pktest.ai.entity.ReportAIEntityDf;

import java.util.ArrayList;

public class ReportAIAIPresenterImpl implements ReportAIPresenter, BaseMultiLoadedListener<ArrayList<ReportAIEntityDf>> {
    private ReportAIView reportView;
    private ReportAIInteractor reportInteractor;

    public ReportAIAIPresenterImpl(Context mContext, ReportAIView reportView) {
        this.reportView = reportView;
        this.reportInteractor = new ReportAIInteractorImpl(mContext, this);
    }

    @Override
    public void loadData(String tag, String id) {
        reportView.showLoading("", true);
        reportInteractor.loadData(tag, id);
    }

    @Override
    public void onSuccess(int type, ArrayList<ReportAIEntityDf> result) {
        reportView.hideLoading();
        reportView.getReport(result);
    }

    @Override
    public void onError(String msg) {
        reportView.hideLoading();
        reportView.showError(msg);
    }

    @Override
    public void onException(String statusText) {
        reportView.hideLoading();
        reportView.showError(statusText);
    }
}
