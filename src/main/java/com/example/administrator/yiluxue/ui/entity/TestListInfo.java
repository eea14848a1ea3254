/*
 * Holds an exam paper as read from the server: a list of questions, each with its title, score,
 * type and answer options. ListBean and AnswerListBean are Serializable, so a question and its
 * options can be passed inside a Bundle or Intent.
 */
package com.example.administrator.yiluxue.ui.entity;

import com.example.administrator.yiluxue.http.JsonResponsParser;

import java.io.Serializable;
import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 试卷, i_type 1 单选 2 多选 3 判断
 */
@HttpResponse(parser = JsonResponsParser.class)
public class TestListInfo {

    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public static class ListBean implements Serializable {

        private int i_id;
        private String s_title;
        /**
         * A whole-number score despite the prefix; in the tests the three questions score 40, 30
         * and 30.
         */
        private int d_score;
        private int i_type;
        private List<AnswerListBean> AnswerList;

        public int getI_id() {
            return i_id;
        }

        public String getS_title() {
            return s_title;
        }

        public int getD_score() {
            return d_score;
        }

        public int getI_type() {
            return i_type;
        }

        public List<AnswerListBean> getAnswerList() {
            return AnswerList;
        }

        public static class AnswerListBean implements Serializable {

            private int i_id;
            private String s_answers;
            /**
             * Marks a correct option; in the tests a multiple-choice answer counts as right only
             * when every such option and no other is chosen.
             */
            private int i_iscorrect;
            /**
             * Selection state held on the client next to the server values; it starts false and
             * changes only through setCheck.
             */
            private boolean check;

            public int getI_id() {
                return i_id;
            }

            public String getS_answers() {
                return s_answers;
            }

            public int getI_iscorrect() {
                return i_iscorrect;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
