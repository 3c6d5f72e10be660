/*
 * Fills the message detail page from a MessageVo. The constructor maps four tagged views, clears
 * their tags and calls invalidateAll, which sets bit 0x2 and schedules the first pass. setMessage,
 * or setVariable(1, ...), later ORs in 0x1 and schedules another. executeBindings swaps the flags
 * to zero under the lock. When either bit is set, it writes the message's content, creation time
 * and title into their TextViews through TextViewBindingAdapter.setText.
 */
package com.ixlelia.jbk.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.vo.MessageVo;

public class MessageDetailBindingImpl extends MessageDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Kept here because the base class has no field for the root layout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits start set, and the constructor's invalidateAll reduces them to 0x2. Bit 0x1 marks a
     * new message and 0x2 a full rebind.
     */
    private long dirtyFlags = -1L;

    public MessageDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // Four slots: the root plus the three texts, all found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MessageDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The base constructor takes the texts as content, createTime, title, which is slots 3, 2
        // and 1 in that order.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags mapBindings used, once each view is held in a field.
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.createTimeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs the first bind, so the texts are set even if setMessage never runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, and after each setMessage, until executeBindings zeroes the
            // flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a MessageVo do not refresh the
        // texts; setMessage has to be called again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 must match notifyPropertyChanged(1) in setMessage. Other ids return false.
        if (1 == variableId) {
            setMessage((MessageVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable MessageVo message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The three strings stay null when message is null, so the setText calls below clear the
        // texts.
        long dirtyFlags = 0;
        String messageTitle = null;
        String messageCreateTime = null;
        String messageContent = null;
        // Reads and zeroes the flags atomically, so a setMessage that arrives mid-bind triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once, so the null check and the getters in this pass see the same message.
        com.ixlelia.jbk.vo.MessageVo message = this.message;

        if ((dirtyFlags & 0x3L) != 0) {
            // All three getters are read together, because the single 0x1 bit cannot tell which
            // property changed.
            if (message != null) {
                // read message.title
                messageTitle = message.getTitle();
                // read message.createTime
                messageCreateTime = message.getCreateTime();
                // read message.content
                messageContent = message.getContent();
            }
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a rebind
        // with the same strings leaves the views alone.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messageContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, messageCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageTitle);
        }
    }
}
