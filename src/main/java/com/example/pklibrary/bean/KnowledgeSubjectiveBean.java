/*
 * Public-field holder for one chapter's subjective items at the current level, split into two
 * lists that share the nested KnowledgeSubjectiveItem type.
 */
package com.example.pklibrary.bean;

import java.util.List;

public class KnowledgeSubjectiveBean {

    public String chapterId;//父
    public String levelId;//当前考试等级id

    public List<KnowledgeSubjectiveItem> shouldMasterList;//应该学列表

    public List<KnowledgeSubjectiveItem> understandList;//可学习列表


    /**
     * Fields are public with no checks; KnowledgeSubjectiveAdapterBean.getListMsg reads state and
     * counts only the exact string "2".
     */
    public static class KnowledgeSubjectiveItem {
        //一级知识点id
        public String lawId;

        //二级知识点
        public String chapterId;

        public String chapterName;

        public String id;
        //是否付费(1:付费,0:免费)
        public String isFree;

        //知识点权重(1:重要,2:常考,3:冲刺)
        public String weight;

        //等级类型(1:初级,2:中级)
        public String levelId;

        //做题状态(0:未做,1:已做-错题,2:已做-对题)--错题可复习，对题不可以复习
        public String state;

        //历年数
        public String years;
    }

}
