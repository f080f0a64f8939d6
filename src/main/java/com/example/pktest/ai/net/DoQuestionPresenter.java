/*
 * Presenter entry points for loading a question set and submitting its answers.
 */
package com.example.pktest.ai.net;

public interface DoQuestionPresenter {
    void loadData(String tag, String id);

    void submit(String tag, String dataJson);
}
