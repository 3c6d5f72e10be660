/*
 * Shows one tab's orders as a pull-to-refresh list that loads more rows as it scrolls, fetched
 * page by page from the server. initView reads the "type" argument and builds the adapter; without
 * arguments it returns before the list is set up. onResume and the swipe gesture call onRefresh,
 * and scrolling to the end calls onLoadMore. Both set isRefresh and page before calling
 * loadOrderList, which sends type, page and the adapter's page size. A refresh answer replaces the
 * rows and a load-more answer appends to them; clicking a row opens the order's detail page.
 */
package com.ixlelia.jbk.ui.fragment.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.ItemOrderBinding;
import com.ixlelia.jbk.binding.SwipeListBinding;
import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.rvlib.CommonAdapter;
import com.ixlelia.jbk.rvlib.ViewHolder;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.vo.OrderVo;
import com.ixlelia.jbk.vo.ResultList;

public class OrderListFragment extends BaseFragment<SwipeListBinding> implements SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnLoadMoreListener {
    private CommonAdapter<OrderVo> adapter;
    /**
     * Tells loadOrderList whether the next request starts over or appends; it is read once when
     * the request is sent.
     */
    private boolean isRefresh;
    /**
     * 1-based page number of the last page requested.
     */
    private int page = 1;
    /**
     * Filter sent with every request, taken from the "type" argument the pager sets (0 or 1).
     */
    private int type;

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        type = bundle.getInt("type");

        initRecyclerView();
        initExtra();
    }

    private void initRecyclerView() {
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommonAdapter<OrderVo>(R.layout.item_order_list)
                .setLoadMoreEnabled(true)
                .setItemBinder(new CommonAdapter.ItemBinder() {//动态绑定view
                    @Override
                    public void onBind(ViewHolder bindingViewHolder, Integer position) {
                        ItemOrderBinding binding = (ItemOrderBinding) bindingViewHolder.getBinding();
                        OrderVo orderVo = adapter.getData().get(position);
                        // Statuses 5 and 8 get a light grey background and muted status text;
                        // every other status, including 0 and 7, gets a white background and
                        // warn-coloured status text.
                        switch (orderVo.getStatus()) {
                            case 0:
                            case 7:
                                binding.layoutRoot.setBackgroundResource(R.color.white);
                                binding.tvMoney.setTextColor(ContextCompat.getColor(activity, R.color.black_text));
                                binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.warn));
                                break;
                            case 5:
                            case 8:
                                binding.layoutRoot.setBackgroundColor(0xfff9f9f9);
                                binding.tvMoney.setTextColor(ContextCompat.getColor(activity, R.color.black_text));
                                binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.black_6));
                                break;
                            default:
                                binding.layoutRoot.setBackgroundResource(R.color.white);
                                binding.tvMoney.setTextColor(ContextCompat.getColor(activity, R.color.black_text));
                                binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.warn));
                                break;
                        }
                    }

                })
                .setOnItemClickListener(new CommonAdapter.OnItemClickListener() {//Item 点击事件
                    @Override
                    public void onItemClick(Integer position) {
                        OrderVo orderVo = adapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("page_title", "订单详情");
                        // The detail page finds the order by this id, taken from the clicked row's
                        // OrderVo.
                        bundle.putString("orderId", orderVo.getId());
                        bundle.putString("page_name", "OrderDetailFragment");
                        navigateTo(ContainerFullActivity.class, bundle);
                    }
                })
                .setOnLoadMoreListener(binding.list, this)
                .attachTo(binding.list);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the list reloads from page 1 each time the page comes back into
        // view, but only for a logged-in user.
        if (App.instance.isLoggedIn()) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Each request keeps the isRefresh it was sent with, so its answer is handled as that kind
        // of load.
        isRefresh = true;
        // A refresh always starts again from the first page, whatever the user had scrolled to.
        page = 1;
        loadOrderList();
    }

    private void loadOrderList() {
        // For example, if a refresh is sent and a load-more then sets isRefresh to false before
        // the refresh answers, the refresh answer still clears and replaces the rows, because it
        // reads this copy.
        final boolean refresh = isRefresh;
        HttpManager.getApi().orderList(type, page, adapter.getPageSize())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber() {
                    @Override
                    protected void onSuccess(Object o) {
                        onListLoaded((ResultList<OrderVo>) o);
                    }

                    protected void onListLoaded(ResultList<OrderVo> resultList) {
                        // Hides the spinner on every answer, whether it came from a swipe,
                        // onResume or a load-more.
                        binding.swipeRefresh.setRefreshing(false);

                        if (refresh) {
                            // A refresh resets the load-more state and drops the old rows, so page
                            // 1 replaces the list instead of being added after it.
                            adapter.resetLoadMore();
                            if (adapter.getData().size() != 0) {
                                adapter.clearData();
                            }
                        }
                        adapter.addData(resultList.getList());
                        // Tells the adapter which kind of load finished and how many rows it
                        // returned.
                        adapter.onLoadComplete(refresh, resultList.getList().size());
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        binding.swipeRefresh.setRefreshing(false);
                        // A failed refresh keeps the current rows and page 1. A failed load-more
                        // moves page back, so a failure on page 3 leaves page at 2 and the next
                        // onLoadMore asks for page 3 again.
                        if (!refresh) {
                            // The failed page is asked for again on the next scroll to the end.
                            page--;
                            adapter.resetLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        page++;
        loadOrderList();
    }


    private void initExtra() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_list;
    }
}
