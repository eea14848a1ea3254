/*
 * Reply entity for the course-selection list, built by JsonResponsParser after a 200 StatusCode: a
 * page count plus one DataBean per course.
 */
package com.example.administrator.yiluxue.ui.entity;

import com.example.administrator.yiluxue.http.JsonResponsParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 选课中心课程列表, i_ctype 1 专业课 2 公需课 3 选修课
 */
@HttpResponse(parser = JsonResponsParser.class)
public class CheckClassListInfo {

    private int pagecount;
    private List<DataBean> Data;

    public int getPagecount() {
        return pagecount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * check is the only field with a setter, so it is the one value callers change on a parsed
     * course; every other field is only read.
     */
    public static class DataBean {

        private int i_id;
        private int i_cid;
        /**
         * Takes the values 1, 2 or 3 listed in the class comment. CheckCallback has separate
         * methods for types 1 and 3.
         */
        private int i_ctype;
        private double d_price;
        private int i_classesNum;
        private String s_courseName;
        private boolean check;

        public int getI_id() {
            return i_id;
        }

        public int getI_cid() {
            return i_cid;
        }

        public int getI_ctype() {
            return i_ctype;
        }

        public double getD_price() {
            return d_price;
        }

        public int getI_classesNum() {
            return i_classesNum;
        }

        public String getS_courseName() {
            return s_courseName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
