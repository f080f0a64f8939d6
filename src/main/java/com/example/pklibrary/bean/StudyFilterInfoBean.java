/*
 * Serializable filter data: a list of YearListDTO entries, each with a year, a passesNum and a
 * selection flag, plus an mnCount total.
 */
package com.example.pklibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyFilterInfoBean implements Serializable {
    private List<YearListDTO> yearList;
    //模拟卷总数
    private int mnCount;

    /**
     * Replaces a null yearList with a new empty ArrayList and keeps it, so callers can iterate
     * without a null check; after setYearList(null), the next call creates another empty list.
     */
    public List<YearListDTO> getYearList() {
        if (yearList == null) {
            yearList = new ArrayList<>();
        }
        return yearList;
    }

    public void setYearList(List<YearListDTO> yearList) {
        this.yearList = yearList;
    }

    public int getMnCount() {
        return mnCount;
    }

    public void setMnCount(int mnCount) {
        this.mnCount = mnCount;
    }

    public static class YearListDTO {
        private String year;//年份
        private int passesNum;//通过数
        /**
         * isSelected reads false until setSelected is called.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public int getPassesNum() {
            return passesNum;
        }

        public void setPassesNum(int passesNum) {
            this.passesNum = passesNum;
        }
    }
}
