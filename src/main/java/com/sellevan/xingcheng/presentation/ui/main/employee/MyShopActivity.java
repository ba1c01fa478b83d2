/*
 * Lists the shops linked to the logged-in user and lets the user open one as a MainShopActivity.
 * The presenter is created in findViews, and the shop list is requested in init. When the result
 * arrives, showShopList creates the adapter once and later only replaces its data. Each row, bound
 * by MyShopHolder, shows the shop name, logo, staff name and job title, and its commit text opens
 * the staff screen with that row's staff id and job title.
 */
package com.sellevan.xingcheng.presentation.ui.main.employee;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.index.ShopGetBean;
import com.sellevan.xingcheng.data.bean.index.ShopListBean;
import com.sellevan.xingcheng.data.bean.index.WithDrawalBean;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;
import com.sellevan.xingcheng.presentation.ui.base.recycler.SimpleRecyclerAdapter;
import com.sellevan.xingcheng.presentation.ui.base.recycler.SimpleRecyclerHolder;
import com.sellevan.xingcheng.presentation.ui.main.activity.setting.SettingActivity;

import java.util.List;

public class MyShopActivity extends BaseActivity implements EmmUiInterface {
    private EmmPresenter presenter;
    private RecyclerView recyclerView;
    private MyShopAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyShopActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        requestImmersiveLayoutIfSupported();
        // init calls shopList at once, so the presenter has to exist before init runs.
        presenter = new EmmPresenter(this);
        recyclerView = $(R.id.recy_my_shop);
    }

    @Override
    protected void init() {
        // The request starts before the layout manager is set; observeOn(mainThread) posts the
        // reply, so it arrives after init has returned.
        presenter.shopList();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        $(R.id.tv_addtitle_finish).setOnClickListener((v) -> startActivity(SettingActivity.createIntent(this)));
    }

    @Override
    public void showShopList(List<ShopListBean> listBeanList) {
        // The first result creates and attaches the adapter; later results go through setDataList,
        // so the RecyclerView keeps the same adapter instance.
        if (adapter == null) {
            adapter = new MyShopAdapter(listBeanList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setDataList(listBeanList);
        }
    }

    @Override
    public void showStaffId(ShopGetBean data) {

    }

    @Override
    public void showRes(WithDrawalBean data) {

    }

    /**
     * Only supplies the row layout and the holder type to SimpleRecyclerAdapter, which receives
     * the list.
     */
    public class MyShopAdapter extends SimpleRecyclerAdapter<ShopListBean, MyShopHolder> {
        public MyShopAdapter(List<ShopListBean> shopList) {
            super(shopList);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_my_shop;
        }

        @NonNull
        @Override
        protected MyShopHolder createHolder(View view) {
            return new MyShopHolder(view);
        }
    }

    /**
     * An inner, non-static class, so displayData can start activities through MyShopActivity.this.
     */
    class MyShopHolder extends SimpleRecyclerHolder<ShopListBean> {

        private TextView tvTitle, tvName, tvJob, tvCommit;
        private SimpleDraweeView sdvSnap;

        public MyShopHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.shoplist_tv_title);
            sdvSnap = itemView.findViewById(R.id.shoplist_sdv);
            tvName = itemView.findViewById(R.id.shoplist_tv_name);
            tvJob = itemView.findViewById(R.id.shoplist_tv_job);
            tvCommit = itemView.findViewById(R.id.shoplist_tv_commit);
        }

        @Override
        public void displayData(ShopListBean data) {
            // The listener is set again on each bind, so a recycled row opens the staff screen for
            // the item it now shows.
            tvCommit.setOnClickListener((v) -> startActivity(MainShopActivity.createIntent(MyShopActivity.this, data.getStaffId(), data.getJobTitle())));
            tvTitle.setText(data.getShopName());
            tvJob.setText(data.getJobTitle());
            tvName.setText(data.getName());
            // A row without a logo keeps whatever image its recycled view last showed, since the
            // image is only set when a logo exists.
            if (data.getLogo() != null) {
                sdvSnap.setImageURI(Uri.parse(data.getLogo()));
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending shop list request if the screen closes first.
        presenter.unsubscribeTasks();
    }
}
