/*
 * Drives ReportListView from ReportListInteractorImpl and acts as the interactor's typed listener.
 * Each page request shows a loading indicator. Each callback hides the indicator before passing
 * the page or the error text to the view.
 */
package com.example.pktest.ai.net;

import android.content.Context;

import com.example.pklibrary.interfac.BaseMultiLoadedListener;
import com.example.pktest.ai.entity.ReportListEntity;

import java.util.ArrayList;

public class ReportListPresenterImpl implements ReportListPresenter, BaseMultiLoadedListener<ArrayList<ReportListEntity>> {
    private ReportListView reportListView;
    private ReportListInteractor reportListInteractor;

    public ReportListPresenterImpl(Context mContext, ReportListView reportListView) {
        this.reportListView = reportListView;
        this.reportListInteractor = new ReportListInteractorImpl(mContext, this);
    }

    @Override
    public void loadData(String tag, String volumnId, int pageNum) {
        reportListView.showLoading("", true);
        reportListInteractor.loadData(tag, volumnId, pageNum);
    }

    @Override
    public void onSuccess(int type, ArrayList<ReportListEntity> result) {
        reportListView.hideLoading();
        reportListView.getData(result);
    }

    @Override
    public void onError(String msg) {
        reportListView.hideLoading();
        reportListView.showError(msg);
    }

    @Override
    public void onException(String statusText) {
        reportListView.hideLoading();
        reportListView.showError(statusText);
    }
}
