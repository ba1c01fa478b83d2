/*
 * Renders one bonus record as a row: order number, creation time, payment amount, the payIntegral
 * value and the bonus figures, with every amount passed through LocaleFormats.formatShopMoney.
 */
package com.sellevan.xingcheng.presentation.ui.main.employee.bill;

import android.view.View;
import android.widget.TextView;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.index.BonusListBean;
import com.sellevan.xingcheng.presentation.ui.base.recycler.SimpleRecyclerHolder;
import com.sellevan.xingcheng.util.DateUtilsl;
import com.sellevan.xingcheng.util.LocaleFormats;

class BillHolder extends SimpleRecyclerHolder<BonusListBean> {

    private TextView tvTime;
    private TextView tvNumber;
    private TextView tvPayM;
    private TextView tvPayI;
    private TextView tvTotalGet;
    private TextView tvGet;


    public BillHolder(View itemView) {
        super(itemView);
        // Views are looked up once per holder, so displayData, which runs on every rebind, only
        // sets text.
        tvTime = itemView.findViewById(R.id.item_bill_tv_time);
        tvNumber = itemView.findViewById(R.id.item_bill_tv_number);
        tvPayM = itemView.findViewById(R.id.item_bill_tv_pay_m);
        tvPayI = itemView.findViewById(R.id.item_bill_tv_pay_i);
        tvTotalGet = itemView.findViewById(R.id.item_bill_tv_total_get);
        tvGet = itemView.findViewById(R.id.item_bill_tv_get);


    }

    @Override
    public void displayData(BonusListBean data) {
        tvNumber.setText(data.getOrderNo());
        tvTime.setText(DateUtilsl.getDateToString11(data.getCreateDate()));
        tvPayM.setText("￥"+LocaleFormats.formatShopMoney(data.getPayAmount()));
        // Unlike the money fields, this value gets no ￥ prefix.
        tvPayI.setText(LocaleFormats.formatShopMoney(data.getPayIntegral()));
        tvTotalGet.setText("￥"+LocaleFormats.formatShopMoney(data.getBonusAmount()));
        // Appends the rate as a percentage; e.g. a balance formatted as 12.50 with rate 5 reads
        // ￥12.50(5%).
        tvGet.setText("￥"+LocaleFormats.formatShopMoney(data.getBalance()) + "(" +data.getRate()+"%)");
    }
}
