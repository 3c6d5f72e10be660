package com.ixlelia.jbk.util;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * 描述： TabLayout标签间距工具类<br>
 **/
public class TabLayoutUtils {

    /**
     * Reads the private slidingTabIndicator field (support library 28) of the exact runtime class. Each tab gets equal width
     * (weight 1), no padding, and left/right margins given in dp, e.g. 8dp at density 2 gives
     * 16px.
     */
    public static void setTabStripMargins(TabLayout tabs, int left, int right) {

        Class<? extends TabLayout> aClass = tabs.getClass();
        Field tabStripField = null;
        try {
            tabStripField = aClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStripField.setAccessible(true);
        LinearLayout tabStrip = null;
        try {
            tabStrip = (LinearLayout) tabStripField.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, Resources.getSystem().getDisplayMetrics());
        right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1.0f);
            params.leftMargin = left;
            params.rightMargin = right;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

}
