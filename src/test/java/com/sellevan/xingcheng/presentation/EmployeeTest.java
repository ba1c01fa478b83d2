/*
 * Drives the employee flow against the shop service. A WeChat login lands on the shop list, a shop
 * opens its main screen, and from there come the bill, withdrawal, settings and help screens. It
 * checks the staff header, the stored balance, the bonus and withdrawal pages with their state
 * tags, and that a withdrawal lowers the balance both on screen and in the service.
 */
package com.sellevan.xingcheng.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.sellevan.xingcheng.AppTestCase;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.data.repository.SourceFactory;
import com.sellevan.xingcheng.presentation.ui.main.activity.setting.SettingActivity;
import com.sellevan.xingcheng.presentation.ui.main.employee.MainShopActivity;
import com.sellevan.xingcheng.presentation.ui.main.employee.MyShopActivity;
import com.sellevan.xingcheng.presentation.ui.main.employee.bill.BillActivity;
import com.sellevan.xingcheng.presentation.ui.main.employee.bill.WithDrawalActivity;
import com.sellevan.xingcheng.presentation.ui.main.webview.SimpleWebViewActivity;

import org.junit.Test;

public class EmployeeTest extends AppTestCase {

    private MainShopActivity openFirstShop() {
        MyShopActivity shops = loginEmployee();
        // Taps the commit view in the first row of the shop list. MainShopActivity is then
        // launched from the intent the list started.
        click(((RecyclerView) shops.findViewById(R.id.recy_my_shop)).getChildAt(0).findViewById(R.id.shoplist_tv_commit));
        return follow(shops, MainShopActivity.class);
    }

    @Test
    public void myShopListsTheEmployeesShops() {
        MyShopActivity shops = loginEmployee();
        RecyclerView list = shops.findViewById(R.id.recy_my_shop);
        // A RecyclerView's children are its laid-out rows, so this counts the two shops the
        // service returns for this employee.
        assertEquals(2, list.getChildCount());
        assertEquals("星程咖啡(二店)", text(list.getChildAt(1), R.id.shoplist_tv_title));
        assertEquals("收银员", text(list.getChildAt(1), R.id.shoplist_tv_job));
        assertEquals("陈晨", text(list.getChildAt(1), R.id.shoplist_tv_name));

        click(list.getChildAt(1).findViewById(R.id.shoplist_tv_commit));
        MainShopActivity shop = follow(shops, MainShopActivity.class);
        // The started intent carries the chosen shop's id and job as extras.
        assertEquals("21", shop.getIntent().getStringExtra("id"));
        assertEquals("收银员", shop.getIntent().getStringExtra("job"));
        click(shops.findViewById(R.id.tv_addtitle_finish));
        follow(shops, SettingActivity.class);
    }

