/*
 * Names the query keys used to send paging position and page size.
 */
package com.sellevan.xingcheng.data.repository;

public class QueryConstants {

    /**
     * 页数
     */
    public static final String PAGE_NUM = "page";

    /**
     * 每页内容数
     */
    public static final String PAGE_SIZE = "size";

}
