/*
 * Presenter entry point for loading a class's question list.
 */
package com.example.pktest.ai.net;

public interface QuestionListPresenter {
    void loadData(String tag, String classId);
}
