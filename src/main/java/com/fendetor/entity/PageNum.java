/*
 * Holds a page number; paging starts at PAGE_FIRST, which is 1, and nextPage gives the following
 * number.
 */
package com.fendetor.entity;

public class PageNum {

    public static final int PAGE_FIRST = 1;
    private int page;

    public PageNum(int page) {
        this.page = page;
    }

    public int getPageNum() {
        return page;
    }

    /**
     * Increments only the local copy and returns it, so 1 gives 2; no PageNum instance is changed.
     */
    public static final int nextPage(int pageNum) {
        return ++pageNum;
    }

}
