/*
 * Performs the question-set HTTP calls and reports their outcome to one BaseMultiLoadedListener,
 * which the presenter supplies. loadData posts a request serialized from the id and, on success,
 * delivers the data wrapped in a one-element list with type code 0. submit posts caller-supplied
 * JSON and delivers the returned string with type code 1. Transport failures, error callbacks, a
 * null body and an unsuccessful result code all become onError with one fixed string resource, so
 * the server's own message is never passed on.
 */
package com.example.pktest.ai.net;

import android.content.Context;

import com.example.pklibrary.bean.BaseResultEntity;
import com.example.pklibrary.fkBase.http.GsonUtils;
import com.example.pklibrary.fkBase.http.HttpClient;
import com.example.pklibrary.fkBase.http.OnResultListener;
import com.example.pklibrary.interfac.BaseMultiLoadedListener;
import com.example.pklibrary.utils.CommonUtils;
import com.example.pktest.ai.entity.DoQuestionEntity;
import com.example.pktest.ai.entity.RequestQuestionEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class DoQuestionInteractorImpl implements DoQuestionInteractor {
    private Context mContext;
    /**
     * Raw listener type, because the two calls deliver different payload types and the receiver
     * tells them apart only by the type code.
     */
    private BaseMultiLoadedListener loadedListener;

    public DoQuestionInteractorImpl(Context mContext, BaseMultiLoadedListener loadedListener) {
        this.mContext = mContext;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(String tag, String id) {
        // The id is wrapped in RequestQuestionEntity and serialized to JSON as the single data
        // parameter.
        RequestQuestionEntity requestEntity = new RequestQuestionEntity(id);
        new HttpClient.Builder()
                .tag(tag)
                .url("/api/doufa/aiChapterSys/question")
                .params("data", GsonUtils.getJson(requestEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<DoQuestionEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<DoQuestionEntity>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<DoQuestionEntity> result) {
                        // A response is usable only when it is non-null and its code passes
                        // CommonUtils.isSuccess; otherwise the same localized error string as a
                        // network failure is sent.
                        if (result == null || !CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            loadedListener.onError(mContext.getString(2131820593));
                        } else {
                            // The single entity is wrapped so that type 0 always carries an
                            // ArrayList; if getData() is null, the list holds one null element.
                            ArrayList<DoQuestionEntity> list = new ArrayList<>();
                            list.add(result.getData());
                            // Type 0 tells DoQuestionPresenterImpl to cast the payload to
                            // ArrayList<DoQuestionEntity>, so the two must stay in step.
                            loadedListener.onSuccess(0, list);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // msg is ignored; the fixed resource string is reported instead.
                        loadedListener.onError(mContext.getString(2131820593));
                    }

                    @Override
                    public void onError(int what, String msg) {
                        loadedListener.onError(mContext.getString(2131820593));
                    }
                });
    }

    @Override
    public void submit(String tag, String dataJson) {
        // dataJson is sent unchanged as the data parameter, so the caller must already have
        // serialized it; no request entity is built here.
        new HttpClient.Builder()
                .tag(tag)
                .url("/api/doufa/aiChapterSys/submintAI")
                .params("data", dataJson)
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (result == null || !CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            loadedListener.onError(mContext.getString(2131820593));
                        } else {
                            // Type 1 marks the payload as the String that DoQuestionPresenterImpl
                            // casts and forwards to submitSuccess.
                            loadedListener.onSuccess(1, result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        loadedListener.onError(mContext.getString(2131820593));
                    }

                    @Override
                    public void onError(int what, String msg) {
                        loadedListener.onError(mContext.getString(2131820593));
                    }
                });
    }
}
