/*
 * Three notifications that take no arguments, so the implementer must recount the selected hours
 * itself.
 */
package com.example.administrator.yiluxue.callback;

/**
 * 选课列表勾选课程后通知页面重新统计已选课时
 */
public interface CheckCallback {

    void onSelectionCleared();

    /**
     * 选修课 (ctype 3) 勾选变化
     */
    void updateElectiveHours();

    /**
     * 专业课 (ctype 1) 勾选变化
     */
    void updateProfessionalHours();
}
