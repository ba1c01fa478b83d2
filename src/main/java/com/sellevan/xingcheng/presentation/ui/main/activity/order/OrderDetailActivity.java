/*
 * Shows the details of a single order that arrives as a Parcelable extra under the key "data",
 * which is the same key createIntent writes. findViews binds the text views and the avatar image.
 * init reads the order back and fills those views, so it depends on findViews having run first.
 * Money values pass through LocaleFormats.formatShopMoney, the payment code is turned into a
 * display label, and the discounts are joined into one line.
 */
package com.sellevan.xingcheng.presentation.ui.main.activity.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.order.List;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;
import com.sellevan.xingcheng.util.DateUtilsl;
import com.sellevan.xingcheng.util.LocaleFormats;

public class OrderDetailActivity extends BaseActivity {

    /**
     * Use this factory to open the screen; init reads the extra under the same "data" key, so the
     * two must change together.
     */
    public static Intent createIntent(Context context, List data) {
        Intent i = new Intent(context, OrderDetailActivity.class);
        i.putExtra("data", data);
        return i;
    }

    private List data;
    private SimpleDraweeView sdvSnap;
    private AppCompatTextView tvName;
    private AppCompatTextView tvPrice;
    private AppCompatTextView tvId;
    private AppCompatTextView tvBanlancePrice;
    private AppCompatTextView tvGet;
    private AppCompatTextView tvTime;
    private AppCompatTextView tvType;
    private AppCompatTextView tvTypePrice;
    private AppCompatTextView tvDiscount;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {

        requestImmersiveLayoutIfSupported();
        sdvSnap = $(R.id.my_me_photo);
        tvName = $(R.id.order_detail_name);
        tvPrice = $(R.id.order_detail_price);
        tvId = $(R.id.order_detail_id);
        tvBanlancePrice = $(R.id.order_detail_banlance_price);
        tvGet = $(R.id.order_detail_get);
        tvTime = $(R.id.order_detail_time);
        tvType = $(R.id.order_detail_type);
        tvTypePrice = $(R.id.order_detail_type_price);
        tvDiscount = $(R.id.order_detail_discount);
    }

    @Override
    protected void init() {
        // init dereferences data without any check, so the screen must be started with an intent
        // built by createIntent.
        data = getIntent().getParcelableExtra("data");
        // With a null avatar the image view keeps whatever the layout gives it.
        if(data.getAvatar()!=null) {
            sdvSnap.setImageURI(Uri.parse(data.getAvatar()));
        }
        tvName.setText(data.getUserName());
        tvTime.setText(DateUtilsl.getDateToString2(data.getCreateTime()));
        // The code is matched exactly and case-sensitively against six known values; a null or
        // unlisted code leaves tvType with its layout text.
        if(data.getPayType()!=null){
            if(data.getPayType().equals("TTG")){
                tvType.setText("淘淘谷支付");
            }else if(data.getPayType().equals("INTEGRAL")){
                tvType.setText("积分支付");
            }else if(data.getPayType().equals("WECHAT")){
                tvType.setText("微信支付");
            }else if(data.getPayType().equals("ALIPAY")){
                tvType.setText("支付宝支付");
            }else if(data.getPayType().equals("CREDIT_CARD")){
                tvType.setText("信用卡支付");
            }else if(data.getPayType().equals("DEBIT_CARD")){
                tvType.setText("借记卡支付");
            }
        }
        // The total is shown with a leading "+", so a formatted total X is displayed as "+X".
        tvGet.setText("+"+ LocaleFormats.formatShopMoney(data.getTotalAmount()));
        tvId.setText(data.getTradeNo());
        tvPrice.setText(LocaleFormats.formatShopMoney(data.getPrice()));
        // The integral amount is set as it comes, without going through formatShopMoney like the
        // money fields.
        tvBanlancePrice.setText(data.getPayIntegral());
        tvTypePrice.setText(LocaleFormats.formatShopMoney(data.getPayAmount()));
        // Each discount is formatted and followed by a space, and trim removes the last one;
        // discounts "a" and "b" display as "a b". An empty list leaves the layout text.
        if(data.getDiscountList().size()>0){
            StringBuilder discounts = new StringBuilder();
            for (String discount : data.getDiscountList()) {
                discounts.append(LocaleFormats.formatShopMoney(discount)).append(" ");
            }
            tvDiscount.setText(discounts.toString().trim());
        }



    }


}
