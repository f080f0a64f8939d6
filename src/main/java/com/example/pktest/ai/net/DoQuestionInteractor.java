/*
 * Contract for the two question-set calls: loading questions by id and submitting answers.
 */
package com.example.pktest.ai.net;

public interface DoQuestionInteractor {
    void loadData(String tag, String id);

    void submit(String tag, String dataJson);
}
