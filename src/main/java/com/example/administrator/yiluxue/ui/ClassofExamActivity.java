/*
 * Loads the exam paper for the id passed in the intent and adds one TestFragment per question into
 * a single container. When the right title-bar button is tapped, it submits the collected answers.
 * Both requests go through buildParams, so they send the same uid and id. jsonList grows in step
 * with the fragments, one answer object per question index, and it is the list posted on
 * submission.
 */
package com.example.administrator.yiluxue.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiluxue.R;
import com.example.administrator.yiluxue.http.HttpHelper;
import com.example.administrator.yiluxue.ui.entity.ExamResultInfo;
import com.example.administrator.yiluxue.ui.entity.TestListInfo;
import com.example.administrator.yiluxue.ui.entity.TestPutJsonInfo;
import com.example.administrator.yiluxue.ui.fragment.TestFragment;
import com.example.administrator.yiluxue.utils.JsonUtils;
import com.example.administrator.yiluxue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 在线考试: 每道题一个 TestFragment, 作答记录在 jsonList 中, 交卷后显示得分
 */
@ContentView(R.layout.activity_exam)
public class ClassofExamActivity extends BaseActivity2 {

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.txt_right)
    private TextView tv_right;

    /**
     * Read once in initData from the "id" extra; the paper request and the submission both send
     * it.
     */
    private String id;
    /**
     * Index i holds the answer object handed to the fragment for question i. The list stays empty
     * until the paper loads.
     */
    private ArrayList<TestPutJsonInfo> jsonList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    protected void injectViews() {
        x.view().inject(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("在线考试");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("交卷");
        // Must be set before buildParams runs below, because the paper request body includes it.
        id = getIntent().getStringExtra("id");
        new HttpHelper(this).getExamPaper(this, "exam_paper", buildParams(
                "http://api.learning.example/api/Exam/GetExamPaper_APP", null));
    }

    /**
     * Builds a JSON body with uid (empty string when none is stored) and id. jsonList is added
     * only when answers is non-null, so the paper request sends two keys and the submission sends
     * three.
     */
    private RequestParams buildParams(String url, List<TestPutJsonInfo> answers) {
        RequestParams params = new RequestParams(url);
        Map<String, Object> map = new HashMap<>();
        map.put("uid", spUtils.getString("uid", ""));
        map.put("id", id);
        if (answers != null) {
            map.put("jsonList", answers);
        }
        params.setAsJsonContent(true);
        params.setBodyContent(JsonUtils.toJson(map));
        return params;
    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {
        super.onRequestSuccess(tag, obj);
        if (tag.equals("exam_paper")) {
            List<TestListInfo.ListBean> questions = ((TestListInfo) obj).getList();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // All questions go into one transaction that is committed after the loop, so every
            // fragment appears together. An empty paper commits an empty transaction and leaves
            // jsonList empty.
            for (int i = 0; i < questions.size(); i++) {
                TestPutJsonInfo answer = new TestPutJsonInfo();
                // Added before the fragment is built, so the answer's index in jsonList equals the
                // position passed to the fragment.
                jsonList.add(answer);
                Bundle bundle = new Bundle();
                bundle.putSerializable("listbean", questions.get(i));
                bundle.putSerializable("jsonList", answer);
                bundle.putInt("position", i);
                TestFragment fragment = new TestFragment();
                fragment.setArguments(bundle);
                transaction.add(R.id.exam_container, fragment);
            }
            transaction.commit();
        } else if (tag.equals("exam_submit")) {
            // Data is the score as an int; a reply with Data 80 shows 交卷成功，得分：80分.
            ToastUtils.showLong(this, "交卷成功，得分：" + ((ExamResultInfo) obj).getData() + "分");
        }
    }

    @Event(value = {R.id.btn_left, R.id.txt_right})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.txt_right:
                // Sends whatever jsonList holds at that moment, so tapping before the paper
                // arrives submits an empty list.
                new HttpHelper(this).submitExam(this, "exam_submit", buildParams(
                        "http://api.learning.example/api/Exam/SubmitExam_APP", jsonList));
                break;
        }
    }
}
