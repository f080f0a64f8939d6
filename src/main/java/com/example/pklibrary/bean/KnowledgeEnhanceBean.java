/*
 * Serializable container for a learner's knowledge points grouped by status: a current zhishiId
 * and currentLvevlId plus five lists that all use the nested MustMasterListDTO type. Entries carry
 * the same fields whichever list holds them, so an item's group is known only from the list it
 * sits in. Lists are stored and returned by reference with no null default, so callers null-check
 * before iterating, and changes made through a returned list show up in this bean.
 */
package com.example.pklibrary.bean;

import java.io.Serializable;
import java.util.List;

public class KnowledgeEnhanceBean implements Serializable {
    private String currentZhishiId;//当前应该学的知识点id

    /**
     * mustMasterList, shouldMasterList and understandList are kept apart only by name; none is
     * sorted, filtered or deduplicated here, so one zhishiId can appear in more than one list.
     */
    private List<MustMasterListDTO> mustMasterList;

    private List<MustMasterListDTO> shouldMasterList;

    private List<MustMasterListDTO> understandList;

    private List<MustMasterListDTO> lostPropertyList;//流失状态

    private List<MustMasterListDTO> newList;//遗漏状态的
    /**
     * currentLvevlId is independent of every entry's levelId, and nothing here ties it to any
     * list.
     */
    private String currentLvevlId;

    public String getCurrentZhishiId() {
        return currentZhishiId;
    }

    public void setCurrentZhishiId(String currentZhishiId) {
        this.currentZhishiId = currentZhishiId;
    }

    public List<MustMasterListDTO> getMustMasterList() {
        return mustMasterList;
    }

    public void setMustMasterList(List<MustMasterListDTO> mustMasterList) {
        this.mustMasterList = mustMasterList;
    }

    public List<MustMasterListDTO> getShouldMasterList() {
        return shouldMasterList;
    }

    public void setShouldMasterList(List<MustMasterListDTO> shouldMasterList) {
        this.shouldMasterList = shouldMasterList;
    }

    public List<MustMasterListDTO> getUnderstandList() {
        return understandList;
    }

    public void setUnderstandList(List<MustMasterListDTO> understandList) {
        this.understandList = understandList;
    }

    public List<MustMasterListDTO> getLostPropertyList() {
        return lostPropertyList;
    }

    public void setLostPropertyList(List<MustMasterListDTO> lostPropertyList) {
        this.lostPropertyList = lostPropertyList;
    }

    public List<MustMasterListDTO> getNewList() {
        return newList;
    }

    public void setNewList(List<MustMasterListDTO> newList) {
        this.newList = newList;
    }

    public String getCurrentLvevlId() {
        return currentLvevlId;
    }

    public void setCurrentLvevlId(String currentLvevlId) {
        this.currentLvevlId = currentLvevlId;
    }

    /**
     * Element type for all five lists; it must be Serializable too, since serializing the outer
     * bean writes every list element.
     */
    public static class MustMasterListDTO implements Serializable {
        private String id;

        /**
         * createDate and updateDate are raw Strings; no parsing, ordering or format check happens
         * here.
         */
        private String createDate;

        private String updateDate;

        /**
         * page is held as text, not a number.
         */
        private String page;

        private String zhishiId;

        private String userId;

        /**
         * learnState and the other codes below are Strings, so compare with the literal first,
         * such as "1".equals(learnState), to avoid a NullPointerException when the field is unset.
         */
        private String learnState;//状态。1：可学习，2：可复习

        private String unlockState;
        private String years;//年份
        private String lawId; //父题型
        /**
         * sort is a primitive int, so an entry never given a sort reads as 0 and cannot be told
         * apart from a real 0.
         */
        private int sort; //排序
        private String levelId;//等级
        private String weight;//知识点权重
        private String zhishiName;//知识点名称
        private String sortName;//排序名称
        private String isFree;//是否免费 0 否 1 是
        /**
         * isCurrent is a String flag held independently of the outer currentZhishiId, and nothing
         * here sets one from the other.
         */
        private String isCurrent;//是否冲过学习（1）未学习(0)

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getZhishiId() {
            return zhishiId;
        }

        public void setZhishiId(String zhishiId) {
            this.zhishiId = zhishiId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUnlockState() {
            return unlockState;
        }

        public void setUnlockState(String unlockState) {
            this.unlockState = unlockState;
        }


        public String getLawId() {
            return lawId;
        }

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }

        /**
         * Boxes the stored int, so the result is never null.
         */
        public Integer getSort() {
            return sort;
        }

        /**
         * Unboxes its argument into the int field, so passing null throws NullPointerException.
         */
        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public String getLevelId() {
            return levelId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getZhishiName() {
            return zhishiName;
        }

        public void setZhishiName(String zhishiName) {
            this.zhishiName = zhishiName;
        }

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getIsCurrent() {
            return isCurrent;
        }

        public void setIsCurrent(String isCurrent) {
            this.isCurrent = isCurrent;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getLearnState() {
            return learnState;
        }

        public void setLearnState(String learnState) {
            this.learnState = learnState;
        }

    }
}
