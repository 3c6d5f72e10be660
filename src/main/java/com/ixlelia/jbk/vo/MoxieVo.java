/*
 * Holds an int code and an ext string; nothing here assigns either.
 */
package com.ixlelia.jbk.vo;

public class MoxieVo {
    private int code;
    private String ext;

    public int getCode() {
        return code;
    }

    public String getExt() {
        return ext;
    }
}
