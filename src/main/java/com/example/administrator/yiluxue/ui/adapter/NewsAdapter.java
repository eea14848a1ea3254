/*
 * Fills TwoLineAdapter rows with a news title above its creation time.
 */
package com.example.administrator.yiluxue.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.yiluxue.ui.entity.NewsListInfo;

import java.util.List;

/**
 * 新闻列表
 */
public class NewsAdapter extends TwoLineAdapter<NewsListInfo.DataBean> {

    public NewsAdapter(Context context, List<NewsListInfo.DataBean> mList) {
        super(context, mList);
    }

    @Override
    protected void bind(NewsListInfo.DataBean infoBean, TextView tv_title, TextView tv_info) {
        tv_title.setText(infoBean.getS_title());
        // s_createTime is shown as the raw string, with no date formatting.
        tv_info.setText(infoBean.getS_createTime());
    }
}
