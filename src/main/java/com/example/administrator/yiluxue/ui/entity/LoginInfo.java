/*
 * Holds a single response made of a status code, info text and one DataBean record, not a list of
 * them. The xUtils @HttpResponse annotation names JsonResponsParser as the parser the library uses
 * to build instances of this type. The nested DataBean carries a flat set of int, String and
 * Object fields, each exposed through a getter and setter that store and return values without
 * checks, plus a toString for debugging. Fields typed as Object can hold a value of any type, so
 * readers must test and cast them before use.
 */
package com.example.administrator.yiluxue.ui.entity;

import com.example.administrator.yiluxue.http.JsonResponsParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * xUtils reads this annotation from the request's result type, so every response declared as
 * LoginInfo goes through JsonResponsParser.
 */
@HttpResponse(parser = JsonResponsParser.class)
public class LoginInfo {

    /**
     * A single object rather than a list; it stays null until setData runs, so a chain such as
     * getData().getI_id() throws NullPointerException on an unfilled instance.
     */
    private DataBean Data;
    private String Info;
    /**
     * Defaults to 0 when never set, which a caller comparing against a success code must not take
     * for a real status.
     */
    private int StatusCode;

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

    /**
     * The record carried in Data; static, so it can be built on its own without a LoginInfo around
     * it.
     */
    public static class DataBean {

        /**
         * Declared int, so only whole numbers fit; it reads 0 until set.
         */
        private int d_balance;
        private int i_areaCode;
        private int i_cityCode;
        private int i_gender;
        private int i_id;
        private int i_majorId;
        private int i_provinceCode;
        private int i_state;
        private int i_unitsid;
        /**
         * Declared Object, not String, so the stored value keeps whatever runtime type it was
         * given; callers must use instanceof or String.valueOf before treating it as text.
         */
        private Object s_APPCode;
        private Object s_QQCode;
        private Object s_WeChatCode;
        private String s_areaName;
        private String s_cityName;
        private String s_createTime;
        /**
         * Also typed Object, and its getter and setter sit next to those of s_errText, ahead of
         * the other accessors.
         */
        private Object s_customerno;
        private Object s_email;
        private String s_headpic;
        private String s_idnumber;
        /**
         * Object-typed like the other fields of this kind; toString prints these without quotes,
         * so a String and a number held here look alike in the output.
         */
        private Object s_isqualified;
        private String s_learningsite;
        private String s_loginpwd;
        private String s_majorName;
        private Object s_majorgrade;
        private String s_mobile;
        private String s_provinceName;
        private String s_realname;
        private Object s_studentno;
        private Object s_unitsName;

        /**
         * Declared apart from the other fields after a blank line; its getter and setter come
         * first in the class.
         */
        private String s_errText;

        /**
         * Returns the stored reference with no default, so it is null unless setS_errText was
         * called.
         */
        public String getS_errText() {
            return s_errText;
        }

        public void setS_errText(String s_errText) {
            this.s_errText = s_errText;
        }

        public Object getS_customerno() {
            return s_customerno;
        }

        /**
         * Accepts any Object, including null, and stores it as is; nothing checks its type on the
         * way in or out.
         */
        public void setS_customerno(Object s_customerno) {
            this.s_customerno = s_customerno;
        }

        public int getD_balance() {
            return d_balance;
        }

        public void setD_balance(int d_balance) {
            this.d_balance = d_balance;
        }

        public int getI_areaCode() {
            return i_areaCode;
        }

        public void setI_areaCode(int i_areaCode) {
            this.i_areaCode = i_areaCode;
        }

        public int getI_cityCode() {
            return i_cityCode;
        }

        public void setI_cityCode(int i_cityCode) {
            this.i_cityCode = i_cityCode;
        }

        /**
         * A raw int with no range check, so any value given to the setter comes back unchanged
         * from this getter.
         */
        public int getI_gender() {
            return i_gender;
        }

        public void setI_gender(int i_gender) {
            this.i_gender = i_gender;
        }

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

        public int getI_provinceCode() {
            return i_provinceCode;
        }

        public void setI_provinceCode(int i_provinceCode) {
            this.i_provinceCode = i_provinceCode;
        }

        /**
         * Read as a plain int; nothing in this class limits or maps its values.
         */
        public int getI_state() {
            return i_state;
        }

        public void setI_state(int i_state) {
            this.i_state = i_state;
        }

        public int getI_unitsid() {
            return i_unitsid;
        }

        public void setI_unitsid(int i_unitsid) {
            this.i_unitsid = i_unitsid;
        }

        /**
         * Returns Object, so the call site decides how to interpret the value; casting it to
         * String throws ClassCastException if a non-String was stored.
         */
        public Object getS_APPCode() {
            return s_APPCode;
        }

        public void setS_APPCode(Object s_APPCode) {
            this.s_APPCode = s_APPCode;
        }

        public Object getS_QQCode() {
            return s_QQCode;
        }

