package com.ixlelia.jbk.util;

import android.text.TextUtils;

/**
 * 描述： 手机号工具类<br>
 **/
public class PhoneUtils {

    /**
     * Keeps only the digits, e.g. "+86 138-1234-5678" gives "8613812345678"; null gives "".
     */
    public static String normalizePhone(String phone) {
        if (TextUtils.isEmpty(phone))
            return "";
        return phone.replaceAll("\\D", "");
    }
}
