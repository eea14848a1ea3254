/*
 * Lists the user's trainings and sends each row to one of two detail screens, depending on whether
 * any class has been chosen. The adapter is bound to trainList once in initData. Every later load
 * refills that same list in place, so the ListView follows the data without a new adapter. Loading
 * runs in onResume rather than initData, so returning from a detail screen refreshes the rows.
 */
package com.example.administrator.yiluxue.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yiluxue.R;
import com.example.administrator.yiluxue.http.HttpHelper;
import com.example.administrator.yiluxue.ui.adapter.StudyCenterAdapter;
import com.example.administrator.yiluxue.ui.entity.StudyCenterInfo;
import com.example.administrator.yiluxue.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 学习中心: 用户的培训列表, 未选课进入选课中心, 已选课进入学习页面
 */
@ContentView(R.layout.activity_study_center)
public class StudyCenterActivity extends BaseActivity2 {

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.list_study_center)
    private ListView mListView;

    /**
     * Shared with the adapter, so the position from an item click indexes this list directly.
     */
    private ArrayList<StudyCenterInfo.DataBean> trainList = new ArrayList<>();
    private StudyCenterAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_center;
    }

    @Override
    protected void injectViews() {
        x.view().inject(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("学习中心");
        adapter = new StudyCenterAdapter(this, trainList);
        mListView.setAdapter(adapter);
    }

    /**
     * 每次回到页面都重新加载, 显示选课后的状态
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after the first onCreate, so this request covers the initial
        // load too.
        RequestParams params = new RequestParams(
                "http://api.learning.example/api/UserTrain/GetUserTrainList_APP");
        Map<String, Object> map = new HashMap<>();
        // A missing uid is sent as an empty string rather than left out.
        map.put("uid", spUtils.getString("uid", ""));
        params.setAsJsonContent(true);
        params.setBodyContent(JsonUtils.toJson(map));
        new HttpHelper(this).getStudyCenterList(this, "list_train", params);
    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {
        super.onRequestSuccess(tag, obj);
        // Only one request tag is issued here, so every success is treated as the training list.
        // Clearing first keeps repeated resumes from stacking duplicate rows.
        trainList.clear();
        trainList.addAll(((StudyCenterInfo) obj).getData());
        adapter.notifyDataSetChanged();
    }

    @Event(value = R.id.list_study_center, type = AdapterView.OnItemClickListener.class)
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StudyCenterInfo.DataBean bean = trainList.get(position);
        Intent intent = new Intent();
        // i_id becomes a string extra; for example, 12 becomes "12".
        intent.putExtra("tid", bean.getI_id() + "");
        // A selected-class count of 0 opens the first detail screen with the whole row serialized
        // to JSON. Any other count opens the second screen with only tid.
        if (bean.getI_selClassNum() == 0) { // 未选课
            intent.setClass(this, StudyCenterDetails1Activity.class);
            intent.putExtra("StudyCenterDataBean", JsonUtils.toJson(bean));
        } else {
            intent.setClass(this, StudyCenterDetails2Activity.class);
        }
        activityNavigator.startActivity(this, intent, true);
    }

    @Event(R.id.btn_left)
    private void onClick(View view) {
        finish();
    }
}
