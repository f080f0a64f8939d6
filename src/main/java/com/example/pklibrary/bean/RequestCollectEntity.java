/*
 * Four String fields fixed in the constructor, in the order ztType, qtId, lawId, zhshiId; the
 * class declares no getters or setters.
 */
package com.example.pklibrary.bean;

public class RequestCollectEntity {
    private String ztType;//题目类型2简答题;3技能;
    private String qtId;//简答题id或技能id
    private String lawId;//一级知识点id
    private String zhshiId;//二级知识点id

    public RequestCollectEntity(String ztType, String qtId, String lawId, String zhshiId) {
        this.ztType = ztType;
        this.qtId = qtId;
        this.lawId = lawId;
        this.zhshiId = zhshiId;
    }
}
