/*
 * Base for the app's fragments. activityNavigator is the shared singleton, isVisibleToUser starts
 * true, onVisible is an empty hook for loading data, and the request callbacks only log, so
 * subclasses override them to handle results.
 */
package com.example.administrator.yiluxue.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.example.administrator.yiluxue.http.HttpHelper;
import com.example.administrator.yiluxue.manager.ActivityNavigator;
import com.example.administrator.yiluxue.utils.LogUtils;
import com.example.administrator.yiluxue.utils.PreferenceUtils;

public class BaseFragment extends Fragment implements HttpHelper.OnRequestListener {

    protected PreferenceUtils preferences;
    protected ActivityNavigator activityNavigator = ActivityNavigator.getInstance();
    protected boolean isVisibleToUser = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here because a Context first arrives on attach; preferences is null before this.
        preferences = PreferenceUtils.getInstance(context);
    }

    /**
     * 页面显示时调用, 子类在此加载数据
     */
    protected void onVisible() {
    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {
        LogUtils.debug(tag + " 请求成功");
    }

    @Override
    public void onRequestFailed(String tag, Object obj) {
        LogUtils.e(tag + " 请求失败 : " + obj);
    }
}
