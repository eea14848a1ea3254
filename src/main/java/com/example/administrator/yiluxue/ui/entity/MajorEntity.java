/*
 * Holds a response with a status code, info text and a list of DataBean records. The xUtils
 * @HttpResponse annotation names JsonResponsParser as the parser that builds instances from a
 * response. Each DataBean has int, String and Object fields with getters and setters that store
 * and return values without checks. Fields typed as Object may hold a value of any type and need a
 * check before a cast.
 */
package com.example.administrator.yiluxue.ui.entity;

import com.example.administrator.yiluxue.http.JsonResponsParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * xUtils reads this annotation from the result type, so every request typed as MajorEntity goes
 * through JsonResponsParser.
 */
@HttpResponse(parser = JsonResponsParser.class)
public class MajorEntity {

    /**
     * Reads 0 on an instance that was never filled.
     */
    private int StatusCode;
    private String Info;
    /**
     * Null until setData runs; getData hands back this same list, not a copy, so changes made
     * through it affect this object.
     */
    private List<DataBean> Data;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One list element; static, so it can be created independently of MajorEntity.
     */
    public static class DataBean {

        /**
         * i_id and i_majorId are separate int fields with no link enforced between them; each
         * reads 0 until set.
         */
        private int i_id;
        private int i_majorId;
        private String s_majorName;
        /**
         * Only s_majorName among the text-named fields is a String; this and the other five Object
         * fields keep any runtime type, so a cast to String can throw ClassCastException.
         */
        private Object s_description;
        private Object s_categoryName;
        private int i_manageId;
        private int i_state;
        private Object s_createTime;
        private int i_createId;
        private Object s_createName;
        private Object s_lastUpdataTime;
        private Object s_lastUpdataName;

        public int getI_id() {
            return i_id;
        }

        public void setI_id(int i_id) {
            this.i_id = i_id;
        }

        public int getI_majorId() {
            return i_majorId;
        }

        public void setI_majorId(int i_majorId) {
            this.i_majorId = i_majorId;
        }

        public String getS_majorName() {
            return s_majorName;
        }

        public void setS_majorName(String s_majorName) {
            this.s_majorName = s_majorName;
        }

        public Object getS_description() {
            return s_description;
        }

        public void setS_description(Object s_description) {
            this.s_description = s_description;
        }

        public Object getS_categoryName() {
            return s_categoryName;
        }

        public void setS_categoryName(Object s_categoryName) {
            this.s_categoryName = s_categoryName;
        }

        public int getI_manageId() {
            return i_manageId;
        }

        public void setI_manageId(int i_manageId) {
            this.i_manageId = i_manageId;
        }

        public int getI_state() {
            return i_state;
        }

        public void setI_state(int i_state) {
            this.i_state = i_state;
        }

        public Object getS_createTime() {
            return s_createTime;
        }

        public void setS_createTime(Object s_createTime) {
            this.s_createTime = s_createTime;
        }

        public int getI_createId() {
            return i_createId;
        }

        public void setI_createId(int i_createId) {
            this.i_createId = i_createId;
        }

        public Object getS_createName() {
            return s_createName;
        }

        public void setS_createName(Object s_createName) {
            this.s_createName = s_createName;
        }

        public Object getS_lastUpdataTime() {
            return s_lastUpdataTime;
        }

        public void setS_lastUpdataTime(Object s_lastUpdataTime) {
            this.s_lastUpdataTime = s_lastUpdataTime;
        }

        public Object getS_lastUpdataName() {
            return s_lastUpdataName;
        }

        public void setS_lastUpdataName(Object s_lastUpdataName) {
            this.s_lastUpdataName = s_lastUpdataName;
        }

        /**
         * Lists all twelve fields in declaration order; only s_majorName is wrapped in single
         * quotes, so a null name prints as s_majorName='null' while a null Object field such as
         * s_createTime prints as s_createTime=null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "i_id=" + i_id +
                    ", i_majorId=" + i_majorId +
                    ", s_majorName='" + s_majorName + '\'' +
                    ", s_description=" + s_description +
                    ", s_categoryName=" + s_categoryName +
                    ", i_manageId=" + i_manageId +
                    ", i_state=" + i_state +
                    ", s_createTime=" + s_createTime +
                    ", i_createId=" + i_createId +
                    ", s_createName=" + s_createName +
                    ", s_lastUpdataTime=" + s_lastUpdataTime +
                    ", s_lastUpdataName=" + s_lastUpdataName +
                    '}';
        }
    }
}
