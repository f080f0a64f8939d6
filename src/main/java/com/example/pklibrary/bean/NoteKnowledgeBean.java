/*
 * Serializable two-level tree of note counts: each instance is one first-level entry with its
 * qtNum and a list of ZhshiListDTO children, each with its own qtNum. showChild is expand state
 * kept beside the data. Nothing here sums the children's counts into the parent, so the two totals
 * agree only if whoever fills the bean sets them that way.
 */
package com.example.pklibrary.bean;

import java.io.Serializable;
import java.util.List;

public class NoteKnowledgeBean implements Serializable {
    private String lawId;//1级知识点id
    private String lawName;//1级知识点名称
    private int qtNum;//1级知识点笔记数量
    private List<ZhshiListDTO> zhshiList;
    /**
     * showChild reads false until set.
     */
    private boolean showChild;


    public boolean isShowChild() {
        return showChild;
    }

    public void setShowChild(boolean showChild) {
        this.showChild = showChild;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public int getQtNum() {
        return qtNum;
    }

    public void setQtNum(int qtNum) {
        this.qtNum = qtNum;
    }

    /**
     * Returns the stored list itself, which is null until set.
     */
    public List<ZhshiListDTO> getZhshiList() {
        return zhshiList;
    }

    public void setZhshiList(List<ZhshiListDTO> zhshiList) {
        this.zhshiList = zhshiList;
    }

    public static class ZhshiListDTO implements Serializable {
        /**
         * Each child repeats lawId, and nothing here checks it against the parent's lawId.
         */
        private String lawId;//1级知识点id
        private String zhshiId;//2级知识点id
        private String zhshiName;//2级知识点名称
        private int qtNum;//2级知识点笔记数量
        /**
         * weight is a primitive int, so an unset weight reads as 0, which is none of the listed
         * codes.
         */
        private int weight;//知识点重要性 //1科目二,2科目一,3常考
        private String levelName;


        public String getLawId() {
            return lawId;
        }

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }

        public String getZhshiId() {
            return zhshiId;
        }

        public void setZhshiId(String zhshiId) {
            this.zhshiId = zhshiId;
        }

        public String getZhshiName() {
            return zhshiName;
        }

        public void setZhshiName(String zhshiName) {
            this.zhshiName = zhshiName;
        }

        public int getQtNum() {
            return qtNum;
        }

        public void setQtNum(int qtNum) {
            this.qtNum = qtNum;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }
    }
}
