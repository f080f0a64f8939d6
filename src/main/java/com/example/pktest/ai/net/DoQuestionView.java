/*
 * Screen callbacks for the question flow: it receives the loaded question list and the string
 * returned after a successful submit.
 */
package com.example.pktest.ai.net;

import com.example.pklibrary.fkBase.FkBaseView;
import com.example.pktest.ai.entity.DoQuestionEntity;

import java.util.ArrayList;

public interface DoQuestionView extends FkBaseView {
    void getQuestions(ArrayList<DoQuestionEntity> list);

    void submitSuccess(String reportId);
}
