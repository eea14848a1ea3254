/*
 * Hosts a drawer and one main content area. The drawer fragment is added once. The course or news
 * fragment is swapped into the main container as tabs are tapped. The study tab is the exception:
 * it opens StudyCenterActivity as a new screen, so the title and the main container keep their
 * current content.
 */
package com.example.administrator.yiluxue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiluxue.R;
import com.example.administrator.yiluxue.ui.fragment.DrawerFragment;
import com.example.administrator.yiluxue.ui.fragment.NewFragement;
import com.example.administrator.yiluxue.ui.fragment.ProfessionalFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 首页: 侧滑菜单, 课程, 新闻, 学习中心
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity2 {

    @ViewInject(R.id.drawer_layout)
    private DrawerLayout drawerLayout;

    @ViewInject(R.id.btn_left)
    private TextView btn_left;

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void injectViews() {
        x.view().inject(this);
    }

    @Override
    protected void initData() {
        btn_left.setText("我的");
        tv_title.setText("课程");
        // The drawer fragment goes in with add, once, while tab content below uses replace through
        // showFragment.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.drawer_container, new DrawerFragment()).commit();
        showFragment(new ProfessionalFragment());
    }

    /**
     * replace removes whatever fragment is in main_container. Only one tab's content exists at a
     * time, and switching tabs always builds a fresh instance.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment).commit();
    }

    @Event(value = {R.id.btn_left, R.id.tab_course, R.id.tab_news, R.id.tab_study})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // START rather than LEFT, so the drawer opens from the leading edge in
                // right-to-left layouts too.
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.tab_course:
                tv_title.setText("课程");
                showFragment(new ProfessionalFragment());
                break;
            case R.id.tab_news:
                tv_title.setText("新闻");
                // The filter value reaches the fragment only through its arguments bundle.
                NewFragement newFragement = new NewFragement();
                Bundle bundle = new Bundle();
                bundle.putString("filter", "");
                newFragement.setArguments(bundle);
                showFragment(newFragement);
                break;
            case R.id.tab_study:
                // Uses the fade transition; the title stays as it is because this page remains
                // underneath.
                activityNavigator.startActivity(this, new Intent(this, StudyCenterActivity.class), true);
                break;
        }
    }
}
