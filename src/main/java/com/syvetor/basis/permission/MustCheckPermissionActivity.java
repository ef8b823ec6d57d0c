package com.syvetor.basis.permission;

import androidx.appcompat.app.AppCompatActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * Base of a screen that must hold the storage permissions (with or without phone state) before it goes on.
 * StoragePermissions requests them and reports the outcome through these callbacks.
 */
public abstract class MustCheckPermissionActivity extends AppCompatActivity {

    /** Storage and phone-state permissions are granted. */
    public abstract void checkStorageNeedPermission();

    public abstract void onStorageShowRationale(PermissionRequest request);

    public abstract void onStorageDenied();

    public abstract void onStorageNeverAskAgain();

    /** Storage permissions (without phone state) are granted. */
    public abstract void checkStorageNotPhoneStateNeedPermission();

    public abstract void onStorageNotPhoneStateShowRationale(PermissionRequest request);

    public abstract void onStorageNotPhoneStateDenied();

    public abstract void onStorageNotPhoneStateNeverAskAgain();
}
