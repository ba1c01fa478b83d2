/*
 * Guide-page adapter that inflates one page per drawable id straight into the container. The start
 * button is wired to the listener on the last page only and hidden on the others.
 */
package com.sellevan.xingcheng.presentation.ui.main.activity.splash;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellevan.xingcheng.R;

import java.util.List;

/**
 * 首次启动的引导页，最后一页显示开始按钮
 */
public class SplashPagerAdapter extends PagerAdapter {

    public interface SplashBtnListener {
        void onStartBtnClicked();
    }

    private final List<Integer> imgIds;
    private final SplashBtnListener listener;

    public SplashPagerAdapter(List<Integer> imgIds, SplashBtnListener listener) {
        this.imgIds = imgIds;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return imgIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_splash_page, container, false);
        ((ImageView) page.findViewById(R.id.splash_page_img)).setImageResource(imgIds.get(position));
        View btnStart = page.findViewById(R.id.splash_page_btn_start);
        // With three ids, only position 2 keeps its button; with a single id, that one page shows
        // it.
        if (position == imgIds.size() - 1) {
            btnStart.setOnClickListener(v -> listener.onStartBtnClicked());
        } else {
            btnStart.setVisibility(View.GONE);
        }
        // The page must be attached here, and destroyItem later removes this same view.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
