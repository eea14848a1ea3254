/*
 * Fills TwoLineAdapter rows with the order code and training name on the first line, then the
 * total and the time. The type code fixed at construction decides whether a payment label is
 * added.
 */
package com.example.administrator.yiluxue.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.yiluxue.ui.entity.OrderListInfo;

import java.util.List;

/**
 * 订单列表, type 0 全部 1 已付款 2 未付款
 */
public class OrderListAdapter extends TwoLineAdapter<OrderListInfo.DataBean> {

    private String type;

    public OrderListAdapter(Context context, List<OrderListInfo.DataBean> mList, String type) {
        super(context, mList);
        this.type = type;
    }

    @Override
    protected void bind(OrderListInfo.DataBean infoBean, TextView tv_title, TextView tv_info) {
        tv_title.setText("订单号：" + infoBean.getS_orderCode() + "  " + infoBean.getS_trainName());
        String info = "￥" + infoBean.getD_total() + "  " + infoBean.getS_createTime();
        // Any i_status other than 1 reads as unpaid. For example, total 99.5 with status 0 under
        // type "0" shows ￥99.5, the time, then 未付款.
        if (type.equals("0")) { // 全部订单显示付款状态
            info += infoBean.getI_status() == 1 ? "  已付款" : "  未付款";
        }
        tv_info.setText(info);
    }
}
