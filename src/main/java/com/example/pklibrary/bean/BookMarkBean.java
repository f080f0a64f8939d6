package com.example.pklibrary.bean;

/**
 * A PDF bookmark as stored online (a JSON array of these in XFDFInfoBean.bookMark).
 */
public class BookMarkBean {

    private int pageIndex;
    private String title;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
