// Stand-in for the immersion status bar library (not served by a registry): only what DrawerFragment calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lets a fragment's content draw under a transparent status bar, giving its title bar view the
 * status bar's height so the content below starts under the bar.
 */
public class ImmersionBar {

    private final Activity activity;
    private View titleBar;
    private boolean transparent;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        transparent = true;
        return this;
    }

    /**
     * Unlike the library, the stub sets no layout flags and replaces the title bar's height
     * instead of adding the bar's.
     */
    public void init() {
        if (transparent) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (titleBar != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            params.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            titleBar.setLayoutParams(params);
        }
    }
}
