/*
 * Holds one page of a bought training's course list as read from the server: the page count and a
 * list of course rows, each with its id, type, name, class count and progress. None of the private
 * fields has a setter, so only the parser named in the annotation fills them.
 */
package com.example.administrator.yiluxue.ui.entity;

import com.example.administrator.yiluxue.http.JsonResponsParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 已购课程学习列表
 */
@HttpResponse(parser = JsonResponsParser.class)
public class StudyCenterDetailInfo {

    private int pagecount;
    private List<DataBean> Data;

    public int getPagecount() {
        return pagecount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int i_id;
        private int i_ctype;
        private String s_courseName;
        private int i_classesNum;
        private int i_progress;

        public int getI_id() {
            return i_id;
        }

        public int getI_ctype() {
            return i_ctype;
        }

        public String getS_courseName() {
            return s_courseName;
        }

        public int getI_classesNum() {
            return i_classesNum;
        }

        public int getI_progress() {
            return i_progress;
        }
    }
}
