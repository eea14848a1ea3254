/*
 * Base for the two-line lists. ArrayAdapter inflates or recycles the platform simple_list_item_2
 * row, and subclasses only supply bind to fill both lines.
 */
package com.example.administrator.yiluxue.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 两行文字的列表, 保留调用方的数据集合, notifyDataSetChanged 后显示其变化
 */
public abstract class TwoLineAdapter<T> extends ArrayAdapter<T> {

    public TwoLineAdapter(Context context, List<T> mList) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, mList);
    }

    protected abstract void bind(T infoBean, TextView tv_title, TextView tv_info);

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        view = super.getView(position, view, viewGroup);
        // super.getView first writes the item's toString into text1, and bind then overwrites it.
        // bind must set both lines every time, or recycled rows keep old text in text2.
        bind(getItem(position), (TextView) view.findViewById(android.R.id.text1),
                (TextView) view.findViewById(android.R.id.text2));
        return view;
    }
}
