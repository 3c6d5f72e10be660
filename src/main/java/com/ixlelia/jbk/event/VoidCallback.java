/*
 * Single-method callback that signals completion without passing any value.
 */
package com.ixlelia.jbk.event;


public interface VoidCallback {
    void onComplete();

}
