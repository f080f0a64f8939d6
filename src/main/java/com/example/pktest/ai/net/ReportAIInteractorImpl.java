/*
 * Posts a report request for one id and reports the result to a typed listener. The response
 * carries a single ReportAIEntityDf, which is wrapped in a one-element list to match the
 * listener's ArrayList type. Each failure path, including a null body or an unsuccessful result
 * code, sends the same fixed string resource to onError.
 */
package com.example.pktest.ai.net;

import android.content.Context;

import com.example.pklibrary.bean.BaseResultEntity;
import com.example.pklibrary.fkBase.http.GsonUtils;
import com.example.pklibrary.fkBase.http.HttpClient;
import com.example.pklibrary.fkBase.http.OnResultListener;
import com.example.pklibrary.interfac.BaseMultiLoadedListener;
import com.example.pklibrary.utils.CommonUtils;
import com.example.pktest.ai.entity.ReportAIEntityDf;
import com.example.pktest.ai.entity.RequestAiReportEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ReportAIInteractorImpl implements ReportAIInteractor {
    private Context mContext;
    private BaseMultiLoadedListener<ArrayList<ReportAIEntityDf>> loadedListener;

    public ReportAIInteractorImpl(Context mContext, BaseMultiLoadedListener<ArrayList<ReportAIEntityDf>> loadedListener) {
        this.mContext = mContext;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(String tag, String id) {
        // The id is wrapped in RequestAiReportEntity and sent as the JSON data parameter.
        RequestAiReportEntity requestEntity = new RequestAiReportEntity(id);
        new HttpClient.Builder()
                .tag(tag)
                .url("/api/doufa/aiChapterSys/reportAi")
                .params("data", GsonUtils.getJson(requestEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<ReportAIEntityDf>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ReportAIEntityDf>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<ReportAIEntityDf> result) {
                        // The result code is checked via CommonUtils.isSuccess; a rejected
                        // response is reported like a network failure.
                        if (result == null || !CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            loadedListener.onError(mContext.getString(2131820593));
                        } else {
                            // Wrapping adapts the single entity to ArrayList<ReportAIEntityDf>; a
                            // null data field becomes a list with one null element.
                            ArrayList<ReportAIEntityDf> list = new ArrayList<>();
                            list.add(result.getData());
                            loadedListener.onSuccess(0, list);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // msg is discarded in favor of the fixed resource string.
                        loadedListener.onError(mContext.getString(2131820593));
                    }

                    @Override
                    public void onError(int what, String msg) {
                        loadedListener.onError(mContext.getString(2131820593));
                    }
                });
    }
}
