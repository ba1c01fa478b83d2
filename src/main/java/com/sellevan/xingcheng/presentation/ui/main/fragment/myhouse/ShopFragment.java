/*
 * Shows a shop's statistics and a paged list of its orders for a time range, and lets the user
 * pick one day from year, month and day wheels in a bottom popup. initViews hands MyPresenter this
 * fragment as its MyUiInterface, sends the first statistics request and starts an auto-refresh
 * whose handler requests the list. The MyUiInterface methods below put the data passed to them on
 * screen, and showLoadingComplete ends the active refresh or load-more. The range is kept in
 * selectStarTime and selectEndTime as millisecond strings, which refresh, load-more, the picker's
 * submit and the payment event handler all share.
 */
package com.sellevan.xingcheng.presentation.ui.main.fragment.myhouse;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.EventPayment;
import com.sellevan.xingcheng.data.bean.order.IntegralBean;
import com.sellevan.xingcheng.data.bean.order.List;
import com.sellevan.xingcheng.data.bean.order.TodayListBean;
import com.sellevan.xingcheng.data.bean.order.TodayOrder;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.presentation.ui.base.BaseFragment;
import com.sellevan.xingcheng.presentation.ui.base.recycler.SimpleRecyclerAdapter;
import com.sellevan.xingcheng.presentation.ui.base.recycler.SimpleRecyclerHolder;
import com.sellevan.xingcheng.presentation.ui.main.activity.order.OrderDetailActivity;
import com.sellevan.xingcheng.util.DateUtilsl;
import com.sellevan.xingcheng.util.L;
import com.sellevan.xingcheng.util.LocaleFormats;
import com.sellevan.xingcheng.util.adapter.ArrayWheelAdapter;
import com.sellevan.xingcheng.util.adapter.WheelView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 柜              台
 */
public class ShopFragment extends BaseFragment implements MyUiInterface {

