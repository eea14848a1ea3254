/*
 * Colours a title bar with btn_blue; the single shared instance keeps no state, so every activity
 * gets the same colour.
 */
package com.example.administrator.yiluxue.utils;

import android.app.Activity;
import android.view.View;

import com.example.administrator.yiluxue.R;

/**
 * 标题栏换肤
 */
public class SkinManager {

    private static final SkinManager instance = new SkinManager();

    public static SkinManager getInstance() {
        return instance;
    }

    public void applyTheme(Activity activity, View titleBar) {
        titleBar.setBackgroundColor(activity.getResources().getColor(R.color.btn_blue));
    }
}
