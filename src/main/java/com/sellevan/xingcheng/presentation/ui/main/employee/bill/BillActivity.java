/*
 * Shows one employee's bonus and withdrawal summary above two tabbed record lists. createIntent
 * packs the staff id and job into the extras. findViews binds the views and links the tabs to the
 * pager. init fills the pager with a HaveFragment and a GetFragment that receive the same id,
 * shows the logged-in nickname and the job, and asks EmmPresenter for the staff record.
 * showStaffId then fills in the amounts, employee number and avatar.
 */
package com.sellevan.xingcheng.presentation.ui.main.employee.bill;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.index.ShopGetBean;
import com.sellevan.xingcheng.data.bean.index.ShopListBean;
import com.sellevan.xingcheng.data.bean.index.WithDrawalBean;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;
import com.sellevan.xingcheng.presentation.ui.base.adapter.ViewPagerAdapter;
import com.sellevan.xingcheng.presentation.ui.main.employee.EmmPresenter;
import com.sellevan.xingcheng.presentation.ui.main.employee.EmmUiInterface;
import com.sellevan.xingcheng.util.Arith;
import com.sellevan.xingcheng.util.LocaleFormats;

import java.util.List;

public class BillActivity extends BaseActivity implements EmmUiInterface {

    private EmmPresenter presenter;
    private AppCompatTextView tvName;
    private AppCompatTextView tvWithdrawalamount;
    private AppCompatTextView tvBonus;
    private AppCompatTextView tvJob;
    private AppCompatTextView tvBalance;
    private AppCompatTextView tvId;
    private SimpleDraweeView sdvSnap;
    private TabLayout tabLayout;
    private ViewPager viewPager;


    /**
     * The "id" and "job" keys must match the ones init reads; a missing id arrives as null in both
     * fragments and in the presenter call.
     */
    public static Intent createIntent(Context context, String id, String job) {
        Intent intent = new Intent(context, BillActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("job", job);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {
        requestImmersiveLayoutIfSupported();
        presenter = new EmmPresenter(this);
        tvName = $(R.id.bill_tv_name);
        tvWithdrawalamount = $(R.id.bill_tv_withdrawalamount);
        tvBonus = $(R.id.bill_tv_bonus);
        tvJob = $(R.id.bill_tv_job);
        tvBalance = $(R.id.bill_tv_balance);
        tvId = $(R.id.bill_tv_id);
        sdvSnap = $(R.id.bill_sdv);

        tabLayout = $(R.id.tabLayout_bill);
        viewPager = $(R.id.vp_goods_manage);


        // This runs before the pager has an adapter; the tabs are filled when init sets one, since
        // setupWithViewPager keeps listening for adapter changes.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected void init() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Both tabs query by the staff id from the intent: the first lists bonus records, the
        // second withdrawal records.
        adapter.addFrag(HaveFragment.newInstance(getIntent().getStringExtra("id")), "分红明细");
        adapter.addFrag(GetFragment.newInstance(getIntent().getStringExtra("id")), "提现明细");
        viewPager.setAdapter(adapter);

        // The name comes from the locally stored login info, not from the staff record requested
        // below.
        tvName.setText(LocalDataManager.getInstance().getLoginInfo().getNickname());
        tvJob.setText(getIntent().getStringExtra("job"));

        presenter.staffId(getIntent().getStringExtra("id"));
    }

    @Override
    public void showShopList(List<ShopListBean> listBeanList) {
    }

    @Override
    public void showStaffId(ShopGetBean data) {
        // Each amount is formatted, parsed back to a double and rounded by Arith.round. The
        // formatted text must be a plain number for Double.parseDouble, or a NumberFormatException
        // ends this callback before the remaining fields are set.
        tvBonus.setText(Arith.round(Double.parseDouble(LocaleFormats.formatShopMoney(data.getBonusAmount()))));
        tvWithdrawalamount.setText(Arith.round(Double.parseDouble(LocaleFormats.formatShopMoney(data.getWithdrawalAmount()))));
        tvBalance.setText(Arith.round(Double.parseDouble(LocaleFormats.formatShopMoney(data.getBalance()))));
        tvId.setText(data.getEmpno());
        // Without an avatar URL the image view keeps whatever it showed before.
        if (data.getAvatar() != null) {
            sdvSnap.setImageURI(Uri.parse(data.getAvatar()));
        }

    }

    @Override
    public void showRes(WithDrawalBean data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribeTasks();
    }
}
