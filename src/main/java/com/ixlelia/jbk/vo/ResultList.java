/*
 * Generic wrapper whose list field holds items of type T; getList may return null.
 */
package com.ixlelia.jbk.vo;

import java.util.List;

public class ResultList<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
