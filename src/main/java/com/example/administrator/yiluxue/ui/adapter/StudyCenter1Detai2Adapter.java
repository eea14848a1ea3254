/*
 * Binds purchased courses into item_studycener_notbuy1 rows. It hides the row's checkbox and fills
 * the name, class count and progress from each bean.
 */
package com.example.administrator.yiluxue.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.administrator.yiluxue.R;
import com.example.administrator.yiluxue.ui.entity.StudyCenterDetailInfo;

import java.util.List;

/**
 * 学习中心已购课程列表, 显示学习进度
 */
public class StudyCenter1Detai2Adapter extends ArrayAdapter<StudyCenterDetailInfo.DataBean> {

    public StudyCenter1Detai2Adapter(Context context, List<StudyCenterDetailInfo.DataBean> mList) {
        // tv_className is the text view ArrayAdapter writes toString into; getView then overwrites
        // it with the course name.
        super(context, R.layout.item_studycener_notbuy1, R.id.tv_className, mList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        view = super.getView(position, view, viewGroup);
        StudyCenterDetailInfo.DataBean infoBean = getItem(position);
        // Runs on every call, so recycled rows never show the checkbox. A progress of 40 reads
        // 已学40%.
        view.findViewById(R.id.checkbox).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_className)).setText(infoBean.getS_courseName());
        ((TextView) view.findViewById(R.id.tv_classTime)).setText("课时：" + infoBean.getI_classesNum());
        ((TextView) view.findViewById(R.id.study_progress)).setText("已学" + infoBean.getI_progress() + "%");
        return view;
    }
}
