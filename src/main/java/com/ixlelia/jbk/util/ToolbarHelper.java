package com.ixlelia.jbk.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.ToolbarBinding;

/**
 * 描述： Toolbar控制类<br>
 **/
public class ToolbarHelper {
    private AppCompatActivity activity;
    private ToolbarBinding binding;
    private boolean whiteOnTransparent;// 是否使用透明背景和白色返回箭头

    public ToolbarHelper(AppCompatActivity activity, ToolbarBinding binding) {
        this(activity, binding, false);
    }

    /**
     * A null binding leaves activity and binding unset.
     */
    public ToolbarHelper(AppCompatActivity activity, ToolbarBinding binding, boolean whiteOnTransparent) {
        if (binding == null) {
            return;
        }

        this.activity = activity;
        this.binding = binding;
        this.whiteOnTransparent = whiteOnTransparent;
        //加载Toolbar
        this.activity.setSupportActionBar(this.binding.toolbar);
        //去除默认Title显示
        this.activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public void setTitle(String title) {
        setToolbar(true, null, title);
    }

    public void setTitleWithAction(String title, View.OnClickListener listener) {
        setToolbar(true, listener, title);
    }

    public void setToolbar(boolean showLeftButton, View.OnClickListener listener, String title) {
        binding.titleView.setText(title);
        if (showLeftButton) {
            Drawable drawable = null;
            // whiteOnTransparent picks a white arrow and text on a transparent bar. Otherwise a dark
            // arrow and text on a white bar.
            if (whiteOnTransparent) {
                drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_arrow_left_white);
                binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
                binding.titleView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.rightButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            } else {
                drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_arrow_left);
                binding.toolbar.setBackgroundResource(R.drawable.layer_bg_white_bb_grey);
                binding.titleView.setTextColor(ContextCompat.getColor(activity, R.color.black_4));
                binding.rightButton.setTextColor(ContextCompat.getColor(activity, R.color.black_4));
            }
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.leftButton.setCompoundDrawables(drawable, null, null, null);
            //如果没有指定事件则关闭activity
            if (listener != null) {
                binding.leftButton.setOnClickListener(listener);
            } else {
                binding.leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
            }
        } else {
            //清除左边内容
            binding.leftButton.setCompoundDrawables(null, null, null, null);
            binding.leftButton.setClickable(false);
        }
    }

    /**
     * 显示关闭
     *
     * @param listener
     */
    public void showLeftClose(View.OnClickListener listener) {
        // Without a listener the close button finishes the activity.
        binding.closeButton.setVisibility(View.VISIBLE);
        binding.closeButton.setTextColor(ContextCompat.getColor(activity, R.color.black_4));
        binding.closeButton.setText("关闭");
        if (listener != null) {
            binding.closeButton.setOnClickListener(listener);
        } else {
            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

}
