/*
 * Groups one named list of KnowledgeSubjectiveItem entries with an expand flag for display, and
 * summarizes progress as text.
 */
package com.example.pklibrary.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

public class KnowledgeSubjectiveAdapterBean {
    public String name;//父列表

    public boolean showChild;//是否展开子item

    public List<KnowledgeSubjectiveBean.KnowledgeSubjectiveItem> data;

    /**
     * Counts items whose state equals "2" and returns count/size; a null or empty list gives
     * "0/0", and states "2", "0", "2" give "2/3".
     */
    public String getListMsg() {
        // 返回试题数量
        int passedQuestions = 0;
        if (ObjectUtils.isEmpty(data)) {
            return "0/0";
        }
        for (KnowledgeSubjectiveBean.KnowledgeSubjectiveItem item : data) {
            if ("2".equals(item.state)) {
                passedQuestions++;
            }
        }
        return passedQuestions + "/" + data.size();
    }
}
