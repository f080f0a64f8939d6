/*
 * Presenter entry point for loading one AI report by id.
 */
package com.example.pktest.ai.net;

public interface ReportAIPresenter {
    void loadData(String tag, String id);
}
