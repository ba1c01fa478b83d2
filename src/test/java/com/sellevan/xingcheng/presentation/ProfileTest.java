/*
 * Robolectric tests of the profile ("me") tab for a signed-in merchant, run through AppTestCase
 * helpers. One test checks the id, role and shop name on the tab and that its entries open
 * settings and web pages at the expected URLs. The other seeds a 3 KB cache file, checks that
 * settings shows and clears it, then logs out and checks that the saved login is gone, the JPush
 * alias is deleted and login selection follows.
 */
package com.sellevan.xingcheng.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.sellevan.xingcheng.AppTestCase;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.presentation.ui.main.MainActivity;
import com.sellevan.xingcheng.presentation.ui.main.activity.login.LoginSelectActivity;
import com.sellevan.xingcheng.presentation.ui.main.activity.setting.SettingActivity;
import com.sellevan.xingcheng.presentation.ui.main.activity.splash.SplashActivity;
import com.sellevan.xingcheng.presentation.ui.main.webview.SimpleWebViewActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ProfileTest extends AppTestCase {

    /**
     * Returns the window's decor view rather than the tab's own view, so later lookups by id reach
     * every view in the main window.
     */
    private View openMe(MainActivity main) {
        click(main.findViewById(R.id.main_tab_me));
        return main.getWindow().getDecorView();
    }

    @Test
    public void meShowsLoginAndShopInfoAndOpensSettingsAndPages() {
        MainActivity main = loginMerchant();
        View me = openMe(main);
        assertEquals("1", text(me, R.id.tv_me_id));
        assertEquals("1", text(me, R.id.tv_me_role));
        assertEquals("星程咖啡(总店)", text(me, R.id.tv_me_name));

        click(me.findViewById(R.id.iv_me_set));
        follow(main, SettingActivity.class);
        // pages and links are parallel arrays: link i must open pages[i], so my_help opens the
        // feedback URL and my_me the root page.
        String[] pages = {"https://app.example/#/feedback", "https://app.example/#/"};
        int[] links = {R.id.my_help, R.id.my_me};
        for (int i = 0; i < links.length; i++) {
            click(me.findViewById(links[i]));
            WebView web = follow(main, SimpleWebViewActivity.class).findViewById(R.id.web_view);
            // Robolectric's WebView shadow records the URL of the last loadUrl call, which is what
            // the page was opened with.
            assertEquals(pages[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void settingsShowAndClearCacheThenLogout() throws IOException {
        MainActivity main = loginMerchant();
        File cached = new File(main.getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 * 1024 = 3072 bytes, which settings shows as 3072 / 1024 = 3.00KB.
            out.write(new byte[3 * 1024]);
        }
        click(openMe(main).findViewById(R.id.iv_me_set));
        SettingActivity setting = follow(main, SettingActivity.class);
        View root = setting.getWindow().getDecorView();
        assertEquals("3.00KB", text(root, R.id.setting_tv_cache_size));

        click(setting.findViewById(R.id.setting_rl_clear_cache));
        assertEquals(setting.getString(R.string.setting_cache_empty), text(root, R.id.setting_tv_cache_size));
        // The img folder goes too, so the cache directory has no entries left at all.
        assertEquals(0, main.getCacheDir().listFiles().length);

        click(setting.findViewById(R.id.setting_btn_logout));
        assertNull(LocalDataManager.getInstance().getLoginInfo());
        // The JPush stub keeps the sequence of the last deleteAlias call, so this shows that
        // logout passed sequence 1.
        assertEquals(1, JPushInterface.deletedAliasSequence);
        follow(setting, LoginSelectActivity.class);
        // With the login cleared, a fresh splash launch also routes to login selection.
        follow(launch(SplashActivity.class), LoginSelectActivity.class);
    }
}
