/*
 * Generic wrapper exposing one field, map, of any type T; nothing here sets it.
 */
package com.ixlelia.jbk.vo;

public class MapResult<T> {
    private T map;

    public T getMap() {
        return map;
    }
}
