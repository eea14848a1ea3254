/*
 * Fills TwoLineAdapter rows with the course name on the first line and the expert and price on the
 * second.
 */
package com.example.administrator.yiluxue.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.yiluxue.ui.entity.ClassResourceListInfo;

import java.util.List;

/**
 * 课程列表
 */
public class ClassResourceListAdapter extends TwoLineAdapter<ClassResourceListInfo.DataBean> {

    public ClassResourceListAdapter(Context context, List<ClassResourceListInfo.DataBean> mList) {
        super(context, mList);
    }

    @Override
    protected void bind(ClassResourceListInfo.DataBean infoBean, TextView tv_title, TextView tv_info) {
        tv_title.setText(infoBean.getS_courseName());
        // The price is a double, so expert X with price 120 shows X  ￥120.0.
        tv_info.setText(infoBean.getS_expertName() + "  ￥" + infoBean.getD_price());
    }
}
