/*
 * Generic single-method callback that hands back one result of type T.
 */
package com.ixlelia.jbk.event;


public interface ResultCallback<T> {
    void onResult(T result);

}
