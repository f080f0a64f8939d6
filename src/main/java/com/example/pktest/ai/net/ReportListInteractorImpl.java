/*
 * Requests one page of subjective records and passes the returned list to a typed listener. Unlike
 * the other interactors here, it sends volumnId, pageNum and pageSize as separate parameters
 * rather than as one JSON data parameter. Each failure path reports the same fixed string resource
 * through onError.
 */
package com.example.pktest.ai.net;

import android.content.Context;

import com.example.pklibrary.bean.BaseResultEntity;
import com.example.pklibrary.fkBase.http.HttpClient;
import com.example.pklibrary.fkBase.http.OnResultListener;
import com.example.pklibrary.interfac.BaseMultiLoadedListener;
import com.example.pklibrary.utils.CommonUtils;
import com.example.pktest.ai.entity.ReportListEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ReportListInteractorImpl implements ReportListInteractor {
    private Context mContext;
    private BaseMultiLoadedListener<ArrayList<ReportListEntity>> loadedListener;

    public ReportListInteractorImpl(Context mContext, BaseMultiLoadedListener<ArrayList<ReportListEntity>> loadedListener) {
        this.mContext = mContext;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(String tag, String volumnId, int pageNum) {
        // pageNum is converted to text as given, with no range check here, and the page size is
        // fixed at 100 records.
        new HttpClient.Builder()
                .tag(tag)
                .url("/api/center/subjectiveRecords/records")
                .params("volumnId", volumnId)
                .params("pageNum", String.valueOf(pageNum))
                .params("pageSize", "100")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ReportListEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<ReportListEntity>>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<ReportListEntity>> result) {
                        if (result == null || !CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            loadedListener.onError(mContext.getString(2131820593));
                        } else {
                            // getData() is forwarded unchanged under type 0, so a null list
                            // reaches the presenter and the view as null.
                            loadedListener.onSuccess(0, result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        loadedListener.onError(mContext.getString(2131820593));
                    }

                    @Override
                    public void onError(int what, String msg) {
                        // what and msg are ignored; only the fixed resource string reaches the
                        // view.
                        loadedListener.onError(mContext.getString(2131820593));
                    }
                });
    }
}
