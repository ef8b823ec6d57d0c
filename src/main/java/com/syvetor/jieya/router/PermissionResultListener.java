/*
 * Passes the permission screen's allow or reject on to a PermissionCallback2, and does nothing
 * when that callback is null.
 */
package com.syvetor.jieya.router;

import com.syvetor.jieya.permission.JYCheckPermissionActivity;

import unnamed.PermissionCallback2;

/**
 * Hands the permission screen's answer on to the caller of checkPermission.
 */
public class PermissionResultListener implements JYCheckPermissionActivity.PermissionCallback {

    /**
     * May be null; each answer then goes nowhere.
     */
    private final PermissionCallback2 callback;

    public PermissionResultListener(PermissionCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onAllowed() {
        if (callback != null) {
            callback.onPermissionGranted();
        }
    }

    @Override
    public void onRejected() {
        if (callback != null) {
            callback.onPermissionDenied();
        }
    }
}
