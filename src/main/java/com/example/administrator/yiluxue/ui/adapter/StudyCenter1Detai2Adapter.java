package com.example.administrator.yiluxue.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.yiluxue.R;
import com.example.administrator.yiluxue.ui.entity.StudyCenterDetailInfo;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 学习中心已购课程列表, 显示学习进度
 */
public class StudyCenter1Detai2Adapter extends BaseAdapter {

    private List<StudyCenterDetailInfo.DataBean> mList;
    private LayoutInflater mInflater;

    public StudyCenter1Detai2Adapter(Context context, List<StudyCenterDetailInfo.DataBean> mList) {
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
        StudyCenterDetailInfo.DataBean infoBean = mList.get(position);
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_studycener_notbuy1, null);
            holder = new ViewHolder();
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.checkBox.setVisibility(View.GONE);
        holder.tv_className.setText(infoBean.getS_courseName());
        holder.tv_classTime.setText("课时：" + infoBean.getI_classesNum());
        holder.study_progress.setText("已学" + infoBean.getI_progress() + "%");
        return view;
    }

    class ViewHolder {

        @ViewInject(R.id.checkbox)
        private CheckBox checkBox;
        @ViewInject(R.id.tv_className)
        private TextView tv_className;
        @ViewInject(R.id.tv_classTime)
        private TextView tv_classTime;
        @ViewInject(R.id.study_progress)
        private TextView study_progress;
    }
}
