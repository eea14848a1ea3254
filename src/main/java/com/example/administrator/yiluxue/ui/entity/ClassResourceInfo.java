/*
 * Holds the parsed result of a request for one course. It carries a single DataBean with the
 * course's price, counts and text fields, plus a list of ListBean entries, each with ids, a class
 * name, a video path and timing numbers. Through @HttpResponse, xUtils builds it with
 * JsonResponsParser when a request's result type is ClassResourceInfo. DataBean implements
 * Serializable so it can travel in an Intent or Bundle extra, and its toString prints all sixteen
 * of its fields.
 */
package com.example.administrator.yiluxue.ui.entity;

import com.example.administrator.yiluxue.http.JsonResponsParser;

import java.io.Serializable;
import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponsParser.class)
public class ClassResourceInfo {

    /**
     * Data and List start null and the ints start at 0, so a response lacking either part leaves
     * its getter returning null.
     */
    private DataBean Data;
    private String Info;
    private int StatusCode;
    /**
     * The field is named List like the java.util type. Java keeps field and type names apart, so
     * List<ListBean> still names the type while getList returns the field.
     */
    private List<ListBean> List;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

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

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Serializable lets a whole DataBean be put into an Intent or Bundle, and every field is a
     * primitive or String, so all of them serialize.
     */
    public static class DataBean implements Serializable {

        private int d_price;
        private int i_SalesNum;
        private int i_classesNum;
        private int i_collectionCount;
        private int i_expertId;
        private int i_id;
        private int i_incenter;
        /**
         * i_isBuy, i_isCollection and i_incenter are plain ints; nothing in this class limits them
         * to 0 or 1.
         */
        private int i_isBuy;
        private int i_isCollection;
        private int i_timelength;
        private String s_courseName;
        private String s_description;
        private String s_edescription;
        private String s_expertName;
        private String s_phoneImg;
        private String s_secondTypeName;

        @Override
        public String toString() {
            // Covers all sixteen fields in declaration order, with strings in single quotes, so a
            // null string prints as 'null' inside quotes. A new field has to be added here to
            // appear.
            return "DataBean{" +
                    "d_price=" + d_price +
                    ", i_SalesNum=" + i_SalesNum +
                    ", i_classesNum=" + i_classesNum +
                    ", i_collectionCount=" + i_collectionCount +
                    ", i_expertId=" + i_expertId +
                    ", i_id=" + i_id +
                    ", i_incenter=" + i_incenter +
                    ", i_isBuy=" + i_isBuy +
                    ", i_isCollection=" + i_isCollection +
                    ", i_timelength=" + i_timelength +
                    ", s_courseName='" + s_courseName + '\'' +
                    ", s_description='" + s_description + '\'' +
                    ", s_edescription='" + s_edescription + '\'' +
                    ", s_expertName='" + s_expertName + '\'' +
                    ", s_phoneImg='" + s_phoneImg + '\'' +
                    ", s_secondTypeName='" + s_secondTypeName + '\'' +
                    '}';
        }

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

        public int getI_classesNum() {
            return i_classesNum;
        }

        public void setI_classesNum(int i_classesNum) {
            this.i_classesNum = i_classesNum;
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

        public int getI_incenter() {
            return i_incenter;
        }

        public void setI_incenter(int i_incenter) {
            this.i_incenter = i_incenter;
        }

        public int getI_isBuy() {
            return i_isBuy;
        }

        public void setI_isBuy(int i_isBuy) {
            this.i_isBuy = i_isBuy;
        }

        public int getI_isCollection() {
            return i_isCollection;
        }

        public void setI_isCollection(int i_isCollection) {
            this.i_isCollection = i_isCollection;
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
    }

    /**
     * Unlike DataBean, ListBean doesn't implement Serializable, so it can't be put into an Intent
     * as a Serializable extra as it stands.
     */
    public static class ListBean {

        private int i_id;
        private int i_clrId;
        private int i_numbers;
        private int i_isfirst;
        /**
         * i_lasttime and i_timelength are ints with no unit stated here; the class stores them as
         * given.
         */
        private int i_lasttime;
        private int i_timelength;
        private int i_courseId;
        private String s_className;
        /**
         * s_pic and s_size are typed Object, so they hold whatever value the parser produces, and
         * callers must check the runtime type before casting.
         */
        private Object s_pic;
        private String s_videoPath;
        private Object s_size;

        public int getI_clrId() {
            return i_clrId;
        }

        public void setI_clrId(int i_clrId) {
            this.i_clrId = i_clrId;
        }

        /**
         * i_courseId in a list entry and i_id in DataBean are separate fields; nothing here checks
         * that they match.
         */
        public int getI_courseId() {
            return i_courseId;
        }

        public void setI_courseId(int i_courseId) {
            this.i_courseId = i_courseId;
        }

        public int getI_id() {
            return i_id;
        }

        public void setI_id(int i_id) {
            this.i_id = i_id;
        }

        /**
         * i_isfirst is an int, not a boolean, so callers compare it to a number.
         */
        public int getI_isfirst() {
            return i_isfirst;
        }

        public void setI_isfirst(int i_isfirst) {
            this.i_isfirst = i_isfirst;
        }

        public int getI_lasttime() {
            return i_lasttime;
        }

        public void setI_lasttime(int i_lasttime) {
            this.i_lasttime = i_lasttime;
        }

        public int getI_numbers() {
            return i_numbers;
        }

        public void setI_numbers(int i_numbers) {
            this.i_numbers = i_numbers;
        }

        public int getI_timelength() {
            return i_timelength;
        }

        public void setI_timelength(int i_timelength) {
            this.i_timelength = i_timelength;
        }




        /**
         * The s_author field is declared below its accessors. Java field order doesn't affect
         * access, and the field is null until set.
         */
        public String getS_author() {
            return s_author;
        }

        public void setS_author(String s_author) {
            this.s_author = s_author;
        }

        private String s_author;

        public String getS_className() {
            return s_className;
        }

        public void setS_className(String s_className) {
            this.s_className = s_className;
        }

        public Object getS_pic() {
            return s_pic;
        }

        public void setS_pic(Object s_pic) {
            this.s_pic = s_pic;
        }

        public Object getS_size() {
            return s_size;
        }

        public void setS_size(Object s_size) {
            this.s_size = s_size;
        }

        /**
         * The video path is stored as a plain string without checks.
         */
        public String getS_videoPath() {
            return s_videoPath;
        }

        public void setS_videoPath(String s_videoPath) {
            this.s_videoPath = s_videoPath;
        }
    }
}
