/*
 * Shows the logged-in user's integral records for a time window that starts at
 * DateUtilsl.getTimesmorning and ends at a stored timestamp. Pull-to-refresh calls
 * MyPresenter.integral and load-more calls integralmore; results come back through
 * ShowTodayIntegral or appendTodayIntegral, which fill the header texts and a RecyclerView
 * adapter. A payment event from EventBus can also trigger a reload. The fragment registers with
 * EventBus in initViews and unregisters in onDestroy, where it also releases the presenter's
 * subscriptions.
 */
package com.sellevan.xingcheng.presentation.ui.main.fragment.myhouse;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.EventPayment;
import com.sellevan.xingcheng.data.bean.order.Flows;
import com.sellevan.xingcheng.data.bean.order.IntegralBean;
import com.sellevan.xingcheng.data.bean.order.TodayListBean;
import com.sellevan.xingcheng.data.bean.order.TodayOrder;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.presentation.ui.base.BaseFragment;
import com.sellevan.xingcheng.presentation.ui.base.recycler.SimpleRecyclerAdapter;
import com.sellevan.xingcheng.presentation.ui.base.recycler.SimpleRecyclerHolder;
import com.sellevan.xingcheng.util.DateUtilsl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntegralFragment extends BaseFragment implements MyUiInterface {
    private RecyclerView recyclerView;
    private MyPresenter presenter;
    private AppCompatTextView tvGet, tvNum;
    private IntegralAdapter adapter;
    private RefreshLayout refreshLayout;
    private String selectStarTime;
    /**
     * Set when the fragment object is created; refreshes and payment events move it forward to the
     * current time.
     */
    private String selectEndTime = String.valueOf(System.currentTimeMillis());

    public static IntegralFragment newInstance() {
        return new IntegralFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_integral;
    }

    @Override
    protected void initViews(View view) {
        selectStarTime = String.valueOf(DateUtilsl.getTimesmorning());
        presenter = new MyPresenter(this);
        // The guard prevents a second registration, which EventBus rejects, when the views are
        // built again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView = $(view, R.id.recy_my_inte);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        tvGet = $(view, R.id.tv_integral_get);
        tvNum = $(view, R.id.tv_integral_num);
        refreshLayout = $(view, R.id.other_tickets_list_Sw);
        // Refreshing always reloads from the start of today up to now
        refreshLayout.setOnRefreshListener(layout -> {
            selectStarTime = String.valueOf(DateUtilsl.getTimesmorning());
            selectEndTime = String.valueOf(System.currentTimeMillis());
            presenter.integral(LocalDataManager.getInstance().getLoginInfo().getUserId(), selectStarTime, selectEndTime);
        });
        // Load-more keeps the current window instead of resetting it, so further pages use the
        // same start and end times as the last refresh.
        refreshLayout.setOnLoadmoreListener(layout -> {
            presenter.integralmore(LocalDataManager.getInstance().getLoginInfo().getUserId(), selectStarTime, selectEndTime);
        });
        // Starts the first load by invoking the refresh listener set above.
        refreshLayout.autoRefresh();


    }

    @Override
    public void showTodayData(TodayOrder data) {
    }

    @Override
    public void ShowTodayList(TodayListBean list) {

    }

    @Override
    public void showLoadingComplete() {
        // Both the refresh and the load-more indicators are stopped, because this one callback
        // ends either kind of request.
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void appendTodayList(TodayListBean list) {
    }

    @Override
    public void ShowTodayIntegral(IntegralBean list) {
        tvGet.setText(list.getTotal_integral());
        tvNum.setText("积分激励共" + list.getCount() + "笔");
        // The adapter is created on the first result and reused afterwards, so later refreshes
        // swap its data instead of replacing the RecyclerView's adapter.
        if (adapter == null) {
            adapter = new IntegralAdapter(list.getFlows());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setDataList(list.getFlows());
        }
    }

    @Override
    public void appendTodayIntegral(IntegralBean list) {
        // If more data arrives before any first result, it is shown as a first result, which also
        // sets the header texts; otherwise only the rows are appended and the totals stay as they
        // were.
        if (adapter == null) {
            ShowTodayIntegral(list);
        } else {
            adapter.appendData(list.getFlows());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribeTasks();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inner rather than static, so displayData can use the fragment's mContext for Glide.
     */
    class IntegralHolder extends SimpleRecyclerHolder<Flows> {
        private AppCompatTextView tvName, tvTime, tvGet;
        private SimpleDraweeView sdv;

        public IntegralHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_order_name);
            tvTime = itemView.findViewById(R.id.item_order_time);
            tvGet = itemView.findViewById(R.id.item_order_get);
            sdv = itemView.findViewById(R.id.item_order_sdv_img);
        }

        @Override
        public void displayData(Flows data) {
            tvName.setText(data.getNickname());
            tvTime.setText(DateUtilsl.getDateToString2(data.getCreate_time()));
            // The integral value is shown with a leading plus sign, so 5 is displayed as +5.
            tvGet.setText("+" + data.getIntegral());
            Glide.with(mContext).load(data.getAvatar()).into(sdv);
        }
    }

    public class IntegralAdapter extends SimpleRecyclerAdapter<Flows, IntegralHolder> {

        public IntegralAdapter(List<Flows> list) {
            super(list);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_my_order;
        }

        @NonNull
        @Override
        protected IntegralHolder createHolder(View view) {
            return new IntegralHolder(view);
        }
    }


    @Subscribe
    public void onEventMainThread(EventPayment event) {
        // The end time moves to now for every event, but only pay type "1" reloads; the start is
        // recomputed from DateUtilsl.getTimesmorning without being stored in selectStarTime.
        selectEndTime = String.valueOf(System.currentTimeMillis());
        if (event.getPayType().equals("1")) {
            presenter.integral(LocalDataManager.getInstance().getLoginInfo().getUserId(), String.valueOf(DateUtilsl.getTimesmorning()), selectEndTime);
        }
    }

}
