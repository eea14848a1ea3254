/*
 * Submission reply; ClassofExamActivity casts to it for the exam_submit tag and shows Data.
 */
package com.example.administrator.yiluxue.ui.entity;

import com.example.administrator.yiluxue.http.JsonResponsParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * 交卷结果, Data 为得分
 */
@HttpResponse(parser = JsonResponsParser.class)
public class ExamResultInfo {

    private int Data;

    public int getData() {
        return Data;
    }
}
