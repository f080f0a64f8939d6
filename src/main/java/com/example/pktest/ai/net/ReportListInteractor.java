/*
 * Contract for fetching one page of records for a volumnId.
 */
package com.example.pktest.ai.net;

public interface ReportListInteractor {
    void loadData(String tag, String volumnId, int pageNum);
}
