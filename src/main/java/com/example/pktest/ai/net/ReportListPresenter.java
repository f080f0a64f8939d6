/*
 * Presenter entry point for loading one page of records.
 */
package com.example.pktest.ai.net;

public interface ReportListPresenter {
    void loadData(String tag, String volumnId, int pageNum);
}
