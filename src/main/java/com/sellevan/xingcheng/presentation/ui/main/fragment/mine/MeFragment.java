/*
 * Profile tab: it fills the name, role and id from the cached login info straight away, then asks
 * MePresenter for the user's info and overwrites the name and avatar when showMeData is called
 * back. Taps on the settings icon open the settings screen, and taps on the help and profile
 * entries open web pages in SimpleWebViewActivity. The presenter's subscriptions are released in
 * onDestroy.
 */
package com.sellevan.xingcheng.presentation.ui.main.fragment.mine;

import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.index.UserInfo;
import com.sellevan.xingcheng.data.bean.sharedpreference.LocalDataManager;
import com.sellevan.xingcheng.presentation.ui.base.BaseFragment;
import com.sellevan.xingcheng.presentation.ui.main.activity.setting.SettingActivity;
import com.sellevan.xingcheng.presentation.ui.main.webview.SimpleWebViewActivity;

//我的
public class MeFragment extends BaseFragment implements MeUiInterface {
    private MePresenter presenter;
    private AppCompatTextView tvName;
    private AppCompatTextView tvRole;
    private AppCompatTextView tvId;
    private SimpleDraweeView sdvSnap;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_house;
    }

    @Override
    protected void initViews(View view) {
        presenter = new MePresenter(this);
        // The request is fired before the views below are looked up; its result is delivered on
        // the main thread through observeOn, so it arrives after this method has returned and the
        // fields are already set.
        presenter.info(LocalDataManager.getInstance().getLoginInfo().getUserId());

        $(view, R.id.iv_me_set).setOnClickListener(v -> {
            startActivity(SettingActivity.createIntent(mContext));
        });
        tvName = $(view, R.id.tv_me_name);
        tvRole = $(view, R.id.tv_me_role);
        tvId = $(view, R.id.tv_me_id);
        sdvSnap = $(view, R.id.my_me_photo);
        tvId.setText(LocalDataManager.getInstance().getLoginInfo().getUserId());
        tvRole.setText(LocalDataManager.getInstance().getLoginInfo().getRole());
        tvName.setText(LocalDataManager.getInstance().getLoginInfo().getNickname());
        $(view, R.id.my_help).setOnClickListener(v -> {
            startActivity(SimpleWebViewActivity.createIntent(mContext, "https://app.example/#/feedback"));
        });
        $(view, R.id.my_me).setOnClickListener(v -> {
            startActivity(SimpleWebViewActivity.createIntent(mContext, "https://app.example/#/"));
        });
    }

    @Override
    public void showMeData(UserInfo data) {
        tvName.setText(data.getName());
        // Without a logo the avatar view keeps whatever it showed before, while the name is always
        // replaced by the value from the server.
        if (null!=data.getLogo()){
            sdvSnap.setImageURI(Uri.parse(data.getLogo()));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribeTasks();
    }
}
