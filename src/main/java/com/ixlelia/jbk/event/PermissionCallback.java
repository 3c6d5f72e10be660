/*
 * Receives BaseActivity's permission outcome: onGranted when nothing is denied, onDenied with the
 * failures otherwise.
 */
package com.ixlelia.jbk.event;

import java.util.List;

public interface PermissionCallback {

    void onGranted();

    void onDenied(List<String> failList, boolean alwaysRefused);

}
