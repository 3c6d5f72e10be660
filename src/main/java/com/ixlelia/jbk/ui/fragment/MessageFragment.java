/*
 * Lists the user's messages page by page in a swipe-to-refresh list. A refresh (automatic on
 * start, on pull, or when the fragment becomes visible) resets to page 1 and replaces the list.
 * The adapter's load-more callback advances one page and appends it. pageNum and isRefresh carry
 * state between these entry points and loadMessages. Tapping an item opens MessageDetailFragment
 * in ContainerActivity with that message's id.
 */
package com.ixlelia.jbk.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.SwipeListBinding;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.rvlib.CommonAdapter;
import com.ixlelia.jbk.ui.activity.ContainerActivity;
import com.ixlelia.jbk.vo.MessageVo;

import java.util.List;

/**
 * 消息列表
 */
public class MessageFragment extends BaseFragment<SwipeListBinding> implements SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnLoadMoreListener {

    private CommonAdapter<MessageVo> adapter;
    /**
     * The 1-based index of the last page requested; it is moved back by one if a load-more fails.
     */
    private int pageNum = 1;
    /**
     * The kind of the most recent request; loadMessages copies it at call time.
     */
    private boolean isRefresh;

    @Override
    protected void initView() {
        initRecycler();
        autoRefresh();//调用刷新
    }

    private void initRecycler() {
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommonAdapter<MessageVo>(R.layout.item_message)
                .setLoadMoreEnabled(true)
                .setEmptyViewEnabled(true)
                .setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Integer position) { //点击item事件
                        Bundle bundle = new Bundle();
                        bundle.putString("page_title", "消息详情");
                        // position indexes the adapter's current data, so it selects the message
                        // shown in that row.
                        bundle.putString("id", adapter.getData().get(position).getId());
                        bundle.putString("page_name", "MessageDetailFragment");
                        navigateTo(ContainerActivity.class, bundle);
                    }
                })
                .setOnLoadMoreListener(binding.list, this)
                .attachTo(binding.list);
        binding.swipeRefresh.setOnRefreshListener(this);
    }



    private void autoRefresh() {//自动刷新
        binding.swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefresh.setRefreshing(true);//不是唯一的刷新方式,不遵循手动下拉刷新事件
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNum = 1;
        loadMessages();
    }

    private void loadMessages() {
        // The page size comes from the adapter; the returned count goes back to it through
        // onLoadComplete. Each answer is handled as the kind of load that asked for it.
        final boolean refresh = isRefresh;
        HttpManager.getApi().getUserMessages(pageNum, adapter.getPageSize())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object t) {
                        bindMessages((List<MessageVo>) t);
                    }

                    protected void bindMessages(List<MessageVo> data) {
                        binding.swipeRefresh.setRefreshing(false);
                        // A refresh clears the old rows only after its data arrives, so a failed
                        // refresh leaves the old list on screen.
                        if(refresh){
                            adapter.resetLoadMore();
                            if (adapter.getData().size() != 0) { //如果没有数据,避免显示没有更多了
                                adapter.clearData();
                            }
                        }
                        adapter.addData(data);
                        // The adapter receives the request kind and the number of items returned;
                        // for example, a full first page with getPageSize() of 20 passes true and
                        // 20.
                        adapter.onLoadComplete(refresh, data.size());
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        binding.swipeRefresh.setRefreshing(false);
                        // A failed refresh leaves pageNum at 1. Only a failed load-more is rolled
                        // back; for example, if page 3 fails, pageNum returns to 2.
                        if (!refresh) {
                            // The failed page is asked for again on the next scroll to the end.
                            pageNum--;
                            adapter.resetLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() { //加载更多
        isRefresh = false;
        // Advanced before the request, so the page requested is one past the last page loaded.
        pageNum++;
        loadMessages();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void onVisibleRefresh() {
        // Starts over from page 1 and replaces the list, as a pull-to-refresh does.
        onRefresh();
    }

}
