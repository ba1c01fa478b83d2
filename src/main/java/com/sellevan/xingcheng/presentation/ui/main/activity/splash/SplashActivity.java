/*
 * Launch screen that chooses between a first-run intro and an immediate redirect. On first run it
 * shows a pager of five bundled images with a circle indicator. The start button delegates to the
 * presenter, which clears the first-run flag and opens login selection. On later runs it shows a
 * static image and routes by the stored login: type 1 goes to MyShopActivity, any other type goes
 * to MainActivity, and no login goes to login selection. After that it finishes. Through
 * SplashUiInterface the presenter can also navigate, and those callbacks first cancel the pending
 * timeout runnable.
 */
package com.sellevan.xingcheng.presentation.ui.main.activity.splash;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.data.bean.sharedpreference.PrefsHelper;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;
import com.sellevan.xingcheng.presentation.ui.main.MainActivity;
import com.sellevan.xingcheng.presentation.ui.main.activity.login.LoginSelectActivity;
import com.sellevan.xingcheng.presentation.ui.main.employee.MyShopActivity;
import com.sellevan.xingcheng.util.L;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class SplashActivity extends BaseActivity implements SplashUiInterface {

    /**
     * Delay in milliseconds for mRunnableOnTimeout.
     */
    private static final int MAX_SHOW_TIME = 3000;

    /**
     * Drawable resource ids for the intro pages, passed to SplashPagerAdapter in the order added.
     */
    private final ArrayList<Integer> mImgIds = new ArrayList<>();
    private View rlFistTime;
    private View rlNormal;
    private ViewPager mViewPager;
    private CircleIndicator mPageIndicator;
    private SimpleDraweeView mSimpleDraweeView;
    private Handler mHandler;
    /**
     * On timeout it falls back to login selection through the same method the presenter uses.
     */
    private final Runnable mRunnableOnTimeout = new Runnable() {
        @Override
        public void run() {
            startLoginSelectActivity();
        }
    };
    private SplashPresenter presenter;
    public static String jlng = "0";
    public static String wlat = "0";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {
        rlFistTime = $(R.id.splash_rl_first_time);
        rlNormal = $(R.id.splash_rl_normal);
        mViewPager = $(R.id.splash_view_pager);
        mPageIndicator = $(R.id.splash_circle_indicator);
        mSimpleDraweeView = $(R.id.splash_img_normal);
    }

    @Override
    protected void init() {
        requestImmersiveLayoutIfSupported();
        setSwipeBackEnable(false);
        // Hides the navigation bar while the splash is shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The presenter must exist before isFirstRun is queried below.
        presenter = new SplashPresenter(this);

        mImgIds.add(R.drawable.img_splash_01);
        mImgIds.add(R.drawable.img_splash_02);
        mImgIds.add(R.drawable.img_splash_03);
        mImgIds.add(R.drawable.img_splash_04);
        mImgIds.add(R.drawable.img_splash_05);

        mHandler = new Handler();


        L.e("登录LoginInfoToSp",PrefsHelper.getIsFirstRun()+"登录"+ LocalDataManager.getInstance().getLoginInfo());
        // 判断是否首次启动
        if (presenter.isFirstRun()) {
            rlFistTime.setVisibility(View.VISIBLE);
            rlNormal.setVisibility(View.GONE);

            // The indicator is hidden when there are fewer than two pages; with the five ids added
            // above it stays visible.
            if (mImgIds.size() < 2) {//图片总数量小于2 关闭指示器
                mPageIndicator.setVisibility(View.GONE);
            }

            mViewPager.setAdapter(new SplashPagerAdapter(mImgIds, new SplashPagerAdapter.SplashBtnListener() {
                @Override
                public void onStartBtnClicked() {
                    presenter.performFirstStartNavigation(SplashActivity.this);
                }
            }));
            // Attached after setAdapter so the indicator can read the pager's page count.
            mPageIndicator.setViewPager(mViewPager);
        } else {

            rlNormal.setVisibility(View.VISIBLE);
            rlFistTime.setVisibility(View.GONE);

            mSimpleDraweeView.setImageURI(Uri.parse("res:///" + R.drawable.img_splash_normal));

            mHandler.postDelayed(mRunnableOnTimeout, MAX_SHOW_TIME);
            mHandler.removeCallbacks(mRunnableOnTimeout);

            if(LocalDataManager.getInstance().getLoginInfo()!=null){
                L.e("显示","分割"+LocalDataManager.getInstance().getLoginInfo().toString());

                // Login type 1 opens the shop screen; every other type opens the main screen.
                if(LocalDataManager.getInstance().getLoginInfo().getType() == 1){
                    startActivity(MyShopActivity.createIntent(this));
                }else{
                    startActivity(MainActivity.createIntent(this));
                }

            }else{
                startActivity(LoginSelectActivity.createIntent(this));
            }

            // Finishing removes the splash from the back stack on every non-first-run path.
            finish();
        }

    }

    @Override
    public void startLoginSelectActivity() {

        // Cancels any pending timeout first, so it cannot start a second navigation after this
        // one.
        mHandler.removeCallbacks(mRunnableOnTimeout);
        startActivity(LoginSelectActivity.createIntent(this));
        finish();
    }

    @Override
    public void startMainActivity() {

        mHandler.removeCallbacks(mRunnableOnTimeout);
        startActivity(MainActivity.createIntent(this));
        finish();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to unsubscribe its tasks; autoLogin registers its request through
        // addSubscription.
        presenter.unsubscribeTasks();
    }
}
