/*
 * Shows a paged list of courses for one category at a time, with a collapsible list of types that
 * switches the category. Views are injected first, then initLists starts two requests: the type
 * list and page 1 of category "p". Each course request carries requestTag, and onRequestSuccess
 * uses that tag to handle the reply either as the "p" list or as a chosen-type list. Both kinds of
 * reply append to resources, which backs one adapter created on the first reply. Refresh, tab
 * clicks and type picks reset pageIndex to 1 and clear resources before reloading, and scrolling
 * to the last row fetches the next page until pageCount is reached.
 */
package com.example.administrator.yiluxue.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yiluxue.R;
import com.example.administrator.yiluxue.http.HttpHelper;
import com.example.administrator.yiluxue.ui.ClassResourceActivity;
import com.example.administrator.yiluxue.ui.adapter.ClassResourceListAdapter;
import com.example.administrator.yiluxue.ui.entity.ClassResourceListInfo;
import com.example.administrator.yiluxue.ui.entity.ProfessionalTypeInfo;
import com.example.administrator.yiluxue.utils.JsonUtils;
import com.example.administrator.yiluxue.utils.LogUtils;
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

@ContentView(R.layout.fragment_professional)
public class ProfessionalFragment extends BaseFragment implements AbsListView.OnScrollListener {

    @ViewInject(R.id.class_civil)
    private ImageView class_civil;

    @ViewInject(R.id.class_professional)
    private TextView class_professional;

    //专业技术人员列表
    @ViewInject(R.id.list_professional_type)
    private ListView type_list;
    /**
     * Filled from the LIST_PROFESSIONAL reply in the same order as the rows of type_list, so a row
     * position indexes straight into this list.
     */
    private ArrayList<ProfessionalTypeInfo.DataBean> professionalTypes;

    //课程item列表
    @ViewInject(R.id.class_list)
    private ListView mListView;
    private ClassResourceListAdapter adapter;

    //刷新布局
    @ViewInject(R.id.swipe_Layout)
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Gathers only pages loaded under civil_list, and is cleared only by a refresh in category "p"
     * or by a click on the civil tab.
     */
    private ArrayList<ClassResourceListInfo.DataBean> allResources;
    /**
     * The list the course adapter shows; it is cleared before each reload from page 1 and appended
     * to by every successful course reply.
     */
    private ArrayList<ClassResourceListInfo.DataBean> resources;
    /**
     * When true, the next click on class_professional opens the type list; each click flips it.
     */
    private boolean typeListExpanded = true;

    /**
     * Sent as the pagesize field of each course request.
     */
    private final String pageSize = "10";//每页显示数量
    /**
     * Page numbers start at 1; the value is sent with each request and advanced by
     * onScrollStateChanged.
     */
    private int pageIndex = 1;//当前页数
    /**
     * Given the page count, not an item count, and read only in log output.
     */
    private int totalCount;
    private int pageCount;//总页数
    /**
     * Set before a course request so that the reply's tag picks its branch in onRequestSuccess;
     * scroll paging reuses whatever tag is current.
     */
    private String requestTag;//接口请求标记
    private String currentCategory;//当前列表所属分类
    private final String civilListTag = "civil_list";
    private String professionalCategory = "p";//大专业部分的分类
    /**
     * Read from preferences each time loadUserData runs; it stays empty if no uid is stored.
     */
    private String uid = "";

    public ProfessionalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first, because the @ViewInject fields are null until it runs and
        // initViews uses them.
        View view = x.view().inject(this, inflater, container);

        initViews();
        initLists();

