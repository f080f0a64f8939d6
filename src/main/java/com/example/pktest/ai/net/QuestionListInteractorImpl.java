/*
 * Fetches the homework list for a class and merges in locally saved progress before handing it to
 * the listener. On a successful response, each item is looked up in QuestionHistoryDao by its id.
 * Items with a stored history entry are marked to continue and given the saved position. Failures,
 * error callbacks, a null body and an unsuccessful code all become onError with one fixed string
 * resource.
 */
package com.example.pktest.ai.net;

import android.content.Context;

import com.example.pklibrary.bean.BaseResultEntity;
import com.example.pklibrary.fkBase.http.GsonUtils;
import com.example.pklibrary.fkBase.http.HttpClient;
import com.example.pklibrary.fkBase.http.OnResultListener;
import com.example.pklibrary.interfac.BaseMultiLoadedListener;
import com.example.pklibrary.utils.CommonUtils;
import com.example.pktest.ai.db.DBQuestionHistoryEntity;
import com.example.pktest.ai.db.QuestionHistoryDao;
import com.example.pktest.ai.entity.QuestionListEntity;
import com.example.pktest.ai.entity.RequestAiEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class QuestionListInteractorImpl implements QuestionListInteractor {
    private Context mContext;
    private BaseMultiLoadedListener<ArrayList<QuestionListEntity>> loadedListener;

    public QuestionListInteractorImpl(Context mContext, BaseMultiLoadedListener<ArrayList<QuestionListEntity>> loadedListener) {
        this.mContext = mContext;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(String tag, String classId) {
        // The class id is sent inside a RequestAiEntity, serialized to JSON as the data parameter.
        RequestAiEntity requestAiEntity = new RequestAiEntity();
        requestAiEntity.setClassId(classId);
        new HttpClient.Builder()
                .tag(tag)
                .url("/api/center/online/myAiHomeworkVolumn/getAiHomework")
                .params("data", GsonUtils.getJson(requestAiEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<QuestionListEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<QuestionListEntity>>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<QuestionListEntity>> result) {
                        if (result == null || !CommonUtils.INSTANCE.isSuccess(result.getCode())) {
                            loadedListener.onError(mContext.getString(2131820593));
                        } else {
                            // getData() is used without a null check, so a successful response
                            // must carry a list; an empty list skips the loop and is delivered as
                            // is.
                            ArrayList<QuestionListEntity> list = result.getData();
                            for (int index = 0; index < list.size(); index++) {
                                QuestionListEntity item = list.get(index);
                                // One local history lookup runs per item inside the network
                                // success callback; item and list.get(index) are the same object.
                                DBQuestionHistoryEntity historyEntity = QuestionHistoryDao.getZxHistory(mContext,
                                        list.get(index).getId());
                                // Items without history keep whatever continue flag and position
                                // the server response set.
                                if (historyEntity != null){
                                    item.setContinue(true);
                                    item.setLastPosition(historyEntity.getPosition());
                                }
                            }
                            // The same list instance, now updated with history data, is passed on
                            // under type 0.
                            loadedListener.onSuccess(0, list);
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
