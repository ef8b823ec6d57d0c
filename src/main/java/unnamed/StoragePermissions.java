/*
 * Runs Android runtime-permission requests for two permission groups, each with its own request
 * code, and reports every outcome to a MustCheckPermissionActivity through its callback methods. A
 * request method first checks whether the permissions are already held, then whether a rationale
 * should be shown, and only otherwise asks the system. The activity must forward its permission
 * results to onPermissionsResult, which uses the request code to choose the group and sort the
 * outcome into granted, denied or never ask again.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class StoragePermissions {
	private static final String[] PERMISSIONS_STORAGE = {};

	/**
	 * The two request codes must stay distinct, because onPermissionsResult switches on them to
	 * route each result to its own group.
	 */
	private static final int REQUEST_CODE_STORAGE = 0;

	private static final String[] PERMISSIONS_STORAGE_NOT_PHONE_STATE = {};

	public static String[] getStorageNotPhoneStatePermissions() {
		return PERMISSIONS_STORAGE_NOT_PHONE_STATE;
	}

	private static final int REQUEST_CODE_STORAGE_NOT_PHONE_STATE = 1;


	/**
	 * The order matters: held permissions go straight to the check callback, and a rationale hands
	 * the activity a callback before any system dialog appears.
	 */
	public static void requestStorageNotPhoneStatePermission(@NonNull MustCheckPermissionActivity activity) {
		if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS_STORAGE_NOT_PHONE_STATE)) {
			activity.checkStorageNotPhoneStateNeedPermission();
			return;
		}
		if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS_STORAGE_NOT_PHONE_STATE)) {
			activity.onStorageNotPhoneStateShowRationale(new StorageNotPhoneStatePermissionCallback(activity));
			return;
		}
		ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE_NOT_PHONE_STATE, REQUEST_CODE_STORAGE_NOT_PHONE_STATE);
	}

	/**
	 * Holds the activity only weakly, so a rationale left pending does not keep it alive; if it
	 * has been collected, both methods do nothing.
	 */
	public static final class StorageNotPhoneStatePermissionCallback implements PermissionRequest {
		private final WeakReference<MustCheckPermissionActivity> activityRef;

		private StorageNotPhoneStatePermissionCallback(@NonNull MustCheckPermissionActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void cancel() {
			MustCheckPermissionActivity activity = activityRef.get();
			if (activity == null) return;

			activity.onStorageNotPhoneStateDenied();
		}

		@Override
		public void proceed() {
			MustCheckPermissionActivity activity = activityRef.get();
			if (activity == null) return;

			// Re-requests with the same code, so the result lands in the matching
			// onPermissionsResult case.
			ActivityCompat.requestPermissions(activity, StoragePermissions.getStorageNotPhoneStatePermissions(),
					REQUEST_CODE_STORAGE_NOT_PHONE_STATE);
		}
	}



	public static String[] getStoragePermissions() {
		return PERMISSIONS_STORAGE;
	}
	
	
	public static void requestStoragePermission(@NonNull MustCheckPermissionActivity activity) {
		if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS_STORAGE)) {
			activity.checkStorageNeedPermission();
			return;
		}
		if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS_STORAGE)) {
			activity.onStorageShowRationale(new StoragePermissionCallback(activity));
			return;
		}
		ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_CODE_STORAGE);
	}

	public static final class StoragePermissionCallback implements PermissionRequest {
		private final WeakReference<MustCheckPermissionActivity> activityRef;

		private StoragePermissionCallback(@NonNull MustCheckPermissionActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void cancel() {
			MustCheckPermissionActivity activity = activityRef.get();
			if (activity == null) return;
			
			activity.onStorageDenied();
		}

		@Override
		public void proceed() {
			MustCheckPermissionActivity activity = activityRef.get();
			if (activity == null) return;
			
			ActivityCompat.requestPermissions(activity, StoragePermissions.getStoragePermissions(),
					REQUEST_CODE_STORAGE);
		}
	}
	
	
	/**
	 * Codes that match neither constant are ignored.
	 */
	public static void onPermissionsResult(@NonNull MustCheckPermissionActivity activity, int requestCode, int[] grantResults) {
		switch (requestCode) {
		case REQUEST_CODE_STORAGE: {
			// verifyPermissions decides here whether every requested permission was granted.
			if (PermissionUtils.verifyPermissions(grantResults)) {
				activity.checkStorageNeedPermission();
				return;
			}
			// When a request fails and no rationale is due, the system will no longer show its
			// dialog, so this is reported as never ask again rather than a plain denial.
			if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS_STORAGE)) {
				activity.onStorageNeverAskAgain();
				return;
			}

			activity.onStorageDenied();
			break;
		}
		case REQUEST_CODE_STORAGE_NOT_PHONE_STATE: {
			if (PermissionUtils.verifyPermissions(grantResults)) {
				activity.checkStorageNotPhoneStateNeedPermission();
				return;
			}
			if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS_STORAGE_NOT_PHONE_STATE)) {
				activity.onStorageNotPhoneStateNeverAskAgain();
				return;
			}

			activity.onStorageNotPhoneStateDenied();
			break;
		}
		}
	}
	
	/**
	 * Only static members, so no instances are made.
	 */
	private StoragePermissions() {
	}
}
