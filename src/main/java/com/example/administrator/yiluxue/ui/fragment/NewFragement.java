/*
 * Shows a paged list of news items for the category passed in the "filter" argument. Loading
 * starts when the fragment is both visible and has its views, which is checked in onVisible.
 * initData resets the list and requests page 1. Scrolling to the last row while idle requests the
 * next page, and pull-to-refresh clears the list and starts from page 1 again. Every response is
 * appended to newsList in onRequestSuccess, and the adapter reads that same list, so each change
 * only needs a notify.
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
import android.widget.ListView;

import com.example.administrator.yiluxue.R;
import com.example.administrator.yiluxue.utils.ToastUtils;
import com.example.administrator.yiluxue.utils.JsonUtils;
import com.example.administrator.yiluxue.utils.LogUtils;
import com.example.administrator.yiluxue.http.HttpHelper;
import com.example.administrator.yiluxue.ui.NewsDetailActivity;
import com.example.administrator.yiluxue.ui.adapter.NewsAdapter;
import com.example.administrator.yiluxue.ui.entity.LoginInfo;
import com.example.administrator.yiluxue.ui.entity.NewsListInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(value = R.layout.fragment_news)
public class NewFragement extends BaseFragment implements AbsListView.OnScrollListener {

    @ViewInject(value = R.id.list_news)
    private ListView mListView;

    @ViewInject(value = R.id.swipe_Layout)
    private SwipeRefreshLayout mSwipeLayout;

    /**
     * One-based page most recently requested; it is advanced before the response arrives.
     */
    private int pageIndex = 1;
    /**
     * Total pages reported by the server. While it is 0, before any data arrives, the scroll check
     * pageIndex <= pageCount fails and no paging happens.
     */
    private int pageCount = 0;
    private ArrayList<NewsListInfo.DataBean> newsList;
    private String filter = "";
    /**
     * Guards onVisible so initData never runs before the views are injected.
     */
    private boolean viewCreated = false;

    private NewsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        initSwipeLayout();
        viewCreated = true;
        // Visibility may already have been signalled before the view existed, so the check is
        // repeated here once the view is ready.
        onVisible();
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser && viewCreated) {
            initData();
        }
    }

    /**
     * Runs on every visible transition, so each time the list is rebuilt from page 1 and the
     * filter is read again from the arguments.
     */
    private void initData() {
        filter = getArguments().getString("filter");
        LogUtils.debug("***getArgument =" + getArguments());
        newsList = new ArrayList<>();
        // Nulling the adapter makes the next success create a fresh one that is bound to the new
        // list.
        adapter = null; // 新的列表和视图需要新的适配器
        pageIndex = 1;
        requestPage(pageIndex);
        mListView.setOnScrollListener(this);
    }

    private void initSwipeLayout() {
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.btn_blue));
    }

    @Event(value = {R.id.list_news}, type = AdapterView.OnItemClickListener.class)
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
        // Positions map straight into newsList because the adapter was built on that same list.
        NewsListInfo.DataBean data = newsList.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        activityNavigator.startActivity(getActivity(), intent, true);
    }

    @Event(value = {R.id.swipe_Layout}, type = SwipeRefreshLayout.OnRefreshListener.class)
    private void onRefresh() {
        // The list is emptied and the adapter notified first, so old rows disappear before page 1
        // reloads.
        newsList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        requestPage(pageIndex);
    }

    private void requestPage(int page) {
        // The customer number comes from the cached login JSON, so that must be present before any
        // request.
        LoginInfo.DataBean userBean = JsonUtils.fromJson(preferences.getString("loginStr", ""), LoginInfo.DataBean.class);
        RequestParams params = new RequestParams("http://api.learning.example/api/News/GetListByPage_APP");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageindex", page);
        // Thirty items per page; the server's page count assumes this size.
        paramMap.put("pagesize", 30);
        paramMap.put("customerno", userBean.getS_customerno());
        paramMap.put("i_type", filter);
        String json = JsonUtils.toJson(paramMap);
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        LogUtils.debug("新闻中心 params : " + params + " , json : " + json);
        // Tagged "news_list"; the result arrives in onRequestSuccess as a NewsListInfo.
        new HttpHelper(getContext()).getNewsList(HttpHelper.REQUEST_TYPE, NewFragement.this, "news_list", params);
    }

    public NewFragement() {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when the last row is visible and scrolling has stopped. For example, with
        // pageCount 3: at page 2 it requests page 3, and at page 3 it shows a no-more-data tip.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && pageIndex <= pageCount) {// 已到达当前页最后一条目
            if (pageIndex == pageCount) {
                ToastUtils.showTip(getContext(), "没有更多数据");
            } else {
                pageIndex++;
                requestPage(pageIndex);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onRequestSuccess(String url, Object result) {
        super.onRequestSuccess(url, result);
        mSwipeLayout.setRefreshing(false);
        NewsListInfo info = (NewsListInfo) result;
        // The response is appended, so page 2 adds to page 1 rather than replacing it.
        newsList.addAll(info.getData());
        // An empty total list leaves pageCount unchanged and shows a toast instead.
        if (newsList.size() == 0) {
            ToastUtils.showToast(getContext(), "暂时没有数据！");
        } else {
            pageCount = info.getPagecount();
            if (adapter == null) {
                adapter = new NewsAdapter(getContext(), newsList);
                mListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestFailed(String url, Object result) {
        super.onRequestFailed(url, result);
        mSwipeLayout.setRefreshing(false);
        // Stops the refresh spinner and shows the failure result as text.
        ToastUtils.showToast(getContext(), result.toString());
    }
}
