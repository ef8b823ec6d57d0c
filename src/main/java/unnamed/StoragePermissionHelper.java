/*
 * Runs two runtime permission flows for a JYCheckPermissionActivity in the PermissionsDispatcher
 * style: the storage set under request code 0 and the storage-without-phone-state set under
 * request code 1. Each request method calls back at once if the permissions are already held.
 * Otherwise it offers a rationale through a PermissionRequest that the activity can proceed with
 * or cancel, or else asks the system directly. Grant results reach the activity's granted,
 * never-ask-again or denied callbacks only through onRequestPermissionsResult, which picks the
 * flow by request code.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.jieya.permission.JYCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionHelper {
    private static final String[] STORAGE_PERMISSIONS;

    /**
     * Codes 0 and 1 tie each request to its branch in onRequestPermissionsResult; the request
     * calls use the same literals directly, so a code must change in every place at once.
     */
    private static final int STORAGE_REQUEST_CODE = 0;

    private static final String[] STORAGE_NO_PHONE_STATE_PERMISSIONS;

    private static final int STORAGE_NO_PHONE_STATE_REQUEST_CODE = 1;

    /**
     * Private constructor, since the class is used only through its static members.
     */
    private StoragePermissionHelper() {
    }

    public static String[] getStorageNoPhoneStatePermissions() {
        return STORAGE_NO_PHONE_STATE_PERMISSIONS;
    }

    public static void requestStorageNoPhoneStatePermission(@NonNull JYCheckPermissionActivity target) {
        String[] permissions = STORAGE_NO_PHONE_STATE_PERMISSIONS;
        // Already granted: no dialog is shown and the flow continues through the activity's check
        // callback.
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
        } else {
            // Asks the system directly; the answer comes back through onRequestPermissionsResult
            // with code 1.
            ActivityCompat.requestPermissions(target, permissions, 1);
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void requestStoragePermission(@NonNull JYCheckPermissionActivity target) {
        String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageShowRationale(new StoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, 0);
        }
    }

    /**
     * Routes a system result by request code; a code other than 0 or 1 matches no case and does
     * nothing.
     */
    public static void onRequestPermissionsResult(@NonNull JYCheckPermissionActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 0:
                // verifyPermissions needs every entry granted. After a denial, a false rationale
                // flag is taken as never-ask-again; otherwise it is a plain denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                // Without this break, a code-0 result would also fall into case 1 and fire the
                // second flow's callbacks.
                break;
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_NO_PHONE_STATE_PERMISSIONS)) {
                    target.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    target.onStorageNotPhoneStateDenied();
                }
        }
    }

    static {
        STORAGE_PERMISSIONS = new String[]{};
        STORAGE_NO_PHONE_STATE_PERMISSIONS = new String[]{};
    }

    /**
     * Rationale callback for the storage flow. It holds the activity weakly, so a pending
     * rationale does not keep a finished activity alive.
     */
    public static final class StoragePermissionRequest implements PermissionRequest {
        private final WeakReference<JYCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull JYCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            // The activity may already have been collected, in which case the request is quietly
            // dropped.
            JYCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            // Sends the same request again with code 0, so the result lands in case 0 of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, StoragePermissionHelper.getStoragePermissions(), 0);
        }

        @Override
        public void cancel() {
            JYCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            // Cancelling the rationale reports the same outcome as a denied system result for this
            // flow.
            activity.onStorageDenied();
        }
    }

    /**
     * Mirrors StoragePermissionRequest for the second permission set: proceed requests with code
     * 1, and cancel reports onStorageNotPhoneStateDenied.
     */
    public static final class PhoneStatePermissionRequest implements PermissionRequest {
        private final WeakReference<JYCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull JYCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            JYCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity, StoragePermissionHelper.getStorageNoPhoneStatePermissions(), 1);
        }

        @Override
        public void cancel() {
            JYCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            activity.onStorageNotPhoneStateDenied();
        }
    }
}
