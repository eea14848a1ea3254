/*
 * Shared base for screens that show nothing but a title bar, so subclasses add no code. The title
 * text comes from getTitle(), and the left button closes the screen.
 */
package com.example.administrator.yiluxue.ui;

import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiluxue.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 只有标题栏的页面, 标题取自清单中的 label
 */
@ContentView(R.layout.activity_title)
public abstract class TitleActivity extends BaseActivity2 {

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    protected void injectViews() {
        x.view().inject(this);
    }

    @Override
    protected void initData() {
        // getTitle() returns the activity label, so each subclass is titled by its manifest entry.
        tv_title.setText(getTitle());
    }

    @Event(R.id.btn_left)
    private void onClick(View view) {
        finish();
    }
}
