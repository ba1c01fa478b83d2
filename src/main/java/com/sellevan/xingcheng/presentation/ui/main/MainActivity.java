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
        setSwipeBackEnable(false);
    }

    @Override
    protected void init() {
        myFragment = MyFragment.newInstance();
        meFragment = MeFragment.newInstance();
        showTab(myFragment);
        $(R.id.main_tab_my).setOnClickListener(v -> showTab(myFragment));
        $(R.id.main_tab_me).setOnClickListener(v -> showTab(meFragment));
    }

    private void showTab(Fragment fragment) {
        if (fragment == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_content, fragment);
        }
        transaction.commit();
        current = fragment;
    }
}
