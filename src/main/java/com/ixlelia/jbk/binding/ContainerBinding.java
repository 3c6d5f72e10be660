/*
 * Base type for a screen made of a frame container and an included toolbar layout. Both arrive
 * through the constructor, and the toolbar's own binding is linked to this one as a child.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ToolbarBinding titleBar;

    protected ContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, ToolbarBinding titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleBar = titleBar;
        // Registers the toolbar binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.titleBar);
    }
}