    @Test
    public void mainShopShowsStaffAndKeepsBalance() {
        MainShopActivity shop = openFirstShop();
        View root = shop.getWindow().getDecorView();
        assertEquals("E001", text(root, R.id.tv_me_id));
        assertEquals("陈晨", text(root, R.id.tv_me_name));
        assertEquals("店长", text(root, R.id.tv_me_role));
        assertEquals("320.50", LocalDataManager.getInstance().getLoginInfo().getAmount());

        int[] buttons = {R.id.my_get, R.id.my_withdrawal, R.id.iv_me_set};
        Class<?>[] screens = {BillActivity.class, WithDrawalActivity.class, SettingActivity.class};
        // assertStarted consumes each start, so every click is checked against its own screen
        // without launching that screen.
        for (int i = 0; i < buttons.length; i++) {
            click(shop.findViewById(buttons[i]));
            assertStarted(shop, screens[i]);
        }
        click(shop.findViewById(R.id.my_help));
        WebView web = follow(shop, SimpleWebViewActivity.class).findViewById(R.id.web_view);
        // The help button opens the web screen at the service's feedback page.
        assertEquals("https://points.vendor.example/#/feedback", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void billShowsTotalsBonusPagesAndWithdrawalStates() {
        MainShopActivity shop = openFirstShop();
        click(shop.findViewById(R.id.my_get));
        BillActivity bill = follow(shop, BillActivity.class);
        View root = bill.getWindow().getDecorView();
        // The three figures must agree: bonus 520.50 - withdrawn 200.00 = balance 320.50, which is
        // also the balance stored in login info.
        assertEquals("520.50", text(root, R.id.bill_tv_bonus));
        assertEquals("200.00", text(root, R.id.bill_tv_withdrawalamount));
        assertEquals("320.50", text(root, R.id.bill_tv_balance));
        assertEquals("E001", text(root, R.id.bill_tv_id));

        RecyclerView bonuses = bill.findViewById(R.id.recy_have);
        // The first page holds 10 rows, and load-more adds 3 more for a total of 13.
        assertEquals(10, bonuses.getChildCount());
        loadMore(bonuses);
        assertEquals(13, bonuses.getChildCount());

        // The tab layout's first child holds the tabs. Its child 1 is the second tab, which
        // switches to the withdrawal list.
        click(((ViewGroup) ((ViewGroup) bill.findViewById(R.id.tabLayout_bill)).getChildAt(0)).getChildAt(1));
        RecyclerView withdrawals = bill.findViewById(R.id.recy_get);
        assertTrue(withdrawals.isShown());
        // One row per withdrawal state, expected in this order.
        int[] tags = {R.drawable.tag_not_audit, R.drawable.tag_review, R.drawable.tag_fail,
                R.drawable.tag_no_pass, R.drawable.tag_pass, R.drawable.tag_deal};
        assertEquals(tags.length, withdrawals.getChildCount());
        for (int i = 0; i < tags.length; i++) {
            ImageView state = withdrawals.getChildAt(i).findViewById(R.id.item_bill_tv_get_type);
            assertEquals(tags[i], drawableOf(state));
        }
        assertEquals("￥50.00(0手续费)", text(withdrawals.getChildAt(0), R.id.item_bill_tv_get_num));
        // 59.40 received plus a 0.60 fee makes the 60.00 requested. The first row has no fee, so
        // it shows the full 50.00.
        assertEquals("￥59.40(0.60手续费)", text(withdrawals.getChildAt(4), R.id.item_bill_tv_get_num));
    }

    @Test
    public void bonusLoadMoreFillsListWhoseFirstLoadFailed() {
        MainShopActivity shop = openFirstShop();
        click(shop.findViewById(R.id.my_get));
        // The bill screen is launched with the real start intent but an unreachable host, so its
        // first bonus page fails and the list starts empty.
        BillActivity bill = launchUnreachable(BillActivity.class, assertStarted(shop, BillActivity.class));
        RecyclerView bonuses = bill.findViewById(R.id.recy_have);
        loadMore(bonuses);
        // Three rows, the same count that load-more added after a successful first page in the
        // test above (13 - 10).
        assertEquals(3, bonuses.getChildCount());
    }

    @Test
    public void withdrawalRejectsBadAmountsAndLowersBalance() {
        MainShopActivity shop = openFirstShop();
        click(shop.findViewById(R.id.my_withdrawal));
        WithDrawalActivity withdrawal = follow(shop, WithDrawalActivity.class);
        View root = withdrawal.getWindow().getDecorView();
        EditText amount = withdrawal.findViewById(R.id.et_withdrawal_text);
        assertEquals("当前账户可用余额320.50元", text(root, R.id.tv_have));

        // Both an empty amount and 49 are refused on the screen with the same toast, and the
        // service balance stays unchanged.
        for (String bad : new String[]{"", "49"}) {
            amount.setText(bad);
            click(withdrawal.findViewById(R.id.tv_withdrawal_commit));
            assertEquals("请填写正确金额", toast());
        }
        // Reads the balance straight from the service through SourceFactory, bypassing the screen.
        assertEquals("320.50", SourceFactory.create().staffId("11").toBlocking().first().getData().getBalance());

        amount.setText("60");
        click(withdrawal.findViewById(R.id.tv_withdrawal_commit));
        assertEquals("提交成功", toast());
        // 320.50 - 60 = 260.50, both on screen and in the service.
        assertEquals("当前账户可用余额260.50元", text(root, R.id.tv_have));
        assertEquals("260.50", SourceFactory.create().staffId("11").toBlocking().first().getData().getBalance());

        click(shop.findViewById(R.id.my_get));
        RecyclerView withdrawals = follow(shop, BillActivity.class).findViewById(R.id.recy_get);
        // The new withdrawal is first in the list and carries the unaudited tag.
        assertEquals("￥60.00", text(withdrawals.getChildAt(0), R.id.item_bill_tv_commit_num));
        assertEquals(R.drawable.tag_not_audit,
                drawableOf(withdrawals.getChildAt(0).findViewById(R.id.item_bill_tv_get_type)));
    }
}
