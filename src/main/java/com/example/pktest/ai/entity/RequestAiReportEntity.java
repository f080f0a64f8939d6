/*
 * Holds the single id sent as the report request body; the constructor sets it and setId can
 * replace it.
 */
package com.example.pktest.ai.entity;

/**
 * Body of aiChapterSys/reportAi: the item id.
 */
public class RequestAiReportEntity {
    private String id;

    public RequestAiReportEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
