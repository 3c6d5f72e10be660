/*
 * Builds a new Dialog on every show: a white RecyclerView of option names, docked to the bottom
 * with a slide animation. selectedIndex only colours its row with the theme colour. A tap passes
 * the position, zero for both other option indexes, and the row's view to the listener, then
 * dismisses.
 */
package com.ixlelia.jbk.widgets;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.ItemTextBinding;
import com.ixlelia.jbk.rvlib.PureAdapter;
import com.ixlelia.jbk.rvlib.ViewHolder;
import com.ixlelia.jbk.vo.RadioVo;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom list of options with the selected one marked; a tap reports its position and closes.
 */
public class OptionsDialog {
    private Context context;
    /**
     * Starts empty, so show with no options opens an empty sheet; setOptions stores the caller's
     * list reference, not a copy.
     */
    private List<RadioVo> options = new ArrayList<>();
    /**
     * Defaults to 0, so the first row is highlighted unless set; an index outside the list
     * highlights nothing.
     */
    private int selectedIndex;

    public OptionsDialog(Context context) {
        this.context = context;
    }

    public OptionsDialog setOptions(List<RadioVo> options) {
        this.options = options;
        return this;
    }

    public OptionsDialog setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    public void show(final OnOptionsSelectListener listener) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        final RecyclerView list = new RecyclerView(context);
        list.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        list.setLayoutManager(new LinearLayoutManager(context));
        // Names are copied when show runs, so later edits to the options list never reach an open
        // dialog.
        List<String> names = new ArrayList<>();
        for (RadioVo option : options) {
            names.add(option.getName());
        }
        new PureAdapter<String>(R.layout.item_text)
                .setData(names)
                .setBindListener(new PureAdapter.BindListener() {
                    @Override
                    public void bindItem(ViewHolder holder, Integer position) {
                        ItemTextBinding binding = (ItemTextBinding) holder.getBinding();
                        binding.tvText.setTextColor(ContextCompat.getColor(context,
                                position == selectedIndex ? R.color.theme_color : R.color.black_text));
                    }
                })
                .setClickListener(new PureAdapter.ClickListener() {
                    @Override
                    public void onItemClick(Integer position) {
                        // The listener runs before dismiss, so it sees the dialog still open.
                        listener.onOptionsSelect(position, 0, 0, list.findViewHolderForAdapterPosition(position).itemView);
                        dialog.dismiss();
                    }
                })
                .attachTo(list);
        dialog.setContentView(list);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.AnimTranslateBottom);
        dialog.show();
    }
}
