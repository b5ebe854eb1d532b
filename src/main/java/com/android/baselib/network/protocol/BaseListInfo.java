/*
 * One page of a list reply: its items plus total, count, page and sign_days. Only the items have a
 * setter, so the counters start at 0 and are only read here.
 */
package com.android.baselib.network.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a list reply: the items and the list's counters.
 */
public class BaseListInfo<T> {
    /**
     * Starts as an empty list, so getItems is non-null unless setItems(null) is called.
     */
    private List<T> items = new ArrayList<>();
    private int total;
    private int count;
    private int page;
    private int sign_days;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public int getPage() {
        return page;
    }

    public int getSign_days() {
        return sign_days;
    }
}
