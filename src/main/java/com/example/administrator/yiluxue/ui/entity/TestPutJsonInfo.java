/*
 * Records one question's answer for handing in: the chosen answer texts, whether they are correct,
 * and the score. The defaults make an untouched question read as an empty answer marked wrong.
 */
package com.example.administrator.yiluxue.ui.entity;

import java.io.Serializable;

/**
 * 交卷时每道题的作答记录, i_iscorrect "1" 答对 "0" 答错
 */
public class TestPutJsonInfo implements Serializable {

    private int score;
    private String s_answers = "";
    private String i_iscorrect = "0";

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getS_answers() {
        return s_answers;
    }

    public void setS_answers(String s_answers) {
        this.s_answers = s_answers;
    }

    public String getI_iscorrect() {
        return i_iscorrect;
    }

    public void setI_iscorrect(String i_iscorrect) {
        this.i_iscorrect = i_iscorrect;
    }
}
