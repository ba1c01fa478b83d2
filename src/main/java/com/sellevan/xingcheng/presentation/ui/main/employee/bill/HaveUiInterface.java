/*
 * View callbacks for two record lists, bonus records and withdrawal records, each with a pair of
 * methods: one that shows a list and one that appends more entries to it.
 */
package com.sellevan.xingcheng.presentation.ui.main.employee.bill;

import com.sellevan.xingcheng.data.bean.index.BonusListBean;
import com.sellevan.xingcheng.data.bean.index.WithDrawalBean;
import com.sellevan.xingcheng.presentation.ui.base.BaseUiInterface;

import java.util.List;

public interface HaveUiInterface extends BaseUiInterface {

    void showBonusList(List<BonusListBean> bonusListBeanList);
    void appendBonusList(List<BonusListBean> bonusListBeanList);

    void showWithDrawalList(List<WithDrawalBean> withDrawalBeanList);
    void appendWithDrawalList(List<WithDrawalBean> withDrawalBeanList);
}
