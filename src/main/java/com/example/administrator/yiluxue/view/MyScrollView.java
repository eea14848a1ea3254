/*
 * Reports on each scroll change whether the view has reached the bottom of its single child.
 */
package com.example.administrator.yiluxue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滑动到底部时通知监听
 */
public class MyScrollView extends ScrollView {

    private OnScrollToBottomListener listener;

    public interface OnScrollToBottomListener {
        void onScrollToBottom(boolean atBottom);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && getChildCount() > 0) {
            // Bottom is reached when the scroll offset plus the visible height covers the child:
            // with a child 2000 tall and a view 800 tall, t = 1200 gives true. Every other scroll
            // reports false.
            listener.onScrollToBottom(t + getHeight() >= getChildAt(0).getHeight());
        }
    }
}
