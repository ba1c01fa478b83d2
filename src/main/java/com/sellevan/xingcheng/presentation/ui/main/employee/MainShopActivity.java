/*
 * Screen for one staff membership, opened with a staff id and a job title in its intent extras.
 * init wires buttons to the bill, withdrawal and settings screens and to two web pages, reusing
 * the same extras. Each onResume asks EmmPresenter for the staff record. showStaffId then stores
 * the rounded balance in the login info and shows the employee number and avatar. Pending requests
 * are cancelled in onDestroy.
 */
package com.sellevan.xingcheng.presentation.ui.main.employee;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.index.ShopGetBean;
import com.sellevan.xingcheng.data.bean.index.ShopListBean;
import com.sellevan.xingcheng.data.bean.index.WithDrawalBean;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;
import com.sellevan.xingcheng.presentation.ui.main.activity.setting.SettingActivity;
import com.sellevan.xingcheng.presentation.ui.main.employee.bill.BillActivity;
import com.sellevan.xingcheng.presentation.ui.main.employee.bill.WithDrawalActivity;
import com.sellevan.xingcheng.presentation.ui.main.webview.SimpleWebViewActivity;
import com.sellevan.xingcheng.util.Arith;
import com.sellevan.xingcheng.util.L;
import com.sellevan.xingcheng.util.LocaleFormats;

import java.util.List;

public class MainShopActivity extends BaseActivity implements EmmUiInterface {
    private AppCompatTextView tvId, tvJob, tvName;
    private SimpleDraweeView sdvSnap;
    private AppCompatButton btnGet, btnWithDrawal;
    private EmmPresenter presenter;

    /**
     * Key "id" holds the staff id and "job" the job title; the activity reads both back by key on
     * every use instead of caching them.
     */
    public static Intent createIntent(Context context, String staff_id, String jobTitle) {
        Intent i = new Intent(context, MainShopActivity.class);
        i.putExtra("id", staff_id);
        i.putExtra("job", jobTitle);
        return i;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_shop;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        requestImmersiveLayoutIfSupported();
        tvId = $(R.id.tv_me_id);
        tvJob = $(R.id.tv_me_role);
        tvName = $(R.id.tv_me_name);
        sdvSnap = $(R.id.my_me_photo);
        btnGet = $(R.id.my_get);
        btnWithDrawal = $(R.id.my_withdrawal);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the balance and avatar refresh after the bill or
        // withdrawal screen closes; presenter must already be set by init, or this call throws.
        presenter.staffId(getIntent().getStringExtra("id"));
    }

    @Override
    protected void init() {
        presenter = new EmmPresenter(this);
        // The bill screen gets both the staff id and the job title, while the withdrawal screen on
        // the next line gets only the id.
        btnGet.setOnClickListener((v) -> startActivity(BillActivity.createIntent(this, getIntent().getStringExtra("id"), getIntent().getStringExtra("job"))));
        btnWithDrawal.setOnClickListener((v) -> startActivity(WithDrawalActivity.createIntent(this, getIntent().getStringExtra("id"))));
        // The name shown is the logged-in user's nickname from local storage, not a field of the
        // staff record.
        tvName.setText(LocalDataManager.getInstance().getLoginInfo().getNickname());
        tvJob.setText(getIntent().getStringExtra("job"));
        $(R.id.iv_me_set).setOnClickListener((v) -> startActivity(SettingActivity.createIntent(this)));
        $(R.id.my_help).setOnClickListener((v) -> startActivity(SimpleWebViewActivity.createIntent(this, "https://points.vendor.example/#/feedback")));
        $(R.id.my_me).setOnClickListener((v) -> startActivity(SimpleWebViewActivity.createIntent(this, "https://points.vendor.example/#/")));
    }


    @Override
    public void showStaffId(ShopGetBean data) {
        if (data.getBalance() != null) {
            // The balance is formatted to a string by formatShopMoney, parsed back to a double and
            // rounded before being stored as the login amount; a formatted string that parseDouble
            // cannot read throws NumberFormatException here.
            LocalDataManager.getInstance().getLoginInfo().setAmount(Arith.round(Double.parseDouble(LocaleFormats.formatShopMoney(data.getBalance()))));
        }
        L.e("显示", LocalDataManager.getInstance().getLoginInfo().toString());
        tvId.setText(data.getEmpno());
        if (data.getAvatar() != null) {
            // With no avatar in the record, the image view is left as it was.
            sdvSnap.setImageURI(Uri.parse(data.getAvatar()));
        }
    }

    /**
     * Left empty because this screen only calls staffId on the presenter.
     */
    @Override
    public void showRes(WithDrawalBean data) {

    }

    @Override
    public void showShopList(List<ShopListBean> listBeanList) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still registered with the presenter once the activity is gone.
        presenter.unsubscribeTasks();
    }
}
