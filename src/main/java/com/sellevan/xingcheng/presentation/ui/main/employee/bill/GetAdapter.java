/*
 * Binds a list of withdrawal records to the item_get_list row layout, one GetHolder per row;
 * GetFragment replaces or appends data through methods of SimpleRecyclerAdapter.
 */
package com.sellevan.xingcheng.presentation.ui.main.employee.bill;

import android.support.annotation.NonNull;
import android.view.View;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.index.WithDrawalBean;
import com.sellevan.xingcheng.presentation.ui.base.recycler.SimpleRecyclerAdapter;

import java.util.List;

public class GetAdapter extends SimpleRecyclerAdapter<WithDrawalBean, GetHolder> {

    /**
     * GetFragment builds this adapter once, from the first list it receives.
     */
    public GetAdapter(List<WithDrawalBean> withDrawalList) {
        super(withDrawalList);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_get_list;
    }

    @NonNull
    @Override
    protected GetHolder createHolder(View view) {
        return new GetHolder(view);
    }
}
