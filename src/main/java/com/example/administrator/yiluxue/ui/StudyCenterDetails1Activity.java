/*
 * Runs the course-selection screen for one job direction (tid). It reads the package terms passed
 * in the intent and shows only the tabs whose course count is non-zero. It then loads one page of
 * courses per request for the active courseType. Replies arrive in onRequestSuccess, keyed by tag,
 * which merges each page into one of three lists and rebuilds the single shared list adapter. The
 * adapter calls updateElectiveHours and updateProfessionalHours as items are checked; submitOrder
 * checks those totals against the limits, builds the course JSON and creates the order, which is
 * then paid from balance when the total is zero or sent to the payment screen.
 */
package com.example.administrator.yiluxue.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.yiluxue.R;
import com.example.administrator.yiluxue.callback.CheckCallback;
import com.example.administrator.yiluxue.utils.ToastUtils;
import com.example.administrator.yiluxue.utils.SkinManager;
import com.example.administrator.yiluxue.utils.JsonUtils;
import com.example.administrator.yiluxue.utils.LogUtils;
import com.example.administrator.yiluxue.http.HttpHelper;
import com.example.administrator.yiluxue.ui.adapter.StudyCenter1DetailAdapter;
import com.example.administrator.yiluxue.ui.entity.CheckClassListInfo;
import com.example.administrator.yiluxue.ui.entity.CreateOrderInfo;
import com.example.administrator.yiluxue.ui.entity.StudyCenterInfo;
import com.example.administrator.yiluxue.view.MyListView;
import com.example.administrator.yiluxue.view.MyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import org.xutils.http.RequestParams;

/**
 * 选课中心列表页面
 * 1 专业课/选修课/公需课其中有一个为0时，对应的tab不显示 需要判断显示
 * 2 滑动设置监听
 */
