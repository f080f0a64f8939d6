/*
 * Holds three request values, classId, volumnId and uuid, each set through its own setter; all
 * start null and none is checked or transformed when stored.
 */
package com.example.pktest.ai.entity;

public class RequestAiEntity {

    /**
     * 请求参数
     * "classId": "101", //用于计算联系时长的id
     * "volumnId": "123", //主题卷ID
     * "uuid": "232323" //用户ID
     */

    private String classId;
    private String volumnId;
    private String uuid;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getVolumnId() {
        return volumnId;
    }

    public void setVolumnId(String volumnId) {
        this.volumnId = volumnId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
