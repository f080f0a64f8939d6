/*
 * Bridges DoQuestionView and DoQuestionInteractorImpl. Each request first shows a loading
 * indicator, then hands off to the interactor, which calls back into this object. Each callback
 * hides the indicator before routing the result or the error text to the view.
 */
package com.example.pktest.ai.net;

import android.content.Context;

import com.example.pklibrary.interfac.BaseMultiLoadedListener;
import com.example.pktest.ai.entity.DoQuestionEntity;

import java.util.ArrayList;

public class DoQuestionPresenterImpl implements DoQuestionPresenter, BaseMultiLoadedListener {
    private DoQuestionView doQuestionView;
    private DoQuestionInteractor doQuestionInteractor;

    public DoQuestionPresenterImpl(Context mContext, DoQuestionView doQuestionView) {
        this.doQuestionView = doQuestionView;
        // Passing this makes the presenter the interactor's listener, so results arrive through
        // onSuccess and onError below.
        this.doQuestionInteractor = new DoQuestionInteractorImpl(mContext, this);
    }

    @Override
    public void loadData(String tag, String id) {
        doQuestionView.showLoading("", true);
        doQuestionInteractor.loadData(tag, id);
    }

    @Override
    public void submit(String tag, String dataJson) {
        // Submitting shows a fixed progress message, while loading questions shows an empty one.
        doQuestionView.showLoading("正在提交", true);
        doQuestionInteractor.submit(tag, dataJson);
    }

    @Override
    public void onSuccess(int type, Object result) {
        doQuestionView.hideLoading();
        // Type codes come from DoQuestionInteractorImpl: 0 carries the question list, 1 the submit
        // result string. Any other code only hides the loading indicator.
        if (type == 0)
            doQuestionView.getQuestions((ArrayList<DoQuestionEntity>) result);
        if (type == 1)
            doQuestionView.submitSuccess((String) result);
    }

    @Override
    public void onError(String msg) {
        doQuestionView.hideLoading();
        doQuestionView.showError(msg);
    }

    @Override
    public void onException(String statusText) {
        doQuestionView.hideLoading();
        doQuestionView.showError(statusText);
    }
}
