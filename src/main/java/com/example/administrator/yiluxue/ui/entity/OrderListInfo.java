/*
 * Order list reply from getOrderList, holding a total page count and the rows OrderListAdapter
 * renders.
 */
package com.example.administrator.yiluxue.ui.entity;

import com.example.administrator.yiluxue.http.JsonResponsParser;

import java.io.Serializable;
import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 订单列表, i_status 1 已付款 0 未付款
 */
@HttpResponse(parser = JsonResponsParser.class)
public class OrderListInfo {

    /**
     * Named TotalPage here, unlike pagecount in the other list replies.
     */
    private int TotalPage;
    private List<DataBean> Data;

    public int getTotalPage() {
        return TotalPage;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Serializable, so an order can be put into a Bundle or an Intent extra.
     */
    public static class DataBean implements Serializable {

        private int i_id;
        private String s_orderCode;
        private String s_trainName;
        private double d_total;
        /**
         * OrderListAdapter treats 1 as paid and any other value as unpaid.
         */
        private int i_status;
        private String s_createTime;

        public int getI_id() {
            return i_id;
        }

        public String getS_orderCode() {
            return s_orderCode;
        }

        public String getS_trainName() {
            return s_trainName;
        }

        public double getD_total() {
            return d_total;
        }

        public int getI_status() {
            return i_status;
        }

        public String getS_createTime() {
            return s_createTime;
        }
    }
}
