/*
 * Reply entity from requestProfessionalTypes, built after a 200 StatusCode: a flat list of
 * categories, each holding only a numeric id and a name.
 */
package com.example.administrator.yiluxue.ui.entity;

import com.example.administrator.yiluxue.http.JsonResponsParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 专业技术人员分类
 */
@HttpResponse(parser = JsonResponsParser.class)
public class ProfessionalTypeInfo {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int i_id;
        private String s_name;

        public int getI_id() {
            return i_id;
        }

        public String getS_name() {
            return s_name;
        }
    }
}
