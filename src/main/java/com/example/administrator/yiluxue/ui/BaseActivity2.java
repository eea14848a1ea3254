/*
 * Base class for the app's activities. onCreate fills the shared preferences and navigator fields,
 * then calls the subclass hooks in a fixed order. The class is also the HttpHelper listener, so
 * subclasses pass this to every request.
 */
package com.example.administrator.yiluxue.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.example.administrator.yiluxue.http.HttpHelper;
import com.example.administrator.yiluxue.manager.ActivityNavigator;
import com.example.administrator.yiluxue.utils.LogUtils;
import com.example.administrator.yiluxue.utils.PreferenceUtils;
import com.example.administrator.yiluxue.utils.ToastUtils;

/**
 * 页面基类: 注入布局和控件, 设置标题栏主题, 再加载数据
 */
public abstract class BaseActivity2 extends FragmentActivity implements HttpHelper.OnRequestListener {

    protected PreferenceUtils spUtils;
    protected ActivityNavigator activityNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUtils = PreferenceUtils.getInstance(this);
        activityNavigator = ActivityNavigator.getInstance();
        // Views must be injected before initTheme and initData, because subclasses set text on
        // injected views in those hooks.
        injectViews();
        initTheme();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void injectViews();

    protected void initTheme() {
    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {
        LogUtils.debug(tag + " 请求成功");
    }

    @Override
    public void onRequestFailed(String tag, Object obj) {
        // Shows the message from HttpHelper.onError, often the server's Info text, to the user.
        // Subclasses that don't override this method get that behaviour by default.
        ToastUtils.showShort(this, String.valueOf(obj));
    }
}
