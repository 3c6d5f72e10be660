package com.ixlelia.jbk.util;

import java.math.BigDecimal;

/**
 * 描述： 字符串工具类<br>
 **/
public class StringUtils {

    /**
     * Exact decimal sum, e.g. "0.1" + "0.2" gives "0.3". A non-numeric string throws
     * NumberFormatException.
     */
    public static String add(String src, String value) {
        BigDecimal result = new BigDecimal(src).add(new BigDecimal(value));
        return result.toString();
    }

}
