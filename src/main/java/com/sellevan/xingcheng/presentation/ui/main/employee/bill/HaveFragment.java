/*
 * Pages through one staff member's bonus records in a pull-to-refresh list. Pull-down calls
 * HavePresenter.bonus for the first page and pull-up calls bonusmore for the next. Results return
 * through showBonusList or appendBonusList, which create the BillAdapter on first use and feed it
 * afterwards, and showLoadingComplete stops the indicators.
 */
package com.sellevan.xingcheng.presentation.ui.main.employee.bill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.index.BonusListBean;
import com.sellevan.xingcheng.data.bean.index.WithDrawalBean;
import com.sellevan.xingcheng.presentation.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class HaveFragment extends BaseFragment implements HaveUiInterface {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HavePresenter presenter;
    private BillAdapter adapter;


    //创建
    public static HaveFragment newInstance(String id) {
        HaveFragment fragment = new HaveFragment();
        Bundle bundle = new Bundle();
        // The id is read back from the arguments each time a listener fires.
        bundle.putString("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_have;
    }

    @Override
    protected void initViews(View view) {
        presenter = new HavePresenter(this);
        recyclerView = $(view, R.id.recy_have);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        refreshLayout = $(view, R.id.smart_have);
        refreshLayout.setOnRefreshListener(layout -> {
            presenter.bonus(getArguments().getString("id"));
        });
        refreshLayout.setOnLoadmoreListener(layout -> {
            presenter.bonusmore(getArguments().getString("id"));
        });
        // The first load starts immediately through the refresh listener.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Closes both indicators, so it needs no record of which request just ended.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void showBonusList(List<BonusListBean> listBeanList) {
        // The first result creates the adapter; later refreshes swap its data.
        if (adapter == null) {
            adapter = new BillAdapter(listBeanList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setDataList(listBeanList);
        }
    }

    @Override
    public void appendBonusList(List<BonusListBean> listBeanList) {
        // A page appended before any refresh has produced an adapter becomes the full list.
        if (adapter == null) {
            showBonusList(listBeanList);
        } else {
            adapter.appendData(listBeanList);
        }
    }

    /**
     * The withdrawal callbacks of the shared HaveUiInterface do nothing here; this fragment lists
     * only bonuses.
     */
    @Override
    public void showWithDrawalList(List<WithDrawalBean> listBeanList) {

    }

    @Override
    public void appendWithDrawalList(List<WithDrawalBean> listBeanList) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribeTasks();
    }
}
