/*
 * Binds a message row to a MessageVo. The title, content and creation time go into three private
 * TextViews, and the read state picks their colors. With no ids registered, mapBindings finds all
 * four views by their binding tags, and the constructor clears each tag after storing the view.
 * setMessage, and setVariable with id 2, set dirty bit 0x1 and request a rebind, while
 * invalidateAll sets 0x2. executeBindings runs only when either bit is set; it reads the four
 * fields from the message, or uses defaults when the message is null.
 */
package com.ixlelia.jbk.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.vo.MessageVo;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With a null id map, each view in the four slots is located through the tags that the
        // constructor clears below.
        sViewsWithIds = null;
    }

    private long mDirtyFlags;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvContent;
    @NonNull
    private final TextView tvTime;

    public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4,
                sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // All bits stay set until invalidateAll replaces them with 0x2, so the binding reads as
        // pending from the start.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when message is null. With isread 0, the row takes the
        // unread colors, and the texts are set to null.
        int messageIsread = 0;
        java.lang.String messageTitle = null;
        java.lang.String messageCreateTime = null;
        boolean messageIsreadInt1 = false;
        java.lang.String messageContent = null;
        com.ixlelia.jbk.vo.MessageVo message = this.message;

        int contentColor = 0;
        int titleColor = 0;
        // The 0x3 mask covers both a new message (0x1) and a full invalidation (0x2). With neither
        // bit set, no field is read and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {


                if (message != null) {
                    // read message.title
                    messageTitle = message.getTitle();
                    // read message.createTime
                    messageCreateTime = message.getCreateTime();
                    // read message.content
                    messageContent = message.getContent();
                    // read message.isread
                    messageIsread = message.getIsread();
                }


                // read message.isread == 1
                messageIsreadInt1 = (messageIsread) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(messageIsreadInt1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read (message.isread == 1) ? (gray_hint) : (black_6)
                contentColor = messageIsreadInt1 ? getColorFromResource(tvContent, R.color.gray_hint) : getColorFromResource(tvContent, R.color.black_6);
                // read (message.isread == 1) ? (gray_hint) : (black_text)
                titleColor = messageIsreadInt1 ? getColorFromResource(tvTitle, R.color.gray_hint) : getColorFromResource(tvTitle, R.color.black_text);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Only isread exactly 1 gives gray_hint to both colors. Any other value, such
            // as 0 or 2, gives black_text to the title and black_6 to the content.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, messageTitle);
            // The colors are looked up from resources through tvTitle and tvContent, so each
            // rebind resolves them again rather than reusing an earlier int.
            this.tvTitle.setTextColor(titleColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, messageContent);
            this.tvContent.setTextColor(contentColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, messageCreateTime);
        }
    }
    /**
     * Stores the message without checking it. A null message is allowed and blanks the texts on
     * the next rebind.
     */
    public void setMessage(@Nullable MessageVo message) {
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= (0x1L);
        }
        // Notifies observers of property id 2, the same id that setVariable matches.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // A value that is not a MessageVo throws ClassCastException here, before any state
            // changes.
            setMessage((MessageVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
