/*
 * A shop list screen whose layout is activity_msg. findViews fetches the RecyclerView and init
 * gives it a LinearLayoutManager. MyShopAdapter inflates fragment_my_shop for every item and wraps
 * it in a MyShopHolder, whose displayData binds nothing from the Rows item.
 */
package com.sellevan.xingcheng.presentation.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellevan.xingcheng.R;
import com.sellevan.xingcheng.data.bean.index.Rows;
import com.sellevan.xingcheng.presentation.ui.base.BaseActivity;
import com.sellevan.xingcheng.presentation.ui.base.recycler.SimpleRecyclerAdapter;
import com.sellevan.xingcheng.presentation.ui.base.recycler.SimpleRecyclerHolder;

import java.util.List;

public class MyShopActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private MyShopAdapter adapter;

    public static Intent createIntent(Context context){
        return new Intent(context, MyShopActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {
        // The $ helper from BaseActivity finds main_container; findViews must run before init,
        // which uses this field.
        recyclerView = $(R.id.main_container);
    }

    @Override
    protected void init() {
        // LinearLayoutManager's default orientation is vertical, so the rows stack top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * As a non-static inner class, each holder keeps a reference to the enclosing activity.
     */
    class MyShopHolder extends SimpleRecyclerHolder<Rows> {


        private TextView tvTitle;
        private TextView tvType;
        private TextView tvPrice;
        private ImageView ivSnap;

        public MyShopHolder(View mItemView) {
            super(mItemView);
        }

        @Override
        public void displayData(Rows data) {
        }
    }

    public class MyShopAdapter extends SimpleRecyclerAdapter<Rows, MyShopHolder> {
        public MyShopAdapter(List<Rows> houseSourceItems) {
            super(houseSourceItems);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            // viewType is ignored, so every row uses the same item layout.
            return R.layout.fragment_my_shop;
        }

        @Override
        @NonNull
        protected MyShopHolder createHolder(View view) {
            return new MyShopHolder(view);
        }
    }
}