        public void setS_QQCode(Object s_QQCode) {
            this.s_QQCode = s_QQCode;
        }

        public Object getS_WeChatCode() {
            return s_WeChatCode;
        }

        public void setS_WeChatCode(Object s_WeChatCode) {
            this.s_WeChatCode = s_WeChatCode;
        }

        public String getS_areaName() {
            return s_areaName;
        }

        public void setS_areaName(String s_areaName) {
            this.s_areaName = s_areaName;
        }

        public String getS_cityName() {
            return s_cityName;
        }

        public void setS_cityName(String s_cityName) {
            this.s_cityName = s_cityName;
        }

        public String getS_createTime() {
            return s_createTime;
        }

        public void setS_createTime(String s_createTime) {
            this.s_createTime = s_createTime;
        }

        public Object getS_email() {
            return s_email;
        }

        public void setS_email(Object s_email) {
            this.s_email = s_email;
        }

        /**
         * Returns the stored String unchanged, null when never set.
         */
        public String getS_headpic() {
            return s_headpic;
        }

        public void setS_headpic(String s_headpic) {
            this.s_headpic = s_headpic;
        }

        public String getS_idnumber() {
            return s_idnumber;
        }

        public void setS_idnumber(String s_idnumber) {
            this.s_idnumber = s_idnumber;
        }

        public Object getS_isqualified() {
            return s_isqualified;
        }

        public void setS_isqualified(Object s_isqualified) {
            this.s_isqualified = s_isqualified;
        }

        public String getS_learningsite() {
            return s_learningsite;
        }

        public void setS_learningsite(String s_learningsite) {
            this.s_learningsite = s_learningsite;
        }

        public String getS_loginpwd() {
            return s_loginpwd;
        }

        public void setS_loginpwd(String s_loginpwd) {
            this.s_loginpwd = s_loginpwd;
        }

        public String getS_majorName() {
            return s_majorName;
        }

        public void setS_majorName(String s_majorName) {
            this.s_majorName = s_majorName;
        }

        /**
         * Object-typed, so the same instanceof or cast handling applies as for the other Object
         * fields.
         */
        public Object getS_majorgrade() {
            return s_majorgrade;
        }

        public void setS_majorgrade(Object s_majorgrade) {
            this.s_majorgrade = s_majorgrade;
        }

        public String getS_mobile() {
            return s_mobile;
        }

        public void setS_mobile(String s_mobile) {
            this.s_mobile = s_mobile;
        }

        public String getS_provinceName() {
            return s_provinceName;
        }

        public void setS_provinceName(String s_provinceName) {
            this.s_provinceName = s_provinceName;
        }

        public String getS_realname() {
            return s_realname;
        }

        public void setS_realname(String s_realname) {
            this.s_realname = s_realname;
        }

        /**
         * Returns whatever Object was stored, which may be null.
         */
        public Object getS_studentno() {
            return s_studentno;
        }

        public void setS_studentno(Object s_studentno) {
            this.s_studentno = s_studentno;
        }

        public Object getS_unitsName() {
            return s_unitsName;
        }

        public void setS_unitsName(Object s_unitsName) {
            this.s_unitsName = s_unitsName;
        }

        /**
         * String fields print inside single quotes and int and Object fields print bare, so
         * s_mobile set to null shows as s_mobile='null' and s_email set to null shows as
         * s_email=null; s_customerno and s_errText are the only fields left out, so their values
         * never appear in this output.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "d_balance=" + d_balance +
                    ", i_areaCode=" + i_areaCode +
                    ", i_cityCode=" + i_cityCode +
                    ", i_gender=" + i_gender +
                    ", i_id=" + i_id +
                    ", i_majorId=" + i_majorId +
                    ", i_provinceCode=" + i_provinceCode +
                    ", i_state=" + i_state +
                    ", i_unitsid=" + i_unitsid +
                    ", s_APPCode=" + s_APPCode +
                    ", s_QQCode=" + s_QQCode +
                    ", s_WeChatCode=" + s_WeChatCode +
                    ", s_areaName='" + s_areaName + '\'' +
                    ", s_cityName='" + s_cityName + '\'' +
                    ", s_createTime='" + s_createTime + '\'' +
                    ", s_email=" + s_email +
                    ", s_headpic='" + s_headpic + '\'' +
                    ", s_idnumber='" + s_idnumber + '\'' +
                    ", s_isqualified=" + s_isqualified +
                    ", s_learningsite='" + s_learningsite + '\'' +
                    ", s_loginpwd='" + s_loginpwd + '\'' +
                    ", s_majorName='" + s_majorName + '\'' +
                    ", s_majorgrade=" + s_majorgrade +
                    ", s_mobile='" + s_mobile + '\'' +
                    ", s_provinceName='" + s_provinceName + '\'' +
                    ", s_realname='" + s_realname + '\'' +
                    ", s_studentno=" + s_studentno +
                    ", s_unitsName=" + s_unitsName +
                    '}';
        }
    }
}
