/*
 * Wraps a list of Rows elements mapped from the reply.
 */
package com.sellevan.xingcheng.data.bean.index;

import java.util.List;

/**
 * 热门房源
 */
public class HouseSourceItem {

    private List<Rows> rows;
}
