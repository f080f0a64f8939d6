package com.example.pktest.ai.entity;

/**
 * A submitted AI homework in the report list; uuid opens its report.
 */
public class ReportListEntity {
    private String uuid;
    private String title;
    private String submitDate;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }
}
