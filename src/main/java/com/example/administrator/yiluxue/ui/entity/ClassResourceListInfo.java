/*
 * Holds one list response: a status code, info text, two page and record count integers, and a
 * list of DataBean items, each a flat set of int and String fields. The xUtils @HttpResponse
 * annotation names JsonResponsParser as the parser the library uses to build this type from a
 * response, so instances are normally filled through that parser and not by hand. Callers read the
 * top-level status and counts, then walk getData. Every accessor is a plain field read or write
 * with no validation, so whatever is set is returned unchanged.
 */
package com.example.administrator.yiluxue.ui.entity;

import com.example.administrator.yiluxue.http.JsonResponsParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * xUtils reads this annotation from the result type of a request, so changing the parser class
 * here changes how every response typed as ClassResourceListInfo is built.
 */
@HttpResponse(parser = JsonResponsParser.class)
public class ClassResourceListInfo {

    private String Info;
    /**
     * An int, so it reads 0 on an instance that was never filled; a check against a success code
     * sees 0 rather than an error.
     */
    private int StatusCode;
    /**
     * Set independently of Data, so nothing here keeps pagecount, recount and the size of Data in
     * agreement; read each one on its own.
     */
    private int pagecount;
    private int recount;
    /**
     * Null until setData runs, so callers must check for null before iterating, whatever the count
     * fields say.
     */
    private List<DataBean> Data;

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public int getPagecount() {
        return pagecount;
    }

    public void setPagecount(int pagecount) {
        this.pagecount = pagecount;
    }

    public int getRecount() {
        return recount;
    }

    public void setRecount(int recount) {
        this.recount = recount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object's Data.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One element of Data; static, so it can be created without an enclosing ClassResourceListInfo
     * instance.
     */
    public static class DataBean {

        /**
         * Declared int, so it can hold only whole numbers, and it reads 0 until set.
         */
        private int d_price;
        private int i_SalesNum;
        private int i_collectionCount;
        private int i_expertId;
        private int i_id;
        /**
         * A plain int with no range check, so any value passed to the setter is stored and
         * returned as is.
         */
        private int i_isBuy;
        private int i_timelength;
        private String s_courseName;
        private String s_description;
        private String s_edescription;
        private String s_expertName;
        private String s_phoneImg;
        private String s_secondTypeName;

        public int getD_price() {
            return d_price;
        }

        public void setD_price(int d_price) {
            this.d_price = d_price;
        }

        public int getI_SalesNum() {
            return i_SalesNum;
        }

        public void setI_SalesNum(int i_SalesNum) {
            this.i_SalesNum = i_SalesNum;
        }

        public int getI_collectionCount() {
            return i_collectionCount;
        }

        public void setI_collectionCount(int i_collectionCount) {
            this.i_collectionCount = i_collectionCount;
        }

        public int getI_expertId() {
            return i_expertId;
        }

        public void setI_expertId(int i_expertId) {
            this.i_expertId = i_expertId;
        }

        public int getI_id() {
            return i_id;
        }

        public void setI_id(int i_id) {
            this.i_id = i_id;
        }

        public int getI_isBuy() {
            return i_isBuy;
        }

        public void setI_isBuy(int i_isBuy) {
            this.i_isBuy = i_isBuy;
        }

        public int getI_timelength() {
            return i_timelength;
        }

        public void setI_timelength(int i_timelength) {
            this.i_timelength = i_timelength;
        }

        public String getS_courseName() {
            return s_courseName;
        }

        public void setS_courseName(String s_courseName) {
            this.s_courseName = s_courseName;
        }

        public String getS_description() {
            return s_description;
        }

        public void setS_description(String s_description) {
            this.s_description = s_description;
        }

        public String getS_edescription() {
            return s_edescription;
        }

        public void setS_edescription(String s_edescription) {
            this.s_edescription = s_edescription;
        }

        public String getS_expertName() {
            return s_expertName;
        }

        public void setS_expertName(String s_expertName) {
            this.s_expertName = s_expertName;
        }

        public String getS_phoneImg() {
            return s_phoneImg;
        }

        public void setS_phoneImg(String s_phoneImg) {
            this.s_phoneImg = s_phoneImg;
        }

        public String getS_secondTypeName() {
            return s_secondTypeName;
        }

        public void setS_secondTypeName(String s_secondTypeName) {
            this.s_secondTypeName = s_secondTypeName;
        }

        /**
         * Prints int fields bare and String fields inside single quotes, so a null name prints as
         * s_courseName='null' while an empty one prints as s_courseName=''; all thirteen fields
         * appear in declaration order.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "d_price=" + d_price +
                    ", i_SalesNum=" + i_SalesNum +
                    ", i_collectionCount=" + i_collectionCount +
                    ", i_expertId=" + i_expertId +
                    ", i_id=" + i_id +
                    ", i_isBuy=" + i_isBuy +
                    ", i_timelength=" + i_timelength +
                    ", s_courseName='" + s_courseName + '\'' +
                    ", s_description='" + s_description + '\'' +
                    ", s_edescription='" + s_edescription + '\'' +
                    ", s_expertName='" + s_expertName + '\'' +
                    ", s_phoneImg='" + s_phoneImg + '\'' +
                    ", s_secondTypeName='" + s_secondTypeName + '\'' +
                    '}';
        }
    }
}
