/*
 * Withdrawal screen: it shows the available balance cached in the login info, checks the typed
 * amount and sends an application through EmmPresenter with the id passed in the launch intent.
 * When the presenter reports success through showRes, the returned amount is taken off the cached
 * balance and the label is rebuilt, so the local balance stays in step without fetching the login
 * info again. The other EmmUiInterface callbacks are left empty here.
 */
package com.sellevan.xingcheng.presentation.ui.main.employee.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.widget.TextView;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.index.ShopGetBean;
import com.sellevan.xingcheng.data.bean.index.ShopListBean;
import com.sellevan.xingcheng.data.bean.index.WithDrawalBean;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;
import com.sellevan.xingcheng.presentation.ui.main.employee.EmmPresenter;
import com.sellevan.xingcheng.presentation.ui.main.employee.EmmUiInterface;
import com.sellevan.xingcheng.util.Arith;
import com.sellevan.xingcheng.util.LocaleFormats;

import java.util.List;

public class WithDrawalActivity extends BaseActivity implements EmmUiInterface {
    private EmmPresenter presenter;
    private AppCompatTextView tvCommit;
    private TextInputEditText editText;
    private TextView tvHave;

    /**
     * Builds the launch intent; the id extra is read back unchanged each time an application is
     * submitted.
     */
    public static Intent createIntent(Context context, String id) {
        Intent i = new Intent(context, WithDrawalActivity.class);
        i.putExtra("id", id);
        return i;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_drawal;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {
        tvCommit = $(R.id.tv_withdrawal_commit);
        editText = $(R.id.et_withdrawal_text);
        tvHave = $(R.id.tv_have);
    }

    @Override
    protected void init() {
        presenter = new EmmPresenter(this);
        tvHave.setText("当前账户可用余额" + LocalDataManager.getInstance().getLoginInfo().getAmount() + "元");
        tvCommit.setOnClickListener(view -> {
            // Rejects an empty field or a whole number below 50, so 49 is refused and 50 is sent;
            // the text passes through LocaleFormats.formatShopMoneyUp before it reaches the
            // presenter.
            if (TextUtils.isEmpty(editText.getText().toString()) || Integer.parseInt(editText.getText().toString()) < 50) {
                toastShort("请填写正确金额");
            } else {
                presenter.presentApplication(getIntent().getStringExtra("id"), LocaleFormats.formatShopMoneyUp(editText.getText().toString()));
            }
        });
    }

    @Override
    public void showShopList(List<ShopListBean> listBeanList) {

    }

    @Override
    public void showStaffId(ShopGetBean data) {

    }

    @Override
    public void showRes(WithDrawalBean data) {
        toastShort("提交成功");
        // The cached balance is reduced by the amount the response carries, not by the typed text;
        // the label below is then rebuilt from the updated cache.
        LocalDataManager.getInstance().getLoginInfo().setAmount(LocaleFormats.subtract(LocalDataManager.getInstance().getLoginInfo().getAmount(), Arith.round(Double.parseDouble(LocaleFormats.formatShopMoney(data.getAmount())))));
        tvHave.setText("当前账户可用余额" + LocalDataManager.getInstance().getLoginInfo().getAmount() + "元");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribeTasks();
    }
}
