/*
 * Mutable holder for one item's detail record; all eight fields are Strings behind plain getters
 * and setters, with nothing parsed, checked or defaulted, so unset fields read as null.
 */
package com.example.pklibrary.bean;

public class DetailInfoBean {
    private String id;
    private String ztType; //答疑子题型
    private String content;
    private String datumSplit; //分析数据
    private String zhshiId;
    /**
     * weight is text here, whereas NoteKnowledgeBean.ZhshiListDTO keeps weight as an int, so
     * moving a value between them needs an explicit parse.
     */
    private String weight;
    private String levelId; //等级类型:1初级2中级
    /**
     * levelName is set independently of levelId, and nothing here keeps the two in step.
     */
    private String levelName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZtType() {
        return ztType;
    }

    public void setZtType(String ztType) {
        this.ztType = ztType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatumSplit() {
        return datumSplit;
    }

    public void setDatumSplit(String datumSplit) {
        this.datumSplit = datumSplit;
    }

    public String getZhshiId() {
        return zhshiId;
    }

    public void setZhshiId(String zhshiId) {
        this.zhshiId = zhshiId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