@ContentView(R.layout.activity_select_studydetail1)
public class StudyCenterDetails1Activity extends BaseActivity2 implements CheckCallback,
                                                                          MyScrollView.OnScrollToBottomListener {

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.txt_right)
    private TextView tv_right;

    @ViewInject(R.id.my_scorllView)
    private MyScrollView mScrollView;

    @ViewInject(R.id.include_select_studydetail1_view)
    private LinearLayout includeView;

    @ViewInject(R.id.select_tv)
    private TextView selectTv; // 顶部总计显示

    @ViewInject(R.id.select_publicClass_tv)
    private TextView gxClassTabTv; // 顶部公需课标签

    @ViewInject(R.id.select_xuanClass_tv)
    private TextView xxClassTabTv; // 顶部选修课标签

    @ViewInject(R.id.select_zClass_tv)
    private TextView zyClassTabTv; // 顶部专业课标签

    @ViewInject(R.id.select_professionalstudy_list)
    private MyListView mProfessionalStudyList; // 专业课程列表

    /**
     * Page currently requested. It starts at 1, is advanced by onScrollToBottom and is reset by
     * tab clicks, and it is compared with pageCount to stop paging.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * Total pages reported by the last list reply. It stays 0 until the first reply arrives, so
     * onScrollToBottom does nothing before then.
     */
    private int pageCount = 0;
    /**
     * Also decides which list a list reply is merged into in onRequestSuccess, so it must still
     * hold the requested type when the reply arrives.
     */
    private int courseType = 1; // 1 专业课 , 2 公需课 , 3 选修课
    private int publicClassesCount; // 公需课课时数
    /**
     * Recomputed in onRequestSuccess as the sum of classesNum over the whole public list. Every
     * public course is counted, whether it is checked or not.
     */
    private int publicClassHours; // 公需课总学时
    private int selectiveClassesCount; // 选修课总学时
    private int proClassesCount; // 专业课总学时
    private int proClassesCountMin; // 专业课时限制最小值
    private int proClassesCountMax; // 专业课时限制最大值
    private int selectiveClassesCountMin; // 选修课时限制最小值
    private int selectiveClassesCountMax; // 选修课时限制最大值
    private int isProSection; // 专业课是否限制课时区间 0 否 1 是
    private int isSelectiveSection; // 选修课是否限制课时区间 0 否 1 是
    /**
     * The three lists live for the whole activity, so check flags survive tab switches. The
     * professional and elective lists only grow, while the public list is replaced on each reply.
     */
    private ArrayList<CheckClassListInfo.DataBean> publicClassList; // 公需课程列表
    private ArrayList<CheckClassListInfo.DataBean> selectiveClassList; // 选修课程列表
    private ArrayList<CheckClassListInfo.DataBean> professionalClassList; // 专业课程列表

    /**
     * Both selected totals are recomputed from scratch by the update callbacks and stay 0 until
     * the adapter first calls them.
     */
    private int selectedElectiveHours; // 选修课当前选中总课时
    private int selectedProHours; // 专业课程当前选中总课时
    /**
     * The value 2 makes submitOrder set the total to 0, which sends the created order to balance
     * payment instead of the payment screen.
     */
    private int payMethod; // 支付方式

    /**
     * Recreated by updateAdapter on every list reply, so it always wraps whichever list was loaded
     * last.
     */
    private StudyCenter1DetailAdapter adapter = null;
    private String tid;

    private String orderCode; // 提交订单回调参数
    private float totalPrice;
    private float singlePrice;
    /**
     * Rebuilt by buildCourseJson just before each order request.
     */
    private JSONArray courseJsonArray = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_studydetail1;
    }

    @Override
    protected void initData() {

        tv_title.setText("选课中心");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("提交");

        // Must run before loadCourseList, because it sets tid and may change courseType to one of
        // the visible tabs.
        loadIntentData(); // 加载传过来的数据初始化

        // The lists are created before the first request, so the reply handler always finds them
        // non-null.
        publicClassList = new ArrayList<CheckClassListInfo.DataBean>();
        professionalClassList = new ArrayList<CheckClassListInfo.DataBean>();
        selectiveClassList = new ArrayList<CheckClassListInfo.DataBean>();

        loadCourseList(pageIndex, courseType); // 加载列表

        // Paging starts only once the scroll view reports reaching the bottom.
        mScrollView.setOnScrollToBottomListener(this);

    }

    /**
     * 加载传过来的数据初始化
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("tid")) {
            // tid stays null when the extra is missing.
            tid = intent.getStringExtra("tid");
        }
        if (intent.hasExtra("StudyCenterDataBean")) {
            // The bean arrives as a JSON string and is parsed back. Without this extra every count
            // stays 0, so no tab visibility is changed and both hour checks in submitOrder are
            // skipped.
            StudyCenterInfo.DataBean dataBean =
                    JsonUtils.fromJson(intent.getStringExtra("StudyCenterDataBean"),
                            StudyCenterInfo.DataBean.class);

            // Per-hour rate that submitOrder multiplies by the total hours.
            singlePrice = (float) dataBean.getD_singlePrice(); // 单价

            publicClassesCount = dataBean.getI_publicClassesCount();
            selectiveClassesCount = dataBean.getI_selectiveClassesCount();
            proClassesCount = dataBean.getI_proClassesCount();
            proClassesCountMin = dataBean.getI_proClassesCountSlimit();
            selectiveClassesCountMin = dataBean.getI_selectiveClassesCountSlimit();
            payMethod = dataBean.getI_payMethod();
            // 处理标签的显示与默认选中 有多个标签时默认选中专业课
            if (publicClassesCount == 0) {
                gxClassTabTv.setVisibility(View.GONE);
            } else {
                gxClassTabTv.setVisibility(View.VISIBLE);
                courseType = 2;
                gxClassTabTv.setSelected(true);
            }
            if (selectiveClassesCount == 0) {
                xxClassTabTv.setVisibility(View.GONE);
            } else {
                xxClassTabTv.setVisibility(View.VISIBLE);
                courseType = 3;
                xxClassTabTv.setSelected(true);
            }
            if (proClassesCount == 0) {
                zyClassTabTv.setVisibility(View.GONE);
            } else {
                zyClassTabTv.setVisibility(View.VISIBLE);
                courseType = 1;
                zyClassTabTv.setSelected(true);
            }

            // Matches only when the professional count is non-zero together with at least one
            // other count, for example public 4, elective 0 and professional 10. With public and
            // elective non-zero and professional 0 it does not match, and courseType stays 3 from
            // the elective branch.
            if (publicClassesCount != 0 && proClassesCount != 0 ||
                publicClassesCount != 0 && proClassesCount != 0 &&
                selectiveClassesCount != 0 || selectiveClassesCount != 0 &&
                                              proClassesCount != 0 ||
                publicClassesCount != 0 && selectiveClassesCount != 0 && proClassesCount != 0) {
                courseType = 1;
                zyClassTabTv.setSelected(true);
            }

            // The section flags and maxima are read only from the intent bean. They are used only
            // by the hour summaries and by submitOrder.
            isProSection = dataBean.getI_isProSection();
            proClassesCountMax = dataBean.getI_proClassesCountMlimit();
            isSelectiveSection = dataBean.getI_isSelectiveSection();
            selectiveClassesCountMax = dataBean.getI_selectiveClassesCountMlimit();
        }
        LogUtils.debug("专业课是否开启限制课时区间 : " + isProSection + " , 选修课是否开启限制课时区间 : " +
                   isSelectiveSection);

    }

    @Override
    protected void initTheme() {
        super.initTheme();
        SkinManager.getInstance().applyTheme(this, includeView);
    }

    /**
     * @param pageIndex  页码
     * @param courseType 1 专业课 2 公需课 3 选修课
     */
    private void loadCourseList(int pageIndex, int courseType) {
        RequestParams params = new RequestParams("http://api.learning.example/api//TrainCourse/GetListByPage_APP");
        Map<String, Object> map = new HashMap<>();
        map.put("tid", tid); // 工种方向id
        // The uid comes from shared preferences and is an empty string when none is stored.
        map.put("uid", spUtils.getString("uid", ""));
        map.put("pageindex", pageIndex);// Int
        map.put("pagesize", pageSize);// Int
        map.put("courseType", courseType);// Int 1 专业课 2 公需课 3 选修课
        String json = JsonUtils.toJson(map);

        LogUtils.debug("选课列表params : " + params + " , json :" + json);

        // The map is serialized to JSON and sent as the request body rather than as form fields.
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        // The reply comes back asynchronously to onRequestSuccess under the tag list_checkClass,
        // which separates it from the order reply.
        new HttpHelper(this).getCheckClassList(this, "list_checkClass", params);
    }

    @Override
    protected void injectViews() {
        x.view().inject(this);
    }

    /**
     * 返回、标签切换和提交点击事件
     */
    @Event(value = {R.id.btn_left, R.id.txt_right, R.id.select_publicClass_tv,
            R.id.select_xuanClass_tv, R.id.select_zClass_tv})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.select_publicClass_tv:
                // 查询公需课信息
                courseType = 2;
                pageIndex = 0;
                loadCourseList(pageIndex, courseType);
                break;
            case R.id.select_xuanClass_tv:
                // 查询选修课信息
                courseType = 3;
                pageIndex = 0;
                loadCourseList(pageIndex, courseType);
                break;
            case R.id.select_zClass_tv:
                // 查询专业课信息
                courseType = 1;
                pageIndex = 0;
                loadCourseList(pageIndex, courseType);
                break;
            case R.id.txt_right:
                // 提交订单
                submitOrder();
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {

        // Checks professional hours first, then elective hours, and stops at the first failing
        // rule with a toast. A type whose count is 0 is not checked at all.
        if (proClassesCount != 0) {
            // With the section enabled, the selected hours must lie in min..max inclusive. For
            // example, min 10 and max 20 accepts 10 to 20 but rejects 0, 8 or 24.
            if (isProSection == 1) { // 开启
                if (selectedProHours < proClassesCountMin ||
                    selectedProHours == 0) { // 小于最小值 或 为0
                    ToastUtils.showLong(this,
                            "您的专业课至少要选择" + proClassesCountMin + "课时!");
                    return;
                } else if (selectedProHours > proClassesCountMax ||
                           selectedProHours == 0) { // 大于最大值 或 为0
                    ToastUtils.showLong(this,
                            "您的专业课最多只能选择" +
                            proClassesCountMax + "课时");
                    return;
                }
            } else {
                if (selectedProHours < proClassesCount ||
                    selectedProHours == 0) { // 小于最小值 或 为0
                    ToastUtils.showLong(this,
                            "您的专业课至少要选择" + proClassesCount + "课时!");
                    return;
                } else if (selectedProHours > proClassesCount ||
                           selectedProHours == 0) { // 大于最大值 或 为0
                    ToastUtils.showLong(this,
                            "您的专业课最多只能选择" +
                            proClassesCount + "课时");
                    return;
                }
            }
        }

        // Electives follow the same rules: a range check when the section flag is 1, otherwise an
        // exact match with selectiveClassesCount.
        if (selectiveClassesCount != 0) {
            if (isSelectiveSection == 1) { // 开启
                if (selectedElectiveHours < selectiveClassesCountMin ||
                    selectedElectiveHours == 0) { // 小于最小值 或 为0
                    ToastUtils.showLong(this,
                            "您的选修课至少要选择" + selectiveClassesCountMin + "课时!");
                    return;
                } else if (selectedElectiveHours > selectiveClassesCountMax ||
                           selectedElectiveHours == 0) { // 大于最大值 或 为0
                    ToastUtils.showLong(this,
                            "您的选修课最多只能选择" +
                            selectiveClassesCountMax +
                            "课时");
                    return;
                }
            } else {
                if (selectedElectiveHours < selectiveClassesCount ||
                    selectedElectiveHours == 0) { // 小于最小值 或 为0
                    ToastUtils.showLong(this,
                            "您的选修课至少要选择" + selectiveClassesCount + "课时!");
                    return;
                } else if (selectedElectiveHours > selectiveClassesCount ||
                           selectedElectiveHours == 0) { // 大于最大值 或 为0
                    ToastUtils.showLong(this,
                            "您的选修课最多只能选择" +
                            selectiveClassesCount + "课时");
                    return;
                }
            }

        }

        // Must run before the request map is built, because courseJsonArray is read below.
        buildCourseJson(); // 构建上传参数 选中的课程 courseJsonArray

        // With payMethod 1 and 4 public, 6 elective and 10 professional hours at 2.5 per hour, the
        // total is (4+6+10)*2.5 = 50.0. payMethod 2 gives 0 whatever is selected.
        if (payMethod == 2) {
            totalPrice = 0; // 总价为0
        } else {
            totalPrice = (publicClassHours + selectedElectiveHours +
                          selectedProHours) * singlePrice; // (公需课时 + 选修课时 + 专业课时) * 单价
        }

        LogUtils.debug("提交 公需 ： " + publicClassHours + " , 单价 ： " +
                   singlePrice);
        // 调用创建订单接口

        RequestParams params = new RequestParams(
                "http://api.learning.example/api/Orders/AddOrders_APP");

        Map<String, Object> map = new HashMap<>();
        map.put("tid", tid); // 工种id
        map.put("uid", spUtils.getString("uid", ""));
        // The total is also kept in the field, because the order reply compares it with 0 to
        // choose the payment path.
        map.put("total", totalPrice);
        map.put("orderType", 1);
        map.put("operateDevice", "android");
        // courseJson goes out as a JSON string nested inside the JSON body, not as an array.
        map.put("courseJson", courseJsonArray.toString());

        String json = JsonUtils.toJson(map);

        LogUtils.debug("选课列表 提交 params array: " + courseJsonArray);
        LogUtils.debug("选课列表 提交 params : " + params + " , json :" + json);
        LogUtils.debug("单价 ： " + singlePrice);

        params.setAsJsonContent(true);
        params.setBodyContent(json);
        // The reply arrives in onRequestSuccess under the tag jiesuan.
        new HttpHelper(this).createOrder(this, "jiesuan", params);
    }

    /**
     * 构建上传参数选中课程
     */
    private void buildCourseJson() {
        // A fresh array on each call, so a repeated submission carries no earlier selections.
        courseJsonArray = new JSONArray();
        try {
            // Every loaded public course is included without looking at its check flag.
            for (CheckClassListInfo.DataBean dataBean : publicClassList) {
                JSONObject object = new JSONObject();
                object.put("cid", dataBean.getI_cid());
                object.put("ctype", dataBean.getI_ctype()); // 1 专业课 2 公需课 3 选修课
                object.put("price", dataBean.getD_price());

                courseJsonArray.put(object);
            }

            // 合并选修课和专业课的数据集 只提交选中的课程
            ArrayList<CheckClassListInfo.DataBean> courseList
                    = new ArrayList<>();
            // Electives come before professional courses in the output, and only entries whose
            // check flag is set are added.
            courseList.addAll(selectiveClassList);
            courseList.addAll(professionalClassList);

            for (CheckClassListInfo.DataBean dataBean : courseList) {
                if (dataBean.isCheck()) {
                    JSONObject object = new JSONObject();
                    object.put("cid", dataBean.getI_cid());
                    object.put("ctype", dataBean.getI_ctype()); // 1 专业课 2 公需课 3 选修课
                    object.put("price", dataBean.getD_price());

                    courseJsonArray.put(object);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.debug("courseJson 选中的课程列表  JSON 串 :" + courseJsonArray);
    }

    /**
     * 请求成功回调
     */
    @Override
    public void onRequestSuccess(String tag, Object obj) {
        // The tag tells the list reply from the order reply. Any other tag gets only the base
        // class handling.
        super.onRequestSuccess(tag, obj);
        if (tag.equals("list_checkClass")) {
            CheckClassListInfo checkClassInfo = (CheckClassListInfo) obj;

            // 新数据
            pageCount = checkClassInfo.getPagecount();

            List<CheckClassListInfo.DataBean> dataBeanList = checkClassInfo.getData();

            // A null data list only shows a toast, and the lists and adapter stay as they were.
            if (dataBeanList == null) {
                ToastUtils.showLong(this, "暂无数据");
            } else {
                LogUtils.debug("返回数据 ： " + dataBeanList.toString());
                // The first professional reply fills the empty list. Later replies append only
                // courses whose id is not yet present, which keeps the check flags on items
                // already held.
                if (courseType == 1) { // 专业课
                    if (professionalClassList.size() == 0) {
                        professionalClassList.addAll(dataBeanList);
                    } else {
                        // 已有数据 则不再重新加载, 只追加新一页中尚未加载的课程
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            boolean loaded = false;
                            for (CheckClassListInfo.DataBean dataBean : professionalClassList) {
                                // OR-accumulating over the whole list marks the course as loaded
                                // if any held item has the same id. The cost grows with both
                                // sizes: 30 new courses against 60 held makes 1800 comparisons.
                                loaded |= dataBean.getI_id() == dataBeanList.get(i).getI_id();
                            }
                            if (!loaded) {
                                professionalClassList.add(dataBeanList.get(i));
                            }
                        }

                    }
                    LogUtils.debug("数据 size : " + professionalClassList.size());
                    updateAdapter(professionalClassList);

                } else if (courseType == 2) { // 公需课

                    // 公需课隐藏无用的顶部显示
                    selectTv.setVisibility(View.GONE);

                    // 公需课消除脏数据
                    if (publicClassList.size() != 0) {
                        // Unlike the other two types, the public list is replaced by each reply.
                        // Only the latest page is kept, and only its hours are counted.
                        publicClassList.clear();
                    }
                    // 公需课返回的对象重新赋值回公需课数组
                    publicClassList.addAll(dataBeanList);

                    // 计算公需课总课时
                    publicClassHours = 0;
                    for (CheckClassListInfo.DataBean dataBean :
                            publicClassList) {
                        publicClassHours += dataBean.getI_classesNum();
                    }
                    LogUtils.debug("公需课返回列表 size：" + publicClassList.size() +
                               " , 公需课数 ：" + publicClassHours);

                    updateAdapter(publicClassList);
                } else if (courseType == 3) { // 选修课

                    if (selectiveClassList.size() == 0) {
                        // Electives are merged by id in the same way as professional courses.
                        selectiveClassList.addAll(dataBeanList);
                    } else {
                        // 已有数据 则不再重新加载, 只追加新一页中尚未加载的课程
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            boolean loaded = false;
                            for (CheckClassListInfo.DataBean dataBean : selectiveClassList) {
                                loaded |= dataBean.getI_id() == dataBeanList.get(i).getI_id();
                            }
                            if (!loaded) {
                                selectiveClassList.add(dataBeanList.get(i));
                            }
                        }

                    }
                    updateAdapter(selectiveClassList);

                }

            }

        } else if (tag.equals("jiesuan")) { // 提交结算选课中心

            // data holds the order code that is used for the balance payment or handed to the
            // payment screen.
            CreateOrderInfo createOrderInfo = (CreateOrderInfo) obj;
            orderCode = createOrderInfo.getData();

            LogUtils.debug("提交 ： " + orderCode);

            // totalPrice is the value computed in the latest submitOrder. A zero total is paid
            // from the balance at once.
            if (totalPrice == 0) { // 总价为0 直接余额支付

                RequestParams params =
                        new RequestParams(
                                "http://api.learning.example/api/Orders/YePayOrders_APP");

                Map<String, Object> map = new HashMap<>();
                map.put("operateDevice", "android");
                map.put("uid", spUtils.getString("uid", ""));
                map.put("orderCode", orderCode);

                String json = JsonUtils.toJson(map);

                params.setAsJsonContent(true);
                params.setBodyContent(json);

                LogUtils.debug("价格0 余额支付params ： " + params + " , json : " + json);
                // Its reply, tagged yu_e, gets no handling in this class beyond the base class
                // call.
                new HttpHelper(this).balancePayOrder(this, "yu_e", params);

            } else { // 跳转到支付页面

                Intent intent = new Intent(this, SeletPayActivity.class);
                intent.putExtra("type", "4");
                // The total is passed in its float string form, for example 50.0.
                intent.putExtra("total", totalPrice + "");
                intent.putExtra("order", orderCode);
                activityNavigator.startActivity(this, intent, true);

            }
        }

    }

    /**
     * Builds a new adapter around the given list on each call and passes this activity as the
     * callback, so checking an item updates the hour totals. The one list view shows only the type
     * loaded last.
     */
    private void updateAdapter(ArrayList<CheckClassListInfo.DataBean>
                                       dataBeans) {
        adapter = new StudyCenter1DetailAdapter(
                this,
                dataBeans,
                this);

        mProfessionalStudyList.setAdapter(adapter);

        LogUtils.debug("adapter : " + adapter.isEmpty());
    }

    /**
     * 请求失败回调
     */
    @Override
    public void onRequestFailed(String tag, Object obj) {
        super.onRequestFailed(tag, obj);
        // Only logs, and obj must be non-null or toString throws.
        LogUtils.debug(obj.toString());
    }

    @Override
    public void onSelectionCleared() {
    }

    @Override
    public void updateElectiveHours() {
        // Sums classesNum over all loaded electives instead of adjusting by a delta, so rows added
        // by later pages and unchecked rows are always reflected. For example, checked courses of
        // 2 and 3 hours give 5.
        selectedElectiveHours = 0;
        for (CheckClassListInfo.DataBean dataBean : selectiveClassList) {
            if (dataBean.isCheck()) {
                selectedElectiveHours += dataBean.getI_classesNum();
            }
        }

        // Without a section, the upper bound shown is the required count itself.
        if (isSelectiveSection == 0) { // 未开启 只显示至多
            selectTv.setText("选修课：已选" + selectedElectiveHours + "课时" +
                             " (至多" + selectiveClassesCount + "个课时)");
        } else { // 开启 显示至少 至多
            selectTv.setText("选修课：已选" + selectedElectiveHours + "课时" +
                             " (至少" +
                             selectiveClassesCountMin + "个课时" +
                             " , 最多" +
                             selectiveClassesCountMax + "个课时)");
        }

    }

    @Override
    public void updateProfessionalHours() {
        // Recomputed from every loaded professional course in the same way, for example checked 4
        // and 6 hours give 10.
        selectedProHours = 0;

        for (CheckClassListInfo.DataBean dataBean : professionalClassList) {
            if (dataBean.isCheck()) {
                selectedProHours += dataBean.getI_classesNum();
            }
        }
        if (isProSection == 0) {
            selectTv.setText("专业课：已选" + selectedProHours + "课时" +
                             " (至多" + proClassesCount + "个课时)");
        } else {
            selectTv.setText("专业课：已选" + selectedProHours + "课时" +
                             " (至少" +
                             proClassesCountMin + "个课时" +
                             " , 最多" +
                             proClassesCountMax + "个课时)");
        }
    }

    @Override
    public void onScrollToBottom(boolean atBottom) {
        // Paging runs only when the last row of the list is visible and pages remain. When
        // pageIndex equals pageCount, a toast reports the end instead.
        if (atBottom) {
            int position = mProfessionalStudyList.getLastVisiblePosition();
            if (position == mProfessionalStudyList.getCount() - 1) {
                // With pageCount 3, pages 1 and 2 step on to 2 and 3, and page 3 shows the toast.
                // With pageCount 0 before any reply, nothing happens.
                if (pageIndex <= pageCount) {

                    if (pageIndex == pageCount) {
                        ToastUtils.showShort(this, "没有更多数据");
                    } else {
                        pageIndex++;
                        // The next page is requested for the current courseType, and its reply is
                        // merged by id in onRequestSuccess.
                        loadCourseList(pageIndex, courseType);
                    }

                }
            }
        }
    }
}
