/*
 * Covers both login routes: merchants enter a phone number and password, and employees log in
 * through WeChat with a union id taken from a system property. It checks what LoginInfo stores on
 * success and the toast for each failure. It also checks that failures save nothing and start no
 * screen, and that the protocol link on both login screens opens the web page.
 */
package com.sellevan.xingcheng.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.sellevan.xingcheng.AppTestCase;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.LoginInfo;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.presentation.ui.main.MainActivity;
import com.sellevan.xingcheng.presentation.ui.main.activity.login.LoginActivity;
import com.sellevan.xingcheng.presentation.ui.main.activity.login.LoginSelectActivity;
import com.sellevan.xingcheng.presentation.ui.main.activity.login.MerchantsActivity;
import com.sellevan.xingcheng.presentation.ui.main.employee.MyShopActivity;
import com.sellevan.xingcheng.presentation.ui.main.webview.SimpleWebViewActivity;

import org.junit.Test;

public class LoginTest extends AppTestCase {

    @Test
    public void loginSelectOpensMerchantAndEmployeeLogin() {
        LoginSelectActivity select = launch(LoginSelectActivity.class);
        click(select.findViewById(R.id.tv_m));
        follow(select, MerchantsActivity.class);
        click(select.findViewById(R.id.tv_wk));
        // Both buttons are on the same selection screen, and follow consumes each start in turn.
        follow(select, LoginActivity.class);
    }

    private void merchantLogin(MerchantsActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        click(activity.findViewById(R.id.btn_login));
    }

    @Test
    public void merchantLoginSavesLoginAndOpensMain() {
        MerchantsActivity activity = launch(MerchantsActivity.class);
        merchantLogin(activity, "13800000001", "123456");

        LoginInfo info = LocalDataManager.getInstance().getLoginInfo();
        // A merchant login stores type 2; the WeChat employee login below stores type 1.
        assertEquals(2, info.getType());
        assertEquals("tok-shop-1", info.getToken());
        assertEquals("1", info.getRole());
        assertEquals("张店长", info.getNickname());
        assertEquals("1", info.getUserId());
        assertEquals(1, info.getVoice());
        // The id field is checked through the text of toString.
        assertTrue(info.toString().contains("id='1001'"));
        follow(activity, MainActivity.class);
    }

    @Test
    public void merchantLoginRejectsEmptyFieldsAndWrongPassword() {
        MerchantsActivity activity = launch(MerchantsActivity.class);
        // A phone number made only of a space counts as empty.
        merchantLogin(activity, " ", "123456");
        assertEquals("手机号不能为空", toast());
        merchantLogin(activity, "13800000001", "");
        assertEquals("你还没填写密码", toast());
        merchantLogin(activity, "13800000001", "000000");
        // A wrong password shows the service's own message.
        assertEquals("密码错误", toast());

        shop.stop();
        merchantLogin(activity, "13800000001", "123456");
        // With the service stopped the request fails, and this screen shows its own message
        // instead of the general network toast.
        assertEquals("账号或密码错误", toast());

        // None of the failed attempts saved a login or opened another screen.
        assertNull(LocalDataManager.getInstance().getLoginInfo());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wechatLoginSavesEmployeeAndOpensMyShop() {
        System.setProperty("wechat.unionid", "union-emp-1");
        LoginActivity activity = launch(LoginActivity.class);
        click(activity.findViewById(R.id.btn_login));

        LoginInfo info = LocalDataManager.getInstance().getLoginInfo();
        assertEquals(1, info.getType());
        assertEquals("陈晨", info.getNickname());
        assertEquals("13900000001", info.getUserId());
        follow(activity, MyShopActivity.class);
    }

    @Test
    public void wechatLoginFailures() {
        LoginActivity activity = launch(LoginActivity.class);
        // Set after launch but before the click. The service does not know this union id, so the
        // login is refused.
        System.setProperty("wechat.unionid", "union-unknown");
        click(activity.findViewById(R.id.btn_login));
        assertEquals("账号不存在", toast());
        assertNull(LocalDataManager.getInstance().getLoginInfo());

        System.clearProperty("wechat.unionid");
        click(activity.findViewById(R.id.btn_login));
        // With no union id set, the login reports that WeChat is not installed.
        assertEquals("没有安装微信app", toast());

        // Calls the platform callback directly, as a user cancelling authorisation would. settle
        // then runs whatever the callback posts to the main thread.
        activity.onCancel(new Wechat(), Platform.ACTION_USER_INFOR);
        settle();
        assertEquals("您取消了登录", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void protocolLinkOpensWebPageOnBothLoginScreens() {
        // Both login screens are launched first. Each one's link is then followed to the web
        // screen, and the loaded protocol page is checked.
        for (Activity activity : new Activity[]{launch(MerchantsActivity.class), launch(LoginActivity.class)}) {
            click(activity.findViewById(R.id.tv_more));
            WebView web = follow(activity, SimpleWebViewActivity.class).findViewById(R.id.web_view);
            assertEquals("https://app.example/#/protocol", shadowOf(web).getLastLoadedUrl());
        }
    }
}