        return view;
    }


    /**
     * 初始化数据列表
     */
    private void initLists() {
        professionalTypes = new ArrayList<>();
        allResources = new ArrayList<>();
        resources = new ArrayList<>();
        // A null adapter makes the first reply build a new adapter over the new resources list; an
        // old adapter would still hold the list that was dropped.
        adapter = null; // 新的列表和视图需要新的适配器
        pageIndex = 1;
        // The type request and the course request are both sent here, and their replies are
        // handled by tag in whatever order they arrive.
        loadProfessionalTypes();
        loadUserData();
    }

    private void loadUserData() {
        uid = preferences.getString("uid", "");
        requestTag = civilListTag;
        currentCategory = professionalCategory;
        // Resets both the tag and the category to "p", so the reply is handled in the civil_list
        // branch.
        loadCourseList(currentCategory);
    }

    /**
     * 请求课程数据
     */
    private void loadCourseList(String type) {
        RequestParams params = new RequestParams("http://api.courses.example/api/Course/GetListByPage_APP");

        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("pageindex", pageIndex);//页数
        map.put("pagesize", pageSize);
        // Category "p" is sent with i_courseType 2 and any chosen type with 1; for example, a type
        // with id 5 sends courseCategorySecond "5" and i_courseType 1.
        if (type.equals(professionalCategory)) {
            map.put("i_courseType", 2);
        } else {
            map.put("i_courseType", 1);
        }
        map.put("courseCategorySecond", type);//分类
        params.setAsJsonContent(true);
        // The map is serialized to JSON and sent as the request body, not as query parameters.
        params.setBodyContent(JsonUtils.toJson(map));
        // Passes this fragment and requestTag; the tags handled in onRequestSuccess are the ones
        // set before these calls.
        new HttpHelper(getContext()).requestCourseList(this, requestTag, params);
    }

    /**
     * 请求专业类型数据
     */
    private void loadProfessionalTypes() {
        RequestParams params = new RequestParams("http://api.courses.example/api/CourseCategory/GetListSecond_App");
        new HttpHelper(getContext()).requestProfessionalTypes(this, "LIST_PROFESSIONAL", params);
    }

    /**
     * Views初始化
     */
    private void initViews() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.btn_blue));
        // Paging relies only on this listener; onScroll is left empty.
        mListView.setOnScrollListener(this);
        // The civil tab starts selected to match the "p" list that initLists loads.
        class_civil.setSelected(true);
    }

    @Event(value = R.id.swipe_Layout, type = SwipeRefreshLayout.OnRefreshListener.class)
    private void onRefresh() {
        // requestTag is left as it is, so a refresh while a type is chosen still goes to the
        // LIST_CLASS_PROFESSIONAL branch.
        resources.clear();
        if (currentCategory.equals(professionalCategory)) {
            allResources.clear();
        }
        if (adapter != null) {
            // Notifying before the request empties the visible list at once instead of waiting for
            // the reply.
            adapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        loadCourseList(currentCategory);
    }

    @Event(value = {R.id.class_professional, R.id.class_civil}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.class_professional://专业技术人员
                class_civil.setSelected(false);
                // The flag holds the opposite of the list's current state: true shows the list
                // with the up image, false hides it.
                if (typeListExpanded) {
                    class_professional.setBackgroundResource(R.mipmap.img_professional_up);
                    type_list.setVisibility(View.VISIBLE);
                } else {
                    class_professional.setBackgroundResource(R.mipmap.img_profession_select);
                    type_list.setVisibility(View.GONE);
                }
                typeListExpanded = !typeListExpanded;
                break;

            case R.id.class_civil://公务员
                // Resets the flag so that the next click on class_professional opens the type list
                // again.
                if (!typeListExpanded) {
                    typeListExpanded = !typeListExpanded;
                }
                class_professional.setBackgroundResource(R.mipmap.img_professional_down);
                type_list.setVisibility(View.GONE);
                class_civil.setSelected(true);
                resources.clear();
                allResources.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                pageIndex = 1;
                // Switches back to category "p", rereads uid and reloads page 1 under civil_list.
                loadUserData();
                break;
        }
    }

    @Event(value = {R.id.list_professional_type, R.id.class_list}, type = AdapterView.OnItemClickListener.class)
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.list_professional_type://选择专业类型
                ProfessionalTypeInfo.DataBean bean = professionalTypes.get(position);
                // The type's numeric id becomes the category string sent as courseCategorySecond.
                currentCategory = "" + bean.getI_id();
                requestTag = "LIST_CLASS_PROFESSIONAL";
                resources.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                pageIndex = 1;
                loadCourseList(currentCategory);
                break;

            case R.id.class_list://跳转课程详情
                Intent intent_course = new Intent(getContext(), ClassResourceActivity.class);
                // resources is the adapter's own list, so the clicked position selects the
                // matching course.
                intent_course.putExtra("id", "" + resources.get(position).getI_id());
                activityNavigator.startActivity(getActivity(), intent_course, true);
                break;
        }
    }


    @Override
    public void onRequestSuccess(String tag, Object data) {
        super.onRequestSuccess(tag, data);
        if (tag.equals("LIST_PROFESSIONAL")) {//专业技术人员类型
            ProfessionalTypeInfo info = (ProfessionalTypeInfo) data;
            if (info.getData() == null) {
                LogUtils.e("暂无数据");
            } else {
                // The row texts are built in the same order as professionalTypes, which keeps
                // positions aligned for onItemClick.
                professionalTypes.addAll(info.getData());
                //listView设置文字，点击效果
                List<String> strings = new ArrayList<>();
                for (ProfessionalTypeInfo.DataBean dataBean : professionalTypes) {
                    strings.add(dataBean.getS_name());
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.item_list_type_professional, strings);
                type_list.setAdapter(arrayAdapter);
            }

        } else if (tag.equals(civilListTag)) {//公务员课程列表
            // Stops the refresh spinner whether or not the reply holds data.
            swipeRefreshLayout.setRefreshing(false);
            ClassResourceListInfo info = (ClassResourceListInfo) data;
            if (info.getData() == null) {
                LogUtils.e("暂无数据");

            } else {
                pageCount = info.getPagecount();
                totalCount = pageCount;
                LogUtils.d("***公务员 total**" + totalCount + "***" + pageCount);


                // Appending rather than replacing lets pages build up as the user scrolls; the
                // reloads clear the list beforehand.
                resources.addAll(info.getData());
                allResources.addAll(info.getData());

                // The adapter is created once and reused; later replies only notify it of the
                // changed list.
                if (adapter == null) {
                    adapter = new ClassResourceListAdapter(getActivity(), resources);
                    mListView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

        } else if (tag.equals("LIST_CLASS_PROFESSIONAL")) {//专业技术人员
            swipeRefreshLayout.setRefreshing(false);
            ClassResourceListInfo info = (ClassResourceListInfo) data;
            if (info.getData() == null) {
                LogUtils.e("暂无数据");
            } else {
                pageCount = info.getPagecount();
                resources.addAll(info.getData());
                LogUtils.d("专业技术人员 size = " + info.getData().size());
                if (adapter == null) {
                    adapter = new ClassResourceListAdapter(getActivity(), resources);
                    mListView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Returns to the first row after every reply in this mode, including pages loaded
                // by scrolling.
                mListView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onRequestFailed(String tag, Object data) {
        super.onRequestFailed(tag, data);
        // Failures of the type request are ignored here; only course requests stop the spinner and
        // may change the list.
        if (!tag.equals("LIST_PROFESSIONAL")) {
            swipeRefreshLayout.setRefreshing(false);

            // Only a failure whose payload is this no-data message empties the list; other
            // failures leave the loaded rows in place.
            if (data.equals("暂无数据")) {
                resources.clear();
                if (adapter == null) {
                    adapter = new ClassResourceListAdapter(getActivity(), resources);
                    mListView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtils.d("***onScrollStateChanged total**" + totalCount + "***" + pageCount + "***current**" + pageIndex);
        //滚动监听
        if (scrollState == SCROLL_STATE_IDLE) {
            // True when the last row is on screen; for example, with 10 rows the last visible
            // index must be 9.
            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                // With pageCount 3, the requests go 1→2 and 2→3, and at 3 a toast shows instead;
                // before any reply pageCount is 0 and nothing happens.
                if (pageIndex <= pageCount) {
                    if (pageIndex == pageCount) {
                        ToastUtils.show(getContext(), "没有更多数据");
                    } else {
                        pageIndex++;
                        loadCourseList(currentCategory);
                    }
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
