/*
 * Shows the courses a user is studying for one job direction. It loads pages from the server and
 * sorts each course by ctype into professional, required and elective lists, each with its own
 * section and adapter; a section is hidden while its list is empty. Tapping a course opens the
 * resource screen with the course id and the settings received in the intent, and a return with
 * result code 8 reloads from page 1. Scrolling to the bottom requests the next page until
 * pageCount is reached, and later pages are appended.
 */
package com.example.administrator.yiluxue.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.yiluxue.R;
import com.example.administrator.yiluxue.utils.ToastUtils;
import com.example.administrator.yiluxue.utils.SkinManager;
import com.example.administrator.yiluxue.utils.JsonUtils;
import com.example.administrator.yiluxue.utils.LogUtils;
import com.example.administrator.yiluxue.http.HttpHelper;
import com.example.administrator.yiluxue.ui.adapter.StudyCenter1Detai2Adapter;
import com.example.administrator.yiluxue.ui.entity.StudyCenterDetailInfo;
import com.example.administrator.yiluxue.view.MyListView;
import com.example.administrator.yiluxue.view.MyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import org.xutils.http.RequestParams;

/**
 * 学习中心
 */
@ContentView(R.layout.activity_studydetail1)
public class StudyCenterDetails2Activity extends
        BaseActivity2 implements MyScrollView.OnScrollToBottomListener {

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.welcome_layout)
    private LinearLayout welcome_layout;

    @ViewInject(R.id.tv_welcome)
    private TextView tv_welcome;

    /**
     * 必修课列表
     */
    @ViewInject(R.id.class_muststudy_list)
    private MyListView mMustStudyList;

    /**
     * 必修课布局
     */
    @ViewInject(R.id.layout_must)
    private LinearLayout mMustLayout;

    /**
     * 自选课列表
     */
    @ViewInject(R.id.class_couldstudy_list)
    private MyListView mCouldStudyList;

    /**
     * 自选课布局
     */
    @ViewInject(R.id.layout_select)
    private LinearLayout mSelectLayout;

    /**
     * 专业课布局
     */
    @ViewInject(R.id.layout_professional)
    private LinearLayout mProfessional;

    /**
     * 专业课列表
     */
    @ViewInject(R.id.class_professionalstudy_list)
    private MyListView mProfessionalStudyList;

    @ViewInject(R.id.include_studydetail1_view)
    private LinearLayout includeView;

    @ViewInject(R.id.my_scorllView)
    private MyScrollView mScrollView;

    private StudyCenter1Detai2Adapter mustAdapter;
    private StudyCenter1Detai2Adapter couldAdapter;
    private StudyCenter1Detai2Adapter professionalAdapter;

    /**
     * All three lists fill from the same paged request. They are cleared together only when a
     * reply arrives while pageIndex is 1.
     */
    private ArrayList<StudyCenterDetailInfo.DataBean>
            mustList;
    private ArrayList<StudyCenterDetailInfo.DataBean>
            professionalList;
    private ArrayList<StudyCenterDetailInfo.DataBean>
            couldList;

    /**
     * pageCount starts at 1, so a scroll before the first reply sees page 1 of 1 and only shows
     * the end-of-data toast.
     */
    private int pageIndex = 1;// 默认第一页
    private int pageCount = 1;// 初始化
    private String tid;
    /**
     * These three values are read from the intent and forwarded unchanged to the course screen.
     */
    private String selIsHanging;
    private String setHangningTime;
    private String selIsCheat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_studydetail1;
    }

    @Override
    protected void initData() {
        mScrollView.setOnScrollToBottomListener(this);
        tv_title.setText("学习中心");// 设置标题

        Intent intent = getIntent();
        // Missing extras leave these fields null.
        tid = intent.getStringExtra("tid");// 工种
        selIsHanging = intent.getStringExtra("selIsHanging");
        setHangningTime = intent.getStringExtra("setHangningTime");
        selIsCheat = intent.getStringExtra("selIsCheat");

        mustList = new ArrayList<>();
        professionalList = new ArrayList<>();
        couldList = new ArrayList<>();

        loadCourseList(); // 加载学习列表
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 加载学习中心课程列表
     */
    private void loadCourseList() {

        RequestParams params = new RequestParams(
                "http://api.learning.example/api/UserTrainCourse/GetUserLearningCourseList_APP");

        Map<String, Object> map = new HashMap<>();
        map.put("tid", tid); // 工种方向id
        map.put("uid", spUtils.getString("uid", ""));
        // Unlike the selection screen, no pagesize is sent, only the page index.
        map.put("pageindex", pageIndex); // 页码

        String json = JsonUtils.toJson(map);
        params.setAsJsonContent(true);
        params.setBodyContent(json);

        LogUtils.info("****学习中心 课程列表params**" + params + " , json : " +
                   json);

        // The reply arrives in onRequestSuccess under the tag list_checkClass2.
        new HttpHelper(this).getLearningCourseList(this, "list_checkClass2", params);

    }

    @Override
    protected void injectViews() {
        x.view().inject(this);
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        SkinManager.getInstance().applyTheme(this, includeView);
    }

    @Event(value = {R.id.btn_left, R.id.img_guanbi})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_guanbi:
                // Hides the welcome banner for the rest of this screen's life; nothing shown here
                // makes it visible again.
                welcome_layout.setVisibility(View.GONE);
                break;
            case R.id.btn_left:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 详情
     */
    @Event(value = {R.id.class_muststudy_list, R.id.class_couldstudy_list,
            R.id.class_professionalstudy_list},
       type = AdapterView.OnItemClickListener.class)
    private void onItemClick(AdapterView<?> adapterView, View view,
                             int position, long id) {
        Intent intent = new Intent(this, ClassResourceActivity.class);
        String courseId = "";
        // position indexes the list behind the clicked view, which is the same list its adapter
        // was built on.
        switch (adapterView.getId()) {
            case R.id.class_muststudy_list:
                courseId = String.valueOf(mustList.get(position).getI_id());
                break;
            case R.id.class_couldstudy_list:
                courseId = String.valueOf(couldList.get(position).getI_id());
                break;
            case R.id.class_professionalstudy_list:
                courseId = String.valueOf(professionalList.get(position)
                                                          .getI_id());
                break;
        }
        // The course id is sent as a string and stays empty only if the view id matches none of
        // the cases.
        intent.putExtra("id", courseId); // 课程id
        intent.putExtra("tid", tid); // 工种id
        intent.putExtra("selIsHanging", selIsHanging);
        intent.putExtra("setHangningTime", setHangningTime); // 挂机时长
        intent.putExtra("selIsCheat", selIsCheat); // 是否防作弊
        // Request code 110 pairs with the check in onActivityResult.
        startActivityForResult(intent, 110);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8 from that screen triggers a reload. Resetting pageIndex to 1 makes
        // the reply clear all three lists first, so progress is shown fresh.
        if (resultCode == 8 && requestCode == 110) { // 重新刷新页面
            LogUtils.debug("上一个页面销毁，重新获取数据显示进度");
            pageIndex = 1;
            loadCourseList();
        }
    }

    /**
     * 学习列表
     */
    @Override
    public void onRequestSuccess(String tag, Object obj) {
        super.onRequestSuccess(tag, obj);
        // The clearing runs before the tag check, so any reply received while pageIndex is 1
        // empties the lists.
        if (pageIndex == 1) { // 第一页重新加载, 之后的页追加
            mustList.clear();
            couldList.clear();
            professionalList.clear();
        }

        StudyCenterDetailInfo detailInfo = (StudyCenterDetailInfo) obj;
        List<StudyCenterDetailInfo.DataBean> list =
                detailInfo.getData();

        if (tag.equals("list_checkClass2")) {
            // 分页新数据
            pageCount = detailInfo.getPagecount();
            for (StudyCenterDetailInfo.DataBean bean : list) {
                // ctype 1, 2 and 3 choose the list, and a course with any other value is dropped.
                if (bean.getI_ctype() == 1) { // 专业课
                    professionalList.add(bean);
                } else if (bean.getI_ctype() == 2) { // 必修课
                    mustList.add(bean);
                } else if (bean.getI_ctype() == 3) { // 选修课
                    couldList.add(bean);
                }

            }
            if (mustList.size() == 0) {
                mMustLayout.setVisibility(View.GONE);
            } else {
                mMustLayout.setVisibility(View.VISIBLE);
                // Each adapter is created once around its list. Later pages add to the same list
                // object, and setAdapter is called again on every reply.
                if (mustAdapter == null) {
                    mustAdapter = new StudyCenter1Detai2Adapter(this,
                            mustList);
                }
                mMustStudyList.setAdapter(mustAdapter);
            }
            if (couldList.size() == 0) {
                mSelectLayout.setVisibility(View.GONE);
            } else {
                mSelectLayout.setVisibility(View.VISIBLE);
                if (couldAdapter == null) {
                    couldAdapter = new StudyCenter1Detai2Adapter(this,
                            couldList);
                }
                mCouldStudyList.setAdapter(couldAdapter);
            }
            if (professionalList.size() == 0) {
                mProfessional.setVisibility(View.GONE);

            } else {
                mProfessional.setVisibility(View.VISIBLE);
                if (professionalAdapter == null) {
                    professionalAdapter =
                            new StudyCenter1Detai2Adapter(this,
                                    professionalList);
                }
                mProfessionalStudyList.setAdapter(professionalAdapter);
            }
        }
    }

    /**
     * 滚动监听实现上拉追加数据--判断当前是否是ListView最后一个条目可见
     */
    @Override
    public void onScrollToBottom(boolean atBottom) {
        if (atBottom) {
            // Only the last visible row of the professional list is checked, so paging depends on
            // that list reaching its end.
            int position = mProfessionalStudyList.getLastVisiblePosition();
            if (position == mProfessionalStudyList.getCount() - 1) {
                // With pageCount 2, page 1 requests page 2, and page 2 then shows the toast.
                if (pageIndex <= pageCount) {// 当前页数小于或等于总页数执行操作
                    if (pageIndex == pageCount) {
                        ToastUtils.showShort(this, "没有更多数据");
                    } else {
                        pageIndex++; // 页数加1
                        loadCourseList();// 重新请求数据
                    }
                }

            }
        }

    }
}
