/*
 * Contract for fetching the question list of one class.
 */
package com.example.pktest.ai.net;

public interface QuestionListInteractor {
    void loadData(String tag, String classId);
}
