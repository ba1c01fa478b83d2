/*
 * Settings screen with two actions: logout and clearing the cache. Logout wipes the stored login,
 * removes the push alias and restarts at login selection in a fresh task. The cache label starts
 * with the size DataCleanManager reports at init. A tap on the cache row swaps the label for a
 * progress bar, clears Fresco's image caches and the app cache, and then shows the empty-cache
 * text.
 */
package com.sellevan.xingcheng.presentation.ui.main.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;
import com.sellevan.xingcheng.presentation.ui.main.activity.login.LoginSelectActivity;
import com.sellevan.xingcheng.util.DataCleanManager;
import com.sellevan.xingcheng.util.L;

import rx.functions.Action1;

public class SettingActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    private AppCompatTextView tvCacheSize;
    private ProgressBar prgClearCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {
        tvCacheSize = $(R.id.setting_tv_cache_size);
        prgClearCache = $(R.id.setting_prg_clear_cache);
    }

    @Override
    protected void init() {
        L.e("显示","SettingActivity"+ LocalDataManager.getInstance().getLoginInfo().toString());
//        设置退出
        subscribeClick(R.id.setting_btn_logout, new Action1() {
            @Override
            public void call(Object o) {
                // The login info is cleared before navigating, so the screens that follow see a
                // logged-out state.
                LocalDataManager.getInstance().clearLoginInfo();//清除本地登录信息
                // JPush's deleteAlias takes a sequence number, here 1, which identifies this
                // request in its result callback.
                JPushInterface.deleteAlias(SettingActivity.this, 1);//删除JPUSH别名
                // NEW_TASK together with CLEAR_TASK removes every existing activity, including
                // this one, so Back cannot return to logged-in screens.
                startActivity(LoginSelectActivity.createIntent(SettingActivity.this)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));//跳转登录选择界面
            }

        });
//        设置内存管理
        String size;
        try {
            subscribeClick(R.id.setting_rl_clear_cache, new Action1() {
                @Override
                public void call(Object o) {
                    // The progress bar replaces the size label while clearing runs inside this
                    // callback.
                    tvCacheSize.setVisibility(View.INVISIBLE);
                    prgClearCache.setVisibility(View.VISIBLE);
                    try {
                        Fresco.getImagePipeline().clearCaches();
                        DataCleanManager.clearAllCache(SettingActivity.this);
                    } catch (Exception e) {
                        // A failure is only logged. The label below still switches to the
                        // empty-cache text and the progress bar is hidden either way.
                        L.w(LOG_TAG, "Error while clearing cache!", e);
                    }
                    tvCacheSize.setText(R.string.setting_cache_empty);
                    tvCacheSize.setVisibility(View.VISIBLE);
                    prgClearCache.setVisibility(View.INVISIBLE);
                }

            });
            // If getTotalCacheSize throws, the catch below shows the empty-cache text instead. The
            // try also wraps the click registration above.
            size = DataCleanManager.getTotalCacheSize(this);

        } catch (Exception e) {
            size = getString(R.string.setting_cache_empty);
        }
        tvCacheSize.setText(size);
    }
}
