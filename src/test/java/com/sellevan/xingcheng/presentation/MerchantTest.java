/*
 * Exercises the merchant side after loginMerchant. It covers the two main tabs, the tabs surviving
 * recreation, the voice switch, the shop counter and the points pool with paging and refresh
 * failure, order details, the day picker and payment pushes. Counts are checked against the data
 * the service serves: the first pages hold 10 rows and the rest arrive on load-more.
 */
package com.sellevan.xingcheng.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.sellevan.xingcheng.AppTestCase;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.data.repository.SourceFactory;
import com.sellevan.xingcheng.presentation.ui.main.MainActivity;
import com.sellevan.xingcheng.presentation.ui.main.activity.order.OrderDetailActivity;
import com.sellevan.xingcheng.util.adapter.WheelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MerchantTest extends AppTestCase {

    @Test
    public void mainShowsShopAndPointsTabsThenMeTab() {
        MainActivity main = loginMerchant();
        // The tab layout's first child is the strip that holds one TextView per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals("门店", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("积分池", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(main.findViewById(R.id.recy_my_shop).isShown());

        click(main.findViewById(R.id.main_tab_me));
        // The me tab hides the shop fragment, so its tab layout is no longer shown while the me
        // fragment's name view is.
        assertFalse(main.findViewById(R.id.tab_layout).isShown());
        assertTrue(main.findViewById(R.id.tv_me_name).isShown());
    }

    @Test
    public void recreatedMainKeepsOneFragmentPerTab() {
        loginMerchant();
        // Builds a second MainActivity that is not among the tracked controllers, so it is
        // destroyed by hand at the end. recreate() destroys it and builds it again, restoring its
        // fragments from the FragmentManager.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().recreate();
        settle();
        MainActivity main = controller.get();
        // A single child means the restored shop fragment was reused rather than a second copy
        // added. The me tab was never added before recreation.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.main_content)).getChildCount());
        click(main.findViewById(R.id.main_tab_me));
        assertFalse(main.findViewById(R.id.tab_layout).isShown());
        controller.pause().stop().destroy();
    }

    @Test
    public void voiceSwitchFlipsStateOnServiceAndScreen() {
        MainActivity main = loginMerchant();
        ImageView voice = main.findViewById(R.id.tv_toolbar_right);
        // The voice value 1 stored at login shows the silence icon.
        assertEquals(R.drawable.header_silence, drawableOf(voice));

        click(voice);
        assertEquals(R.drawable.header_notice, drawableOf(voice));
        assertEquals(main.getString(R.string.voice_open), toast());
        assertEquals(0, LocalDataManager.getInstance().getLoginInfo().getVoice());
        // Logs in again through SourceFactory to read the voice state the service now holds,
        // confirming the switch reached the service and not only the screen.
        assertEquals(0, SourceFactory.create().login("13800000001", "123456").toBlocking().first().getData().getVoiceState());

        click(voice);
        assertEquals(R.drawable.header_silence, drawableOf(voice));
        assertEquals(main.getString(R.string.voice_down), toast());
        // A second tap flips both the icon and the stored value back, with the matching toast.
        assertEquals(1, LocalDataManager.getInstance().getLoginInfo().getVoice());
    }

    @Test
    public void shopCounterShowsTodayTotalsAndPagesOrders() {
        MainActivity main = loginMerchant();
        View root = main.getWindow().getDecorView();
        // Today's total is the sum of the two parts below: 148.00 + 557.90 = 705.90.
        assertEquals("705.90", text(root, R.id.tv_my_shop_total));
        assertEquals("8", text(root, R.id.tv_my_shop_num));
        assertEquals("13", text(root, R.id.tv_my_shop_count));
        assertEquals("148.00", text(root, R.id.tv_my_shop_banlance));
        assertEquals("557.90", text(root, R.id.tv_my_shop_money));

        RecyclerView list = main.findViewById(R.id.recy_my_shop);
        assertEquals(10, list.getChildCount());
        assertEquals("+53.00", text(list.getChildAt(0), R.id.item_order_get));
        // 积分支付的订单显示积分
        assertEquals("+2000.00", text(list.getChildAt(2), R.id.item_order_get));

        loadMore(list);
        assertEquals(13, list.getChildCount());
        // The last row of the second page.
        assertEquals("+8.00", text(list.getChildAt(12), R.id.item_order_get));
        loadMore(list);
        // A third load-more brings no rows, so the list stays at 13.
        assertEquals(13, list.getChildCount());

        // With the service stopped, the pull-to-refresh below fails.
        shop.stop();
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        settle();
        assertEquals("网络异常，请稍后重试", toast());
        // After the failure the refresh layout's first child is gone again, and the 13 rows loaded
        // earlier stay in place instead of being cleared.
        assertEquals(View.GONE, ((ViewGroup) list.getParent()).getChildAt(0).getVisibility());
        assertEquals(13, list.getChildCount());
    }

    @Test
    public void tappingAnOrderOpensItsDetail() {
        MainActivity main = loginMerchant();
        RecyclerView list = main.findViewById(R.id.recy_my_shop);
        String[] payTypes = {"微信支付", "支付宝支付", "积分支付", "淘淘谷支付", "信用卡支付", "借记卡支付"};
        // The first six rows cover the six payment types in this order, and each row opens its own
        // detail screen.
        for (int i = 0; i < payTypes.length; i++) {
            click(list.getChildAt(i));
            OrderDetailActivity detail = follow(main, OrderDetailActivity.class);
            assertEquals(payTypes[i], text(detail.getWindow().getDecorView(), R.id.order_detail_type));
        }
        click(list.getChildAt(0));
        View detail = follow(main, OrderDetailActivity.class).getWindow().getDecorView();
        assertEquals("李雷", text(detail, R.id.order_detail_name));
        assertEquals("T1001", text(detail, R.id.order_detail_id));
        // Row 0: price 58.00 - discount 5.00 = 53.00 paid, all of it credited, with nothing taken
        // from the balance.
        assertEquals("58.00", text(detail, R.id.order_detail_price));
        assertEquals("53.00", text(detail, R.id.order_detail_type_price));
        assertEquals("+53.00", text(detail, R.id.order_detail_get));
        assertEquals("0", text(detail, R.id.order_detail_banlance_price));
        assertEquals("5.00", text(detail, R.id.order_detail_discount));
        // Matches the layout of getDateToString2's pattern.
        assertTrue(text(detail, R.id.order_detail_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void dayPickerListsTheChosenDaysOrders() {
        MainActivity main = loginMerchant();
        TextView day = main.findViewById(R.id.tv_my_select_time_text);
        click(day);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Submitting without turning any wheel closes the popup and keeps the placeholder text.
        click(popup.getContentView().findViewById(R.id.age_submit));
        assertFalse(popup.isShowing());
        assertEquals("选择日期", day.getText().toString());

        // 滚动后取消：加载更多仍是今天的订单
        RecyclerView list = main.findViewById(R.id.recy_my_shop);
        // Turning the wheels to yesterday and then cancelling must leave the query on today, so
        // load-more still reaches 13 rows.
        click(pickYesterday(day).findViewById(R.id.age_cancel));
        loadMore(list);
        assertEquals(13, list.getChildCount());

        View picker = pickYesterday(day);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        click(picker.findViewById(R.id.age_submit));

        // The label shows the chosen day in the year-month-day Chinese format, and the list
        // reloads with yesterday's 3 orders.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(yesterday.getTime()), day.getText().toString());
        assertEquals(3, list.getChildCount());
        assertEquals("韩梅梅", text(list.getChildAt(0), R.id.item_order_name));
    }

    /** Opens the day picker and turns its wheels to yesterday. */
    private View pickYesterday(TextView day) {
        click(day);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Year wheel index 1 is the current year and index 0 is the year before, so when yesterday
        // falls in the previous year, index 0 is chosen.
        boolean thisYear = yesterday.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(thisYear ? 1 : 0);
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(yesterday.get(Calendar.MONTH));
        // The day wheel is zero-based: a 30-day month gives getMaxValue() 29, hence the +1 here
        // and the day - 1 below. Calendar.MONTH is already zero-based, so it is used as the month
        // index directly.
        assertEquals(yesterday.getActualMaximum(Calendar.DAY_OF_MONTH), ((WheelView) picker.findViewById(R.id.day)).getMaxValue() + 1);
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(yesterday.get(Calendar.DAY_OF_MONTH) - 1);
        return picker;
    }

    @Test
    public void pointsPoolShowsTodayFlowsAndPages() {
        MainActivity main = loginMerchant();
        View root = main.getWindow().getDecorView();
        // Today's points total, and the count of 12 flows.
        assertEquals("1940", text(root, R.id.tv_integral_get));
        assertEquals("积分激励共12笔", text(root, R.id.tv_integral_num));
        RecyclerView flows = main.findViewById(R.id.recy_my_inte);
        assertEquals(10, flows.getChildCount());
        loadMore(flows);
        // 10 rows on the first page, plus 2 more from load-more.
        assertEquals(12, flows.getChildCount());

        // The same refresh-failure check as for the shop counter, applied to the points list.
        shop.stop();
        ((SmartRefreshLayout) flows.getParent()).autoRefresh();
        settle();
        assertEquals("网络异常，请稍后重试", toast());
        assertEquals(View.GONE, ((ViewGroup) flows.getParent()).getChildAt(0).getVisibility());
    }

    @Test
    public void loadMoreFillsListsWhoseFirstLoadFailed() {
        loginMerchant();
        // loginMerchant leaves a saved login. A second MainActivity is then launched with the host
        // unreachable, so its first order and points pages fail and both lists start empty.
        MainActivity main = launchUnreachable(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication()));
        RecyclerView orders = main.findViewById(R.id.recy_my_shop);
        RecyclerView flows = main.findViewById(R.id.recy_my_inte);
        loadMore(orders);
        loadMore(flows);
        // 3 and 2 match the rows load-more added after successful first pages (13 - 10 and 12 -
        // 10).
        assertEquals(3, orders.getChildCount());
        assertEquals(2, flows.getChildCount());
    }

    @Test
    public void paymentPushReloadsTodaysOrdersAndPoints() {
        MainActivity main = loginMerchant();
        RecyclerView orders = main.findViewById(R.id.recy_my_shop);
        RecyclerView flows = main.findViewById(R.id.recy_my_inte);
        loadMore(orders);
        loadMore(flows);
        TextView total = main.findViewById(R.id.tv_my_shop_total);
        // Cleared so that a later reload can be seen filling it again.
        total.setText("");

        // payType 2 triggers no reload, so both lists keep the rows already loaded.
        push("{\"payType\":\"2\"}");
        assertEquals(13, orders.getChildCount());
        assertEquals(12, flows.getChildCount());

        // payType 1 reloads today's first pages: both lists drop back to 10 rows and the total is
        // filled in again.
        push("{\"payType\":\"1\"}");
        assertEquals(10, orders.getChildCount());
        assertEquals(10, flows.getChildCount());
        assertEquals("705.90", total.getText().toString());
    }

    private void push(String extra) {
        // Sends a JPush message-received broadcast to this app's own package with the given JSON
        // extra, then settles the work it starts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        settle();
    }
}
