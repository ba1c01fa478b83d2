/*
 * Hosts a two-tab pager, with a store page and a points-pool page, under a divider-styled
 * TabLayout, plus a toolbar icon that toggles a sound setting. initViews builds the MyPresenter
 * and views and sets the icon from the voice value in the saved login info. Taps are sent to
 * MyPresenter.setVoice. The MyUiInterface callbacks have empty bodies, so setVoice is the only
 * presenter call whose result affects this screen. Its effect shows up in the saved login info,
 * not through a callback.
 */
package com.sellevan.xingcheng.presentation.ui.main.fragment.myhouse;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.order.IntegralBean;
import com.sellevan.xingcheng.data.bean.order.TodayListBean;
import com.sellevan.xingcheng.data.bean.order.TodayOrder;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.presentation.ui.base.BaseFragment;
import com.sellevan.xingcheng.presentation.ui.base.adapter.ViewPagerAdapter;
import com.sellevan.xingcheng.util.ToastCenter;

public class MyFragment extends BaseFragment implements MyUiInterface {

    private MyPresenter presenter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AppCompatImageView ivVoice;



    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_house;
    }

    @Override
    protected void initViews(View view) {
        presenter = new MyPresenter(this);
        ivVoice = $(view,R.id.tv_toolbar_right);
        tabLayout = $(view, R.id.tab_layout);
        viewPager = $(view, R.id.my_vp);
        tabLayout.setupWithViewPager(viewPager);
        // Pages are added in tab order: index 0 is the store page, index 1 the points pool.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager());
        adapter.addFrag(ShopFragment.newInstance(), "门店");
        adapter.addFrag(IntegralFragment.newInstance(), "积分池");
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both child fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);

        // The cast relies on the TabLayout's first child being the LinearLayout that holds the tab
        // views. SHOW_DIVIDER_MIDDLE draws the divider only between tabs, not at the ends.
        LinearLayout linearLayout = ((LinearLayout) tabLayout.getChildAt(0));
//                                   设置分割线的可见性
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
//                                   设置分割线
        linearLayout.setDividerDrawable(
                ContextCompat.getDrawable(getActivity(), R.drawable.tab_divider_vertical));

        // 0 means sound on and 1 means muted, the same values the click handler passes to
        // setVoice.
        if (LocalDataManager.getInstance().getLoginInfo().getVoice() == 0){
//          显示为 有声
            ivVoice.setImageResource(R.drawable.header_notice);
        }else {
//            显示为 无声
            ivVoice.setImageResource(R.drawable.header_silence);
        }

        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                设置声音接口
                if (LocalDataManager.getInstance().getLoginInfo().getVoice() == 0){
                    presenter.setVoice(1);
                    ivVoice.setImageResource(R.drawable.header_silence);
                    ToastCenter.makeCustomText(getActivity(),R.string.voice_down, Toast.LENGTH_SHORT).show();
                }else {
                    presenter.setVoice(0);
                    ivVoice.setImageResource(R.drawable.header_notice);
                    ToastCenter.makeCustomText(getActivity(),R.string.voice_open, Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in initViews, so this needs initViews to have run before the
        // fragment is destroyed.
        presenter.unsubscribeTasks();
    }

    @Override
    public void showTodayData(TodayOrder data) {


    }

    @Override
    public void ShowTodayList(TodayListBean list) {

    }

    @Override
    public void appendTodayList(TodayListBean list) {

    }

    @Override
    public void ShowTodayIntegral(IntegralBean list) {

    }

    @Override
    public void appendTodayIntegral(IntegralBean list) {

    }
}
