/*
 * Connects QuestionListView to QuestionListInteractorImpl and registers itself as the interactor's
 * typed listener. loadData shows a loading indicator before the request. Each callback hides the
 * indicator before handing the list or the error text to the view.
 */
package com.example.pktest.ai.net;

import android.content.Context;

import com.example.pklibrary.interfac.BaseMultiLoadedListener;
import com.example.pktest.ai.entity.QuestionListEntity;

import java.util.ArrayList;

public class QuestionListPresenterImpl implements QuestionListPresenter, BaseMultiLoadedListener<ArrayList<QuestionListEntity>> {
    private QuestionListView questionListView;
    private QuestionListInteractor questionListInteractor;

    public QuestionListPresenterImpl(Context mContext, QuestionListView questionListView) {
        this.questionListView = questionListView;
        this.questionListInteractor = new QuestionListInteractorImpl(mContext, this);
    }

    @Override
    public void loadData(String tag, String classId) {
        questionListView.showLoading("", true);
        questionListInteractor.loadData(tag, classId);
    }

    @Override
    public void onSuccess(int type, ArrayList<QuestionListEntity> result) {
        questionListView.hideLoading();
        questionListView.getData(result);
    }

    @Override
    public void onError(String msg) {
        questionListView.hideLoading();
        questionListView.showError(msg);
    }

    /**
     * The shown interactor reports failures through onError, but onException is handled the same
     * way.
     */
    @Override
    public void onException(String statusText) {
        questionListView.hideLoading();
        questionListView.showError(statusText);
    }
}
