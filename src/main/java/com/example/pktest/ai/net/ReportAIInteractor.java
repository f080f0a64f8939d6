/*
 * Contract for fetching one AI report by its id.
 */
package com.example.pktest.ai.net;

public interface ReportAIInteractor {
    void loadData(String tag, String id);
}
