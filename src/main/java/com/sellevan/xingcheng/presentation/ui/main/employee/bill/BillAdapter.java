/*
 * Binds a list of bonus records to the item_bill_list row layout, one BillHolder per row;
 * replacing and appending data are inherited from SimpleRecyclerAdapter.
 */
package com.sellevan.xingcheng.presentation.ui.main.employee.bill;

import android.support.annotation.NonNull;
import android.view.View;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.index.BonusListBean;
import com.sellevan.xingcheng.presentation.ui.base.recycler.SimpleRecyclerAdapter;

import java.util.List;

public class BillAdapter extends SimpleRecyclerAdapter<BonusListBean,BillHolder> {



    /**
     * HaveFragment builds this once from its first page and afterwards replaces or extends the
     * data.
     */
    public BillAdapter(List<BonusListBean> bonusList) {
        super(bonusList);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_bill_list;
    }

    @NonNull
    @Override
    protected BillHolder createHolder(View view) {
        return new BillHolder(view);
    }
}
