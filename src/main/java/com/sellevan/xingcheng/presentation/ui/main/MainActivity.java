/*
 * Switches two tab fragments inside one container by hiding and showing them rather than replacing
 * them, so each keeps its views and state. Both are first looked up by tag, so after recreation
 * the restored instances are reused. The first tab is shown on start, and the two tab buttons call
 * showTab.
 */
package com.sellevan.xingcheng.presentation.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;
import com.sellevan.xingcheng.presentation.ui.main.fragment.mine.MeFragment;
import com.sellevan.xingcheng.presentation.ui.main.fragment.myhouse.MyFragment;

/**
 * 商户主界面：门店（MyFragment）和我的（MeFragment）两个标签
 */
public class MainActivity extends BaseActivity {

    private static final String TAG_MY = "my";
    private static final String TAG_ME = "me";

    private Fragment myFragment;
    private Fragment meFragment;
    private Fragment current;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {
        // Turns off the edge swipe so a left-edge gesture cannot close this main screen.
        setSwipeBackEnable(false);
    }

    @Override
    protected void init() {
        // 重建时 FragmentManager 已恢复两个标签页，取回它们而不再新加
        myFragment = getSupportFragmentManager().findFragmentByTag(TAG_MY);
        if (myFragment == null) {
            myFragment = MyFragment.newInstance();
        }
        meFragment = getSupportFragmentManager().findFragmentByTag(TAG_ME);
        if (meFragment == null) {
            meFragment = MeFragment.newInstance();
        }
        showTab(myFragment);
        $(R.id.main_tab_my).setOnClickListener(v -> showTab(myFragment));
        $(R.id.main_tab_me).setOnClickListener(v -> showTab(meFragment));
    }

    private void showTab(Fragment fragment) {
        // current starts null, so the first call always runs, including the first call after
        // recreation.
        if (fragment == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment other = fragment == myFragment ? meFragment : myFragment;
        // Only an added fragment is hidden. On first start the me tab has never been added, so
        // only the add below happens.
        if (other.isAdded()) {
            transaction.hide(other);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // init's findFragmentByTag matches on this tag after recreation; without it a second
            // copy of the fragment would be added.
            transaction.add(R.id.main_content, fragment, fragment == myFragment ? TAG_MY : TAG_ME);
        }
        transaction.commit();
        // Example: start adds my; tapping me hides my and adds me; tapping my then hides me and
        // shows my again.
        current = fragment;
    }
}
