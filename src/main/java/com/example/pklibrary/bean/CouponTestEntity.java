/*
 * Mutable holder pairing a tid with a zhishiId, a levelId and a sort position, through plain
 * getters and setters.
 */
package com.example.pklibrary.bean;

public class CouponTestEntity {
    private String tid;
    private  String zhishiId ;  //知识点id
    /**
     * sort is a boxed Integer, so it is null until set, and unboxing a null getSort() result into
     * an int throws NullPointerException.
     */
    private  Integer sort ;
    private String levelId;


    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getZhishiId() {
        return zhishiId;
    }

    public void setZhishiId(String zhishiId) {
        this.zhishiId = zhishiId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
