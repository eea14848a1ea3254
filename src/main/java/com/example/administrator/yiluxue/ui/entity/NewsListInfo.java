/*
 * News list reply entity from getNewsList: a page count plus the rows NewsAdapter displays by
 * title and time.
 */
package com.example.administrator.yiluxue.ui.entity;

import com.example.administrator.yiluxue.http.JsonResponsParser;

import java.io.Serializable;
import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 新闻列表
 */
@HttpResponse(parser = JsonResponsParser.class)
public class NewsListInfo {

    private int pagecount;
    private List<DataBean> Data;

    public int getPagecount() {
        return pagecount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Serializable, so a single item can travel in a Bundle or an Intent extra; the outer class is
     * not Serializable.
     */
    public static class DataBean implements Serializable {

        private int i_id;
        private int i_type;
        private String s_title;
        private String s_content;
        private String s_createTime;

        public int getI_id() {
            return i_id;
        }

        public int getI_type() {
            return i_type;
        }

        public String getS_title() {
            return s_title;
        }

        public String getS_content() {
            return s_content;
        }

        public String getS_createTime() {
            return s_createTime;
        }
    }
}
