/*
 * Page counter starting at 1; getNextPage only peeks, and the move methods change the state.
 */
package com.sellevan.xingcheng.presentation.ui.base.page;

/**
 * 记录当前页码
 */
public class PageRecorder implements PageNumGenerator {

    private static final int FIRST_PAGE = 1;

    private int currPage = FIRST_PAGE;

    @Override
    public int getNextPage(int currPage) {
        // Ignores the field and returns its argument plus one, for example 3 gives 4.
        return currPage + 1;
    }

    @Override
    public int getFirstPage() {
        return FIRST_PAGE;
    }

    public int getNextPage() {
        return getNextPage(currPage);
    }

    public void moveToFirstPage() {
        currPage = getFirstPage();
    }

    public void moveToNextPage() {
        currPage = getNextPage();
    }
}
