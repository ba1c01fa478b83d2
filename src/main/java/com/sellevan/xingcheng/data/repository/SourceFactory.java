/*
 * Builds a new RetrofitSource on every call; nothing is cached.
 */
package com.sellevan.xingcheng.data.repository;

/**
 * 数据源工厂
 */
public class SourceFactory {

    public static ISource create() {
        return new RetrofitSource();
    }
}
