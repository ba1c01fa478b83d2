/*
 * Renders one withdrawal record: order number, creation time, requested amount, the amount that
 * arrived with its handling fee, and a status tag image chosen from the numeric state.
 */
package com.sellevan.xingcheng.presentation.ui.main.employee.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.index.WithDrawalBean;
import com.sellevan.xingcheng.presentation.ui.base.recycler.SimpleRecyclerHolder;
import com.sellevan.xingcheng.util.DateUtilsl;
import com.sellevan.xingcheng.util.LocaleFormats;

class GetHolder extends SimpleRecyclerHolder<WithDrawalBean> {
    private TextView tvTime;
    private TextView tvNumber;
    private ImageView ivType;
    private TextView tvTotalGet;
    private TextView tvGet;


    public GetHolder(View itemView) {
        super(itemView);
        // View ids are looked up once here; displayData only writes to them.
        tvTime = itemView.findViewById(R.id.item_bill_tv_get_time);
        tvNumber = itemView.findViewById(R.id.item_bill_tv_get_number);
        ivType = itemView.findViewById(R.id.item_bill_tv_get_type);
        tvTotalGet = itemView.findViewById(R.id.item_bill_tv_commit_num);
        tvGet = itemView.findViewById(R.id.item_bill_tv_get_num);

    }

    @Override
    public void displayData(WithDrawalBean data) {
        tvNumber.setText(data.getOrderNo());
        tvTime.setText(DateUtilsl.getDateToString11(data.getCreateDate()));
        tvTotalGet.setText("￥"+LocaleFormats.formatShopMoney(data.getAmount()));
        // A null fee is shown as a literal 0 instead of being formatted; e.g. an arrive amount
        // formatted as 98.00 with fee 2.00 gives ￥98.00(2.00 followed by the fee label.
        if(data.getHandlingFee()!=null){
            tvGet.setText("￥"+LocaleFormats.formatShopMoney(data.getArriveAmount())+"("+LocaleFormats.formatShopMoney(data.getHandlingFee())+"手续费)");
        }else {
            tvGet.setText("￥"+LocaleFormats.formatShopMoney(data.getArriveAmount())+"(0手续费)");
        }
        // Six states map to tags: 0, 1, 2, 3, -1 and -2. Any other value sets no image, so a
        // recycled row keeps the tag of the record it showed before.
        if(data.getState()==0){
            ivType.setImageResource(R.drawable.tag_not_audit);
        }else if(data.getState()==1){
            ivType.setImageResource(R.drawable.tag_pass);
        }else if(data.getState()==2){
            ivType.setImageResource(R.drawable.tag_review);
        }else if(data.getState()==3){
            ivType.setImageResource(R.drawable.tag_deal);
        }else if(data.getState()==-1){
            ivType.setImageResource(R.drawable.tag_no_pass);
        }else if(data.getState()==-2){
            ivType.setImageResource(R.drawable.tag_fail);
        }

    }
}
