package com.ixlelia.jbk.rvlib;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed list of rows of one layout, each row's item bound as variable 2.
 */
public class PureAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private int layoutId;
    private List<T> data = new ArrayList<>();
    private BindListener bindListener;
    private ClickListener clickListener;

    public PureAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public PureAdapter<T> setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
        return this;
    }

    public PureAdapter<T> setBindListener(BindListener bindListener) {
        this.bindListener = bindListener;
        return this;
    }

    public PureAdapter<T> setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public PureAdapter<T> attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        final ViewHolder holder = new ViewHolder(binding);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (clickListener != null && position != RecyclerView.NO_POSITION)
                    clickListener.onItemClick(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getBinding().setVariable(2, data.get(position));
        holder.getBinding().executePendingBindings();
        if (bindListener != null)
            bindListener.bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface BindListener {
        void bindItem(ViewHolder holder, Integer position);
    }

    public interface ClickListener {
        void onItemClick(Integer position);
    }
}
