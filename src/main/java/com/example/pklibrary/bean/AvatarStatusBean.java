/*
 * Mutable holder for the state of an avatar panel: image references, a floating content item, and
 * flags for showing the panel and for its reward step. Every flag and code except needNotice is a
 * String, so callers compare text such as "0" or "1", and an unset field is null rather than any
 * of the listed codes.
 */
package com.example.pklibrary.bean;

public class AvatarStatusBean {
    private String isShow;//是否展开面板(0:不弹窗，1:弹窗)
    private String imageBackground;//形象背景圖片
    private String imageUnhappy;//形象背景圖片不高兴
    private String imageHappy;//形象背景圖片高兴
    private String imageId;//人物形象id

    private String contentId;//gid
    /**
     * isQuestion and questionId are set separately, and nothing here keeps them consistent, so the
     * meaning of questionId depends on the caller setting both.
     */
    private String isQuestion;//是否问题(0不是，1:是)
    private String questionId;//根據is_question字段判斷是問題id還是廣告id
    private String content;//浮层内容
    /**
     * checkState is text, and a null value matches none of the listed states.
     */
    private String checkState;//是否已获取奖励(0:未做,1:已做,可领取,2:已领取)  2结束
    /**
     * needNotice is a primitive boolean, so it reads false until set and can never be null, unlike
     * the String flags above.
     */
    private boolean needNotice;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getIsQuestion() {
        return isQuestion;
    }

    public void setIsQuestion(String isQuestion) {
        this.isQuestion = isQuestion;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageBackground() {
        return imageBackground;
    }

    public void setImageBackground(String imageBackground) {
        this.imageBackground = imageBackground;
    }

    public String getImageHappy() {
        return imageHappy;
    }

    public void setImageHappy(String imageHappy) {
        this.imageHappy = imageHappy;
    }

    public String getImageUnhappy() {
        return imageUnhappy;
    }

    public void setImageUnhappy(String imageUnhappy) {
        this.imageUnhappy = imageUnhappy;
    }

    public boolean isNeedNotice() {
        return needNotice;
    }

    public void setNeedNotice(boolean needNotice) {
        this.needNotice = needNotice;
    }
}
