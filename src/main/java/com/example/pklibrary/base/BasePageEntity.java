package com.example.pklibrary.base;

import java.util.List;

/**
 * One page of a paged list: PageListPlugin shows data and stops loading more when a page holds
 * fewer than its page size. Subclasses bind the item type.
 */
public class BasePageEntity<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
