package com.example.administrator.yiluxue.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.example.administrator.yiluxue.ui.entity.TestListInfo;

import java.util.List;

/**
 * 试题选项, 勾选状态来自 AnswerListBean.isCheck()
 */
public class AnswesAdapter extends BaseAdapter {

    private List<TestListInfo.ListBean.AnswerListBean> mList;
    private LayoutInflater mInflater;

    public AnswesAdapter(List<TestListInfo.ListBean.AnswerListBean> mList, Context context) {
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(android.R.layout.simple_list_item_multiple_choice, null);
        }
        TestListInfo.ListBean.AnswerListBean answer = mList.get(position);
        CheckedTextView textView = (CheckedTextView) view;
        textView.setText(answer.getS_answers());
        textView.setChecked(answer.isCheck());
        return view;
    }
}
