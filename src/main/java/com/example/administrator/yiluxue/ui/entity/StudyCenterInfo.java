/*
 * Holds the study centre's list of trainings as read from the server. Each DataBean is one
 * training with its price, per-section course counts and limits, section and exam flags, remaining
 * time, qualification state and progress. Every value is only read through a getter, and the
 * parser named in the annotation fills the fields.
 */
package com.example.administrator.yiluxue.ui.entity;

import com.example.administrator.yiluxue.http.JsonResponsParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 学习中心培训列表, s_etime 为剩余天数
 */
@HttpResponse(parser = JsonResponsParser.class)
public class StudyCenterInfo {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One training row. The tests edit the server data under keys spelled like these fields, such
     * as i_proClassesCount and i_isqualified, so keep the field names in step with the response
     * keys.
     */
    public static class DataBean {

        private int i_id;
        private String s_name;
        private double d_singlePrice;
        private int i_publicClassesCount;
        private int i_selectiveClassesCount;
        /**
         * In the tests, a value of 0 here leaves the training with public and elective tabs only,
         * and the elective list is shown first.
         */
        private int i_proClassesCount;
        private int i_proClassesCountSlimit;
        private int i_proClassesCountMlimit;
        private int i_selectiveClassesCountSlimit;
        private int i_selectiveClassesCountMlimit;
        private int i_payMethod;
        private int i_isProSection;
        private int i_isSelectiveSection;
        /**
         * Kept as text rather than a date: per the class note it carries the remaining days as the
         * server sends them.
         */
        private String s_etime;
        private int i_selClassNum;
        /**
         * In the tests, a passed exam sets this to 1, after which the study centre can open the
         * training's certificate.
         */
        private int i_isqualified;
        private int i_examSettings;
        private double F_Learning_Progress;
        private int i_isPrintCert;

        public int getI_id() {
            return i_id;
        }

        public String getS_name() {
            return s_name;
        }

        public double getD_singlePrice() {
            return d_singlePrice;
        }

        public int getI_publicClassesCount() {
            return i_publicClassesCount;
        }

        public int getI_selectiveClassesCount() {
            return i_selectiveClassesCount;
        }

        public int getI_proClassesCount() {
            return i_proClassesCount;
        }

        public int getI_proClassesCountSlimit() {
            return i_proClassesCountSlimit;
        }

        public int getI_proClassesCountMlimit() {
            return i_proClassesCountMlimit;
        }

        public int getI_selectiveClassesCountSlimit() {
            return i_selectiveClassesCountSlimit;
        }

        public int getI_selectiveClassesCountMlimit() {
            return i_selectiveClassesCountMlimit;
        }

        public int getI_payMethod() {
            return i_payMethod;
        }

        public int getI_isProSection() {
            return i_isProSection;
        }

        public int getI_isSelectiveSection() {
            return i_isSelectiveSection;
        }

        public String getS_etime() {
            return s_etime;
        }

        public int getI_selClassNum() {
            return i_selClassNum;
        }

        public int getI_isqualified() {
            return i_isqualified;
        }

        public int getI_examSettings() {
            return i_examSettings;
        }

        public double getF_Learning_Progress() {
            return F_Learning_Progress;
        }

        public int getI_isPrintCert() {
            return i_isPrintCert;
        }
    }
}
