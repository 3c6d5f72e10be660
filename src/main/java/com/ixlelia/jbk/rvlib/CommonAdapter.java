/*
 * Drives a RecyclerView from a list of items, inflating each row as a data binding layout and
 * setting the item as variable 2. The row layout comes from layoutId, or from an
 * ItemLayoutProvider when multiple row types are needed. When load-more is on, a scroll listener
 * asks for the next page once the last row is visible; the caller appends the page with addData
 * and reports its size with onLoadComplete, which decides whether more pages exist. After a load
 * that leaves the list empty, one empty-view row replaces the rows when that view is enabled.
 */
package com.ixlelia.jbk.rvlib;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.LayoutNoDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows over data binding layouts (the item is variable 2), with paged load-more and an empty view
 * once a load brings no data.
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Negative so it cannot clash with the type 0 used without a provider; provider types must
     * avoid -1 too.
     */
    private static final int TYPE_EMPTY = -1;
    /**
     * Callers request pages of this size; a page shorter than it is read as the last page.
     */
    private static final int PAGE_SIZE = 10;

    private int layoutId;
    private List<T> data = new ArrayList<>();
    private boolean loadMoreEnabled;
    private boolean emptyViewEnabled;
    /**
     * Stays false until the first onLoadComplete, so the empty view does not flash before data
     * arrives.
     */
    private boolean loaded;
    /**
     * True between asking for a page and onLoadComplete or resetLoadMore; if a load fails, one of
     * them must still be called or load-more stays off.
     */
    private boolean loading;
    private boolean hasMore = true;
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private ItemBinder itemBinder;
    private ItemLayoutProvider itemLayoutProvider;

    public CommonAdapter() {
    }

    public CommonAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public CommonAdapter<T> setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    public CommonAdapter<T> setEmptyViewEnabled(boolean emptyViewEnabled) {
        this.emptyViewEnabled = emptyViewEnabled;
        return this;
    }

    public CommonAdapter<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public CommonAdapter<T> setItemBinder(ItemBinder itemBinder) {
        this.itemBinder = itemBinder;
        return this;
    }

    public CommonAdapter<T> setItemLayoutProvider(ItemLayoutProvider itemLayoutProvider) {
        this.itemLayoutProvider = itemLayoutProvider;
        return this;
    }

    /**
     * Asks for the next page once the last row is shown, while a page is not pending and the last
     * one came back full.
     */
    public CommonAdapter<T> setOnLoadMoreListener(RecyclerView recyclerView, OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // No request while one is pending, after a short page, or before the first rows
                // exist.
                if (!loadMoreEnabled || loading || !hasMore || data.isEmpty())
                    return;
                // The cast means the list must use a LinearLayoutManager or a subclass.
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                // For example, with 10 rows the last index is 9, so load-more fires once row 9 is
                // visible.
                if (manager.findLastVisibleItemPosition() >= getItemCount() - 1) {
                    // Set before the callback so the many scroll events that follow do not request
                    // the same page again.
                    loading = true;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
        return this;
    }

    public CommonAdapter<T> attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    public List<T> getData() {
        return data;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    public void resetLoadMore() {
        loading = false;
        hasMore = true;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        addData(list);
    }

    /**
     * A page shorter than the page size ends load-more until the next resetLoadMore.
     */
    public void onLoadComplete(boolean isRefresh, int count) {
        loaded = true;
        loading = false;
        // For example, a page of 7 ends load-more; a full page of 10 keeps it on, and an empty
        // page after it then gives 0 and ends it.
        hasMore = count >= PAGE_SIZE;
        notifyDataSetChanged();
    }

    private boolean showEmpty() {
        return emptyViewEnabled && loaded && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        // The empty view counts as one row, so the RecyclerView still has an item to draw.
        return showEmpty() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty())
            return TYPE_EMPTY;
        // Without a provider every row shares type 0 and the layout from the constructor.
        return itemLayoutProvider == null ? 0 : itemLayoutProvider.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_EMPTY)
            layout = R.layout.layout_no_data;
        else
            layout = itemLayoutProvider == null ? layoutId : itemLayoutProvider.getItemLayoutId(viewType);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
        final ViewHolder holder = new ViewHolder(binding);
        if (viewType != TYPE_EMPTY) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because rows move after inserts;
                    // NO_POSITION occurs while a change is still being laid out.
                    int position = holder.getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION)
                        onItemClickListener.onItemClick(position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        if (holder.getItemViewType() == TYPE_EMPTY) {
            // The empty layout receives the text both as variable 2 and directly on its titleView.
            binding.setVariable(2, "暂无数据");
            ((LayoutNoDataBinding) binding).titleView.setText("暂无数据");
            // Binding now rather than on the next frame keeps a recycled row from showing old
            // content.
            binding.executePendingBindings();
            return;
        }
        binding.setVariable(2, data.get(position));
        binding.executePendingBindings();
        // Runs after the data binding, so anything the binder sets on the views overrides the
        // layout's bound values.
        if (itemBinder != null)
            itemBinder.onBind(holder, position);
    }

    public interface OnItemClickListener {
        void onItemClick(Integer position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface ItemBinder {
        void onBind(ViewHolder holder, Integer position);
    }

    public interface ItemLayoutProvider {
        int getItemLayoutId(int viewType);

        int getItemViewType(int position);
    }
}