    private AppCompatTextView tvTotal, tvNum, tvCount, tvBanlance, tvMoney;
    private RecyclerView recyclerView;
    private MyPresenter presenter;
    /**
     * Created by the first list result; later results replace or extend its data instead of
     * building a new adapter.
     */
    private OrderAdapter adapter;//今日订单
    private RefreshLayout refreshLayout;


    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_shop;
    }

    @Override
    protected void initViews(View view) {
        // The presenter receives this fragment as the interface it reports results to.
        presenter = new MyPresenter(this);
        // Guarded because EventBus throws when a subscriber that is already registered is
        // registered again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTotal = $(view, R.id.tv_my_shop_total);
        tvNum = $(view, R.id.tv_my_shop_num);
        tvCount = $(view, R.id.tv_my_shop_count);
        tvBanlance = $(view, R.id.tv_my_shop_banlance);
        tvMoney = $(view, R.id.tv_my_shop_money);
        recyclerView = $(view, R.id.recy_my_shop);
        tvTime = $(view, R.id.tv_my_select_time_text);
        tvTime.setOnClickListener(v -> shouPopupTime());
        // The end value is the field's initial value, taken when the fragment object was
        // constructed, so this first statistics query ends at construction time rather than now.
        selectStarTime = String.valueOf(DateUtilsl.getTimesmorning());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the statistics come from this call; the order list is requested by the refresh that
        // autoRefresh starts below.
        presenter.findShopStatByAPP(LocalDataManager.getInstance().getLoginInfo().getUserId(), selectStarTime, selectEndTime);
        refreshLayout = $(view, R.id.other_tickets_list_Sw);
        refreshLayout.setOnRefreshListener(layout -> {
            // A refresh resets the range to getTimesmorning through now, dropping any day chosen
            // in the picker, while tvTime keeps its last label.
            selectStarTime = String.valueOf(DateUtilsl.getTimesmorning());
            selectEndTime = String.valueOf(System.currentTimeMillis());
            presenter.shopAppAdmin(LocalDataManager.getInstance().getLoginInfo().getUserId(),
                    selectStarTime, selectEndTime);
        });
        // Load-more reuses the current range so the next page continues the same query.
        refreshLayout.setOnLoadmoreListener(layout -> {
            presenter.shopAppAdminmore(LocalDataManager.getInstance().getLoginInfo().getUserId(),
                    selectStarTime, selectEndTime);
        });
        // autoRefresh runs the refresh listener above, which issues the first list request.
        refreshLayout.autoRefresh();
    }

    /**
     * Description: 选择时间
     */
    private PopupWindow timePickerPopupWindow;
    /**
     * Holds the chosen day as concatenated year, month and day digits; it stays empty until a
     * wheel moves, which is why submit checks it.
     */
    private String time = "";
    WheelView year;
    WheelView month;
    WheelView day;
    private ArrayWheelAdapter<Object> dayAdapter;
    private String selectStarTime;
    /**
     * Evaluated once, when the fragment is constructed; refresh, submit and the payment event
     * overwrite it.
     */
    private String selectEndTime = String.valueOf(System.currentTimeMillis());
    private AppCompatTextView tvTime;

    /**
     * Builds the picker views afresh on each call, but the wheel indices live in fields, so the
     * wheels reopen at the last chosen positions.
     */
    private void shouPopupTime() {
        View timePickerView = getLayoutInflater().inflate(R.layout.popup_edit_time, null);
        year = timePickerView.findViewById(R.id.year);
        month = timePickerView.findViewById(R.id.month);
        day = timePickerView.findViewById(R.id.day);

        TextView tvSubmit = timePickerView.findViewById(R.id.age_submit);
        TextView tvCancel = timePickerView.findViewById(R.id.age_cancel);

        timePickerView.setFocusableInTouchMode(true);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int nowYear = c.get(Calendar.YEAR);
        // Both lists are rebuilt on every open; dData is cleared inside initDayData instead.
        yData.clear();
        mData.clear();
        // Only the previous and current year are offered, so year_index 0 is the previous year.
        yData.add("" + (nowYear - 1));
        yData.add("" + nowYear);

        year.setViewAdapter(new ArrayWheelAdapter<>(mContext, yData.toArray()));
        year.setCurrentItem(year_index);
        year.addChangingListener((wheel, oldValue, newValue) -> {
            year_index = newValue;
            initDayData();
            // time is rebuilt only in the wheel listeners, never when the popup opens.
            time = yData.get(year_index) + mData.get(month_index) + dData.get(day_index);
        });
        tvSubmit.setOnClickListener(view -> {
            if (!time.equals("")) {
                // The end is found by adding one to the eight-digit number and parsing it again,
                // so the range covers the picked day up to the next day's digits.
                selectStarTime = String.valueOf(DateUtilsl.getStringToDate2(time));
                selectEndTime = String.valueOf(DateUtilsl.getStringToDate2(String.valueOf(Integer.valueOf(time) + 1)));
                tvTime.setText(yData.get(year_index) + "年" + mData.get(month_index) + "月" + dData.get(day_index) + "日");
                presenter.shopAppAdmin(LocalDataManager.getInstance().getLoginInfo().getUserId(),
                        selectStarTime, selectEndTime);
            }
            // Dismissed on both paths, so submitting with no wheel moved just closes the popup.
            timePickerPopupWindow.dismiss();
        });

        tvCancel.setOnClickListener(view -> {
            timePickerPopupWindow.dismiss();
        });


        /**
         * Description: 初始化月份
         */
        for (int i = 1; i <= 12; i++) {
            // Zero-padding keeps the concatenated time string at a fixed width, for example month
            // 5 becomes "05".
            mData.add(i < 10 ? ("0" + i) : ("" + i));
        }

        // mData must be filled before initDayData runs below, since it reads
        // mData.get(month_index).
        month.setViewAdapter(new ArrayWheelAdapter<>(mContext, mData.toArray()));
        month.setCurrentItem(month_index);
        month.addChangingListener((wheel, oldValue, newValue) -> {
            month_index = newValue;
            initDayData();
            time = yData.get(year_index) + mData.get(month_index) + dData.get(day_index);
        });


        /**
         * Description: 初始化天，根据月来计算天数
         */
        initDayData();
        // initDayData has already filled dData and set an adapter; this replaces that adapter and
        // restores the stored day_index.
        dayAdapter = new ArrayWheelAdapter<>(mContext, dData.toArray());
        day.setViewAdapter(dayAdapter);
        day.setCurrentItem(day_index);
        day.addChangingListener((wheel, oldValue, newValue) -> {
            day_index = newValue;
            time = yData.get(year_index) + mData.get(month_index) + dData.get(day_index);
        });


        //传入最外层的Layout
        View rootview = LayoutInflater.from(mContext).inflate(R.layout.fragment_my_shop, null);
        // The last argument makes the popup focusable so it receives key and touch events.
        timePickerPopupWindow = new PopupWindow(timePickerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //showAtLocation(View parent, int gravity, int x, int y)在底部显示，xoff，yoff指的是相对于所在mainview的x，y方向的偏移的坐标
        timePickerPopupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Back dismisses the popup; returning false leaves the key event unconsumed.
        timePickerView.setOnKeyListener((v, keyCode, event) -> {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (timePickerPopupWindow != null) {
                        timePickerPopupWindow.dismiss();
                    }
                    break;
                default:
                    break;
            }

            return false;
        });
        timePickerPopupWindow.setAnimationStyle(R.style.popupAnim);
        timePickerPopupWindow.setFocusable(true);
        timePickerPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        timePickerPopupWindow.update();


    }

    /**
     * Positions in dData, mData and yData; they persist between openings of the popup.
     */
    private int day_index;
    private int month_index;
    private int year_index = 0;
    private ArrayList<String> yData = new ArrayList<>();
    private ArrayList<String> mData = new ArrayList<>();
    private ArrayList<String> dData = new ArrayList<>();

    /**
     * Refills dData with the number of days in the selected month, puts a new adapter on the day
     * wheel and moves it to the first day; day must already be bound, so this is only called from
     * shouPopupTime and its listeners.
     */
    private void initDayData() {
        String m = mData.get(month_index);
        String y = yData.get(year_index);
        // Months with 31 days; every month string that is not listed here or "02" gets 30.
        if (m.equals("01") || m.equals("03") || m.equals("05") || m.equals("07") || m.equals("08") || m.equals("10") || m.equals("12")) {
            dData.clear();
            for (int i = 1; i <= 31; i++) {
                dData.add(i < 10 ? ("0" + i) : ("" + i));
            }

            day.setViewAdapter(new ArrayWheelAdapter<>(mContext, dData.toArray()));
            // Moving the wheel to the first entry does not change day_index.
            day.setCurrentItem(0);
        } else if (m.equals("02")) {
            dData.clear();
            // Leap-year rule: divisible by 4 and not by 100, or divisible by 400; 2000 gives 29
            // days, 1900 gives 28, 2024 gives 29.
            if ((Integer.parseInt(y) % 4 == 0 && Integer.parseInt(y) % 100 != 0) || (Integer.parseInt(y) % 400 == 0))
                for (int i = 1; i <= 29; i++) {
                    dData.add(i < 10 ? ("0" + i) : ("" + i));
                }
            else {
                for (int i = 1; i <= 28; i++) {
                    dData.add(i < 10 ? ("0" + i) : ("" + i));
                }
            }

            day.setViewAdapter(new ArrayWheelAdapter<>(mContext, dData.toArray()));
            day.setCurrentItem(0);
        } else {
            dData.clear();
            for (int i = 1; i <= 30; i++) {
                dData.add(i < 10 ? ("0" + i) : ("" + i));
            }
            day.setViewAdapter(new ArrayWheelAdapter<>(mContext, dData.toArray()));
            day.setCurrentItem(0);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's work and removes the EventBus subscription paired with the
        // registration in initViews.
        presenter.unsubscribeTasks();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showTodayData(TodayOrder data) {
        // Each value is written only when it is non-null, so a null keeps the text already shown.
        if (data.getTotalAmount() != null) {
            // The two money amounts go through formatShopMoney; the counts and balance are shown
            // as raw strings.
            tvTotal.setText(LocaleFormats.formatShopMoney(data.getTotalAmount()));
        }
        if (data.getUserCount() != null) {
            tvNum.setText(data.getUserCount());
        }
        if (data.getOrderCount() != null) {
            tvCount.setText(data.getOrderCount());
        }
        if (data.getBalanceArrived() != null) {
            tvBanlance.setText(data.getBalanceArrived());
        }
        if (data.getBankArrived() != null) {
            tvMoney.setText(LocaleFormats.formatShopMoney(data.getBankArrived()));
        }

    }

    @Override
    public void ShowTodayList(TodayListBean list) {//今日订单
        // The first result creates and attaches the adapter; later ones swap its whole list.
        if (adapter == null) {
            adapter = new OrderAdapter(list.getList());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setDataList(list.getList());

        }

    }

    @Override
    public void appendTodayList(TodayListBean list) {
        // Falls back to a full show when no adapter exists yet, so a load-more that arrives first
        // still displays.
        if (adapter == null) {
            ShowTodayList(list);
        } else {
            adapter.appendData(list.getList());
        }
    }

    /**
     * Integral results are ignored on this screen.
     */
    @Override
    public void ShowTodayIntegral(IntegralBean list) {

    }

    @Override
    public void appendTodayIntegral(IntegralBean list) {

    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Both are finished because this same hook ends either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    //订单
    class OrderHolder extends SimpleRecyclerHolder<List> {


        private AppCompatTextView tvName, tvTime, tvGet;
        private SimpleDraweeView sdv;

        public OrderHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_order_name);
            tvTime = itemView.findViewById(R.id.item_order_time);
            tvGet = itemView.findViewById(R.id.item_order_get);
            sdv = itemView.findViewById(R.id.item_order_sdv_img);
        }

        @Override
        public void displayData(List data) {
            // Logs the row's total amount on every bind.
            L.e("ok数据", data.getTotalAmount());
            tvName.setText(data.getUserName());
            tvTime.setText(DateUtilsl.getDateToString2(data.getCreateTime()));
            // When the total is exactly the string "0.0" the paid integral is shown instead; a
            // null total takes the else branch.
            if (data.getTotalAmount() != null && data.getTotalAmount().equals("0.0")) {
                tvGet.setText("+" + LocaleFormats.formatShopMoney(data.getPayIntegral()));
            } else {
                tvGet.setText("+" + LocaleFormats.formatShopMoney(data.getTotalAmount()));
            }
            if (data.getAvatar() != null) {
                sdv.setImageURI(Uri.parse(data.getAvatar()));
            }
            // Set again on every bind so a recycled holder opens the row it currently shows.
            itemView.setOnClickListener(view -> {
                startActivity(OrderDetailActivity.createIntent(mContext, data));
            });


        }
    }

    /**
     * Supplies item_my_order rows, each bound by OrderHolder.
     */
    public class OrderAdapter extends SimpleRecyclerAdapter<List, OrderHolder> {


        public OrderAdapter(java.util.List<List> list) {
            super(list);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_my_order;
        }

        @NonNull
        @Override
        protected OrderHolder createHolder(View view) {
            return new OrderHolder(view);
        }
    }

    @Subscribe
    public void onEventMainThread(EventPayment event) {
        // Only the end moves to now; selectStarTime is left unchanged, so a later load-more pairs
        // the stored start with this new end.
        selectEndTime = String.valueOf(System.currentTimeMillis());
        // Only pay type "1" triggers the reload; both requests use getTimesmorning directly as
        // their start.
        if (event.getPayType().equals("1")) {
            presenter.findShopStatByAPP(LocalDataManager.getInstance().getLoginInfo().getUserId(), String.valueOf(DateUtilsl.getTimesmorning()), selectEndTime);
            presenter.shopAppAdmin(LocalDataManager.getInstance().getLoginInfo().getUserId(),
                    String.valueOf(DateUtilsl.getTimesmorning()), selectEndTime);
        }
    }
}
