package com.ixlelia.jbk.rvlib;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView row that keeps the data binding it was inflated with.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    public ViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
