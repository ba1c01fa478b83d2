/*
 * Robolectric tests of the splash screen's routing. With the first-run flag set, it shows a
 * five-page guide whose last page holds a start button; that button clears the flag, finishes the
 * splash and opens login selection. On later starts the guide stays hidden, and the splash
 * finishes and routes by the saved login: none goes to login selection, type 1 to MyShopActivity
 * and type 2 to MainActivity. A last test only checks that some screens without logic open and
 * stay open.
 */
package com.sellevan.xingcheng.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.sellevan.xingcheng.AppTestCase;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.LoginInfo;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.data.bean.sharedpreference.PrefsHelper;
import com.sellevan.xingcheng.presentation.ui.main.MainActivity;
import com.sellevan.xingcheng.presentation.ui.main.activity.login.LoginSelectActivity;
import com.sellevan.xingcheng.presentation.ui.main.activity.splash.SplashActivity;
import com.sellevan.xingcheng.presentation.ui.main.employee.MyShopActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import me.relex.circleindicator.CircleIndicator;

public class SplashTest extends AppTestCase {

    /**
     * Builds the intent a home-screen launcher sends, ACTION_MAIN with CATEGORY_LAUNCHER, aimed at
     * SplashActivity.
     */
    private SplashActivity launchFromLauncher() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return launch(SplashActivity.class, intent);
    }

    @Test
    public void firstStartShowsFivePagesAndStartButtonOpensLoginSelect() {
        PrefsHelper.setIsFirstRun(true);
        SplashActivity splash = launchFromLauncher();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_rl_first_time).getVisibility());
        ViewPager pager = splash.findViewById(R.id.splash_view_pager);
        CircleIndicator indicator = splash.findViewById(R.id.splash_circle_indicator);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, indicator.getChildCount());

        // Index 4 is the fifth and last page; false jumps straight there without a scroll
        // animation.
        pager.setCurrentItem(4, false);
        settle();
        // The indicator's dots follow the pager, so the fifth dot is now the selected one.
        assertTrue(indicator.getChildAt(4).isSelected());
        View start = null;
        // The pager's children are the pages it has created, not necessarily in adapter order, so
        // the start button is taken as whichever one is visible; each page layout must contain it,
        // or findViewById gives null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = ((ViewGroup) pager.getChildAt(i)).findViewById(R.id.splash_page_btn_start);
            if (button.getVisibility() == View.VISIBLE) {
                start = button;
            }
        }
        click(start);

        assertFalse(PrefsHelper.getIsFirstRun());
        assertTrue(splash.isFinishing());
        follow(splash, LoginSelectActivity.class);
    }

    @Test
    public void laterStartRoutesBySavedLogin() {
        // The first-run flag is not set here, so the guide stays gone, and with no saved login the
        // splash goes to login selection.
        SplashActivity splash = launchFromLauncher();
        assertEquals(View.GONE, splash.findViewById(R.id.splash_rl_first_time).getVisibility());
        assertTrue(splash.isFinishing());
        assertStarted(splash, LoginSelectActivity.class);

        // Type 1 is an employee login, which routes to MyShopActivity; the type 2 merchant below
        // routes to MainActivity instead.
        LoginInfo employee = new LoginInfo();
        employee.setType(1);
        employee.setUserId("13900000001");
        LocalDataManager.getInstance().saveLoginInfo(employee);
        assertStarted(launchFromLauncher(), MyShopActivity.class);

        LoginInfo merchant = new LoginInfo();
        merchant.setType(2);
        merchant.setUserId("1");
        LocalDataManager.getInstance().saveLoginInfo(merchant);
        assertStarted(launchFromLauncher(), MainActivity.class);
        // 登录信息存在 SharedPreferences 中，下次启动仍在
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("xingcheng", 0).getString("login_info", null);
        // The merchant save replaced the employee one, so the Gson JSON under login_info reads
        // back as type 2.
        assertEquals(2, new Gson().fromJson(saved, LoginInfo.class).getType());
    }

    @Test
    public void screensWithoutLogicOpen() {
        // The two MsgActivity classes live in different packages, hence the fully qualified names.
        Class<?>[] screens = {com.sellevan.xingcheng.presentation.ui.main.MsgActivity.class,
                com.sellevan.xingcheng.presentation.ui.main.employee.MsgActivity.class,
                com.sellevan.xingcheng.presentation.ui.main.MyShopActivity.class,
                com.sellevan.xingcheng.presentation.ui.main.activity.bill.BillActivity.class};
        for (Class<?> screen : screens) {
            // Each screen must open without finishing itself; asSubclass throws ClassCastException
            // for any class that is not an Activity.
            assertFalse(launch(screen.asSubclass(android.app.Activity.class)).isFinishing());
        }
    }
}
