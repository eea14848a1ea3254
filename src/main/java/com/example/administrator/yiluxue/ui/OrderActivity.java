/*
 * Shows one OrderFragment at a time in order_container and rebuilds it with a type code whenever a
 * tab is tapped. The page opens on all orders.
 */
package com.example.administrator.yiluxue.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiluxue.R;
import com.example.administrator.yiluxue.ui.fragment.OrderFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的订单: 全部, 已付款, 未付款
 */
@ContentView(R.layout.activity_order)
public class OrderActivity extends BaseActivity2 {

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void injectViews() {
        x.view().inject(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("我的订单");
        showOrders("0");
    }

    /**
     * @param type 0 全部 1 已付款 2 未付款
     */
    private void showOrders(String type) {
        // The type travels as a string in the arguments bundle. These are the same codes
        // OrderListAdapter tests, and there only "0" adds a paid/unpaid label.
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        // replace discards the previous tab's fragment, so tapping the current tab again still
        // rebuilds it from scratch.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.order_container, fragment).commit();
    }

    @Event(value = {R.id.btn_left, R.id.tab_all, R.id.tab_paid, R.id.tab_unpaid})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tab_all:
                showOrders("0");
                break;
            case R.id.tab_paid:
                showOrders("1");
                break;
            case R.id.tab_unpaid:
                showOrders("2");
                break;
        }
    }
}
