/*
 * Shows each answer option as a checkable row whose text and tick are read from the bean every
 * time the row is drawn.
 */
package com.example.administrator.yiluxue.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.example.administrator.yiluxue.ui.entity.TestListInfo;

import java.util.List;

/**
 * 试题选项, 勾选状态来自 AnswerListBean.isCheck()
 */
public class AnswesAdapter extends ArrayAdapter<TestListInfo.ListBean.AnswerListBean> {

    public AnswesAdapter(List<TestListInfo.ListBean.AnswerListBean> mList, Context context) {
        super(context, android.R.layout.simple_list_item_multiple_choice, mList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The platform multiple-choice row is a CheckedTextView, which makes this cast valid.
        // setChecked runs on every call, so recycled rows never keep an old tick.
        CheckedTextView textView = (CheckedTextView) super.getView(position, view, viewGroup);
        TestListInfo.ListBean.AnswerListBean answer = getItem(position);
        textView.setText(answer.getS_answers());
        textView.setChecked(answer.isCheck());
        return textView;
    }
}
