/*
 * Shows a paged order list whose filter comes from the "type" argument. "1" sends status=1, "2"
 * sends status=0, and any other value sends an empty filter. onCreateView reads the type in
 * initView and then loads page 1 straight away. An anonymous scroll listener requests further
 * pages when the last row is reached, and pull-to-refresh clears the list and starts again.
 * Responses are appended to orderList, which is shared with the adapter.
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
import com.example.administrator.yiluxue.utils.LogUtils;
import com.example.administrator.yiluxue.http.HttpHelper;
import com.example.administrator.yiluxue.ui.OrderDetailsActivity;
import com.example.administrator.yiluxue.ui.adapter.OrderListAdapter;
import com.example.administrator.yiluxue.ui.entity.OrderListInfo;

import java.util.ArrayList;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * A simple {@link Fragment} subclass.
 */

@ContentView(R.layout.fragment_order)
public class OrderFragment extends BaseFragment {

    private String type;
    private boolean viewCreated = false;
    private int pageIndex = 1;
    private View rootView;
    /**
     * Page total from the last response; it is 0 until then, which blocks scroll paging.
     */
    private int totalPage;
    private ArrayList<OrderListInfo.DataBean> orderList;
    private OrderListAdapter adapter;

    @ViewInject(R.id.my_swipe)
    private SwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.my_listView)
    private ListView my_listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = x.view().inject(this, inflater, container);
        // initView must run before initData because it sets type, which requestOrders reads.
        initView();
        viewCreated = true;
        onVisible();
        initData();
        return rootView;
    }

    private void initData() {
        orderList = new ArrayList<>();
        adapter = null; // 新的列表和视图需要新的适配器
        pageIndex = 1;
        requestOrders();
    }

    /**
     * Uses the pageIndex field rather than a parameter, so callers set pageIndex before calling.
     * It sends form fields for session guid, user id, a page size of 15 and the current page.
     */
    public void requestOrders() {
        RequestParams params = new RequestParams("http://api.learning.example/api/ordersService.aspx");
        params.addBodyParameter("action", "orderslist");
        params.addBodyParameter("guid", preferences.getString("guid", ""));
        params.addBodyParameter("uid", preferences.getString("uid", ""));
        params.addBodyParameter("pagesize", "15");
        params.addBodyParameter("currentpage", pageIndex + "");
        String value = "";
        // Maps the type argument to the server filter; an unknown type requests unfiltered orders.
        if (type.equals("1")) {
            value = "status=1";
        } else if (type.equals("2")) {
            value = "status=0";
        }
        params.addBodyParameter("filter", value);
        LogUtils.info("****params**" + params);
        // Tagged "order_list"; the parsed OrderListInfo comes back to onRequestSuccess.
        new HttpHelper(getActivity()).getOrderList(OrderFragment.this, "order_list", params);
    }

    @Event(value = {R.id.my_listView}, type = AdapterView.OnItemClickListener.class)
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        // Passes the tapped order bean to the details screen; the index matches because the
        // adapter shares orderList.
        bundle.putSerializable("data", orderList.get(position));
        intent.putExtras(bundle);
        activityNavigator.startActivity(getActivity(), intent, true);
    }

    private void initView() {
        type = getArguments().getString("type");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.btn_blue));
        my_listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Same paging rule as the news list. For example, with totalPage 4, reaching the
                // bottom on page 4 shows a tip, and on page 2 it loads page 3.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && pageIndex <= totalPage) {// 已到达当前页最后一条目
                    if (pageIndex == totalPage) {
                        ToastUtils.showTip(getContext(), "没有更多数据");
                    } else {
                        pageIndex++;
                        requestOrders();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Event(value = {R.id.my_swipe}, type = SwipeRefreshLayout.OnRefreshListener.class)
    private void onRefresh() {
        // Clearing and notifying first empties the visible list before page 1 is fetched again.
        orderList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        requestOrders();
    }

    public OrderFragment() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (viewCreated && isVisibleToUser) {

        }
    }

    @Override
    public void onRequestSuccess(String url, Object result) {
        super.onRequestSuccess(url, result);
        swipeRefreshLayout.setRefreshing(false);
        OrderListInfo info = (OrderListInfo) result;
        // totalPage is refreshed on every response, including empty ones.
        totalPage = info.getTotalPage();
        orderList.addAll(info.getData());
        if (adapter == null) {
            // The adapter also receives type, and it is created only on the first response after
            // initData.
            adapter = new OrderListAdapter(getActivity(), orderList, type);
            my_listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFailed(String url, Object result) {
        super.onRequestFailed(url, result);
        // Only stops the spinner; no message is shown on failure.
        swipeRefreshLayout.setRefreshing(false);
    }
}
