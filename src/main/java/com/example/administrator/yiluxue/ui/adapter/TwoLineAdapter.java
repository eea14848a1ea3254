package com.example.administrator.yiluxue.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 两行文字的列表, 保留调用方的数据集合, notifyDataSetChanged 后显示其变化
 */
public abstract class TwoLineAdapter<T> extends BaseAdapter {

    private List<T> mList;
    private LayoutInflater mInflater;

    public TwoLineAdapter(Context context, List<T> mList) {
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
    }

    protected abstract void bind(T infoBean, TextView tv_title, TextView tv_info);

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
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(android.R.layout.simple_list_item_2, null);
            holder = new ViewHolder();
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        bind(mList.get(position), holder.tv_title, holder.tv_info);
        return view;
    }

    class ViewHolder {

        @ViewInject(android.R.id.text1)
        private TextView tv_title;
        @ViewInject(android.R.id.text2)
        private TextView tv_info;
    }
}
