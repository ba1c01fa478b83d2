package com.sellevan.xingcheng.presentation.ui.base.page;

import com.sellevan.xingcheng.presentation.ui.base.BaseUiInterface;

import java.util.List;

/**
 * 分页控件接口
 */

public interface PagedUiInterface<E> extends BaseUiInterface {


    // 展示数据
     void showData(List<E> datas);


    // 追加数据
     void appendData(List<E> datas);

}
