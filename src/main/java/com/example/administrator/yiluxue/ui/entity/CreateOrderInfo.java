/*
 * Reply entity for both createOrder and balancePayOrder, built by JsonResponsParser only after a
 * 200 StatusCode.
 */
package com.example.administrator.yiluxue.ui.entity;

import com.example.administrator.yiluxue.http.JsonResponsParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * 创建订单, Data 为订单号
 */
@HttpResponse(parser = JsonResponsParser.class)
public class CreateOrderInfo {

    private String Data;

    public String getData() {
        return Data;
    }
}
