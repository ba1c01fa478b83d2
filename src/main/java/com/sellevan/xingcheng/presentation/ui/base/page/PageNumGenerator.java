package com.sellevan.xingcheng.presentation.ui.base.page;

/**
 * 翻页组件，页码生成器
 *
 */

public interface PageNumGenerator {

    /**
     * 当前页的下一页的页码
     */
     int getNextPage(int currPage);

    /**
     * 获取第一页的页码
     */
     int getFirstPage();
}
