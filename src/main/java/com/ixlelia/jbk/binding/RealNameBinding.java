/*
 * Declares the view handles and bindable variables for the real-name form. It holds the name, card
 * number and address edits, three PhotoViews, four clickable rows with their texts, a browser
 * container, a submit button and an included toolbar binding. The variables are a RealNameInfoVo
 * that supplies text and the RealNameFragment that receives clicks. The constructor stores each
 * resolved view, then registers the toolbar as a contained binding so that its lifecycle follows
 * this one. The setters are abstract.
 */
package com.ixlelia.jbk.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.ixlelia.jbk.ui.fragment.info.RealNameFragment;
import com.ixlelia.jbk.vo.RealNameInfoVo;

public abstract class RealNameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout browser;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText addressEdit;
    @NonNull
    public final EditText cardNoEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final PhotoView frontPhoto;
    @NonNull
    public final PhotoView backPhoto;
    @NonNull
    public final PhotoView handPhoto;
    @NonNull
    public final LinearLayout educationRow;
    @NonNull
    public final LinearLayout marriageRow;
    @NonNull
    public final LinearLayout addressRow;
    @NonNull
    public final LinearLayout liveTimeRow;
    /**
     * A nested binding for the included toolbar layout, not a view, so it has pending bindings of
     * its own.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView educationText;
    @NonNull
    public final TextView liveTimeText;
    @NonNull
    public final TextView marriageText;
    @Bindable
    protected RealNameInfoVo info;
    @Bindable
    protected RealNameFragment fragment;

    /**
     * The arguments are positional and must follow this order, because each is assigned to the
     * field of the same role.
     */
    protected RealNameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        FrameLayout browser, Button submitButton, EditText addressEdit, EditText cardNoEdit,
        EditText nameEdit, PhotoView frontPhoto, PhotoView backPhoto, PhotoView handPhoto,
        LinearLayout educationRow, LinearLayout marriageRow, LinearLayout addressRow, LinearLayout liveTimeRow,
        ToolbarBinding toolbar, TextView addressText, TextView educationText,
        TextView liveTimeText, TextView marriageText) {
        super(bindingComponent, root, localFieldCount);
        this.browser = browser;
        this.submitButton = submitButton;
        this.addressEdit = addressEdit;
        this.cardNoEdit = cardNoEdit;
        this.nameEdit = nameEdit;
        this.frontPhoto = frontPhoto;
        this.backPhoto = backPhoto;
        this.handPhoto = handPhoto;
        this.educationRow = educationRow;
        this.marriageRow = marriageRow;
        this.addressRow = addressRow;
        this.liveTimeRow = liveTimeRow;
        this.toolbar = toolbar;
        // Registers the toolbar as a child binding so that it shares this binding's lifecycle
        // owner and scheduling.
        setContainedBinding(this.toolbar);
        this.addressText = addressText;
        this.educationText = educationText;
        this.liveTimeText = liveTimeText;
        this.marriageText = marriageText;
    }

    public abstract void setInfo(@Nullable RealNameInfoVo info);

    public abstract void setFragment(@Nullable RealNameFragment fragment);
}
