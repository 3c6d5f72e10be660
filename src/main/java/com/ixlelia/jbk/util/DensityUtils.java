package com.ixlelia.jbk.util;

import android.content.Context;

/**
 * 描述： 像素和dp转换工具类<br>
 **/
public class DensityUtils {

    /**
     * Adding 0.5 rounds to the nearest pixel for positive values, e.g. 10dp at density 2.75 gives
     * 27.5 + 0.5, which becomes 28.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将Sp转换为px
     *
     * @param spValue
     * @param context Context
     * @return int
     */
    public static int spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

}
