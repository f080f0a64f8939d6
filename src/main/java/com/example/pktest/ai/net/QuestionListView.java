/*
 * Screen callback that receives the class question list, with saved progress already merged in.
 */
package com.example.pktest.ai.net;

import com.example.pklibrary.fkBase.FkBaseView;
import com.example.pktest.ai.entity.QuestionListEntity;

import java.util.ArrayList;

public interface QuestionListView extends FkBaseView {
    void getData(ArrayList<QuestionListEntity> list);
}
