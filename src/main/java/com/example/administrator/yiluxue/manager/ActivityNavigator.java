/*
 * Holds one shared navigator instance that starts activities, optionally with the platform fade
 * transition.
 */
package com.example.administrator.yiluxue.manager;

import android.app.Activity;
import android.content.Intent;

/**
 * 页面跳转
 */
public class ActivityNavigator {

    private static final ActivityNavigator instance = new ActivityNavigator();

    public static ActivityNavigator getInstance() {
        return instance;
    }

    /**
     * @param anim 是否使用切换动画
     */
    public void startActivity(Activity activity, Intent intent, boolean anim) {
        activity.startActivity(intent);
        if (anim) {
            // Must come directly after startActivity to apply to the transition that call started.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
