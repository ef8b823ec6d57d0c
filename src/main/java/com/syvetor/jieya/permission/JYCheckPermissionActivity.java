/*
 * Asks the user for external-storage permissions, and on some devices phone-state too, through a
 * statement screen, then reports the outcome to a static callback. Callers check
 * needRequestPermission, then call requestPermission, which stores the callback and starts this
 * activity. onCreate shows the statement and hands the request to StoragePermissionHelper. Results
 * return through the PermissionsDispatcher-annotated handlers, which report analytics and end in
 * allowAndFinish or rejectAndFinish. A denial is timestamped in AppPreferences, and for one day
 * afterwards the activity finishes at once as rejected.
 */
package com.syvetor.jieya.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.jieya.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AnalyticsReporter2;
import unnamed.AppPreferences;
import unnamed.AppSettings;
import unnamed.CommonHelper;
import unnamed.OrientationFixHelper;
import unnamed.StoragePermissionHelper;
import unnamed.StringDecoder;

@RuntimePermissions
public class JYCheckPermissionActivity extends AppCompatActivity {

    /**
     * Static, so it outlives the activity instance. requestPermission replaces it on each call,
     * and nothing here clears it.
     */
    public static JYCheckPermissionActivity.PermissionCallback mJYPermissionCallback;

    /**
     * When phone-state is not needed, two decoded permission names are checked; otherwise three.
     * The context argument is not used.
     */
    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return PermissionUtils.isGranted(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        );
    }

    /**
     * Example: permissions missing and a denial saved two hours ago gives false, so the user is
     * not asked again until 24 hours have passed.
     */
    public static boolean needRequestPermission(Context context) {
        if (!hasPermission(context) && !hasDenied()) {
            return true;
        }
        return false;
    }

    /**
     * Records the denial time that hasDenied and onCreate consult; applyChanges persists it.
     */
    private static void saveDenied() {
        AppPreferences preferences = AppPreferences.getSingleton(CommonHelper.getApplication());
        preferences.putLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                System.currentTimeMillis()
        );
        preferences.applyChanges();
    }

    // A denial is remembered for one day
    private static boolean hasDenied() {
        long lastTime = AppPreferences.getSingleton(CommonHelper.getApplication()).getLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0L);
        // 86400000 ms is 24 × 60 × 60 × 1000. With no saved denial, lastTime is 0, so the
        // difference is the whole current epoch time and the check fails.
        if (System.currentTimeMillis() - lastTime < 86400000L) {
            return true;
        }
        return false;
    }

    /**
     * Phone-state is requested only below API 29 when AppSettings reports a changed value.
     * Example: API 28 with a changed value gives false, so phone-state is asked for; API 30 always
     * gives true.
     */
    private static boolean isNotNeedImeiPermission() {
        boolean notNeeded;
        if (Build.VERSION.SDK_INT < 29 && AppSettings.getInstance().isValueChanged()) {
            notNeeded = false;
        } else {
            notNeeded = true;
        }
        if (notNeeded) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return notNeeded;
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        );
    }

    /**
     * Returns the grant state of the single decoded permission; this feeds the screen-state
     * analytics in the denial handlers.
     */
    public static boolean hasPhoneStatePermission() {
        boolean checkPermission = PermissionUtils.isGranted(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + checkPermission;
        return checkPermission;
    }

    /**
     * The callback is stored before the activity starts so it is in place when the results arrive.
     * The intent is built from the application context.
     */
    public static void requestPermission(JYCheckPermissionActivity.PermissionCallback permissionCallback) {
        mJYPermissionCallback = permissionCallback;
        ActivityUtils.startActivity(new Intent(CommonHelper.getApplication(), JYCheckPermissionActivity.class));
    }

    /**
     * finish runs before the callback, so onAllowed is called while this activity is already
     * finishing.
     */
    public void allowAndFinish() {
        finish();
        JYCheckPermissionActivity.PermissionCallback permissionCallback = mJYPermissionCallback;
        if (permissionCallback != null) {
            permissionCallback.onAllowed();
        }
    }

    /**
     * Runs once all three listed permissions are granted, so both analytics flags are reported as
     * true.
     */
    @NeedsPermission({
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    })
    public void checkStorageNeedPermission() {
        AnalyticsReporter2.reportOrientation(true);
        AnalyticsReporter2.reportScreenState(true);
        allowAndFinish();
    }

    /**
     * Storage-only path, chosen in onCreate when isNotNeedImeiPermission is true.
     */
    @NeedsPermission({
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    })
    public void checkStorageNotPhoneStateNeedPermission() {
        AnalyticsReporter2.reportOrientation(true);
        allowAndFinish();
    }

    /**
     * Every exit path passes through here, including the early exit on a recent denial. It reports
     * the init state and disables the closing transition animation.
     */
    @Override
    public void finish() {
        AnalyticsReporter2.reportInitState(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Runs before super.onCreate and before any early exit.
        OrientationFixHelper.fixOrientation(this);
        super.onCreate(bundle);
        // A denial within the last day ends the activity as rejected, without showing the layout
        // or asking again.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.permission_statement);
        ((TextView) findViewById(R.id.title)).setText(
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        );
        TextView textView = (TextView) findViewById(R.id.permission_storage);
        SpannableString spannableString = new SpannableString(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // StyleSpan(1) is Typeface.BOLD, and flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so the first 5
        // characters become bold. The decoded text must have at least 5 characters or setSpan
        // throws.
        spannableString.setSpan(new StyleSpan(1), 0, 5, 18);
        textView.setText(spannableString);
        TextView textView2 = (TextView) findViewById(R.id.permission_phonestate);
        SpannableString spannableString2 = new SpannableString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        );
        // Same bolding, over the first 8 characters of the phone-state text.
        spannableString2.setSpan(new StyleSpan(1), 0, 8, 18);
        textView2.setText(spannableString2);
        if (isNotNeedImeiPermission()) {
            // 8 is View.GONE. The phone-state line is hidden because only storage is requested on
            // this path.
            textView2.setVisibility(8);
            StoragePermissionHelper.requestStorageNoPhoneStatePermission(this);
            AnalyticsReporter2.reportPhase1();
            return;
        }
        // The phone-state path requests all three permissions and reports both phases.
        StoragePermissionHelper.requestStoragePermission(this);
        AnalyticsReporter2.reportPhase1();
        AnalyticsReporter2.reportPhase2();
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Forwards the request code and grant results to StoragePermissionHelper, which dispatches
        // them to the annotated handlers below.
        StoragePermissionHelper.onRequestPermissionsResult(this, i, iArr);
    }

    /**
     * Some permissions in the group may still be granted, so each analytics flag reports its
     * actual grant state. The timestamp saved first starts the one-day suppression.
     */
    @OnPermissionDenied({
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    })
    public void onStorageDenied() {
        saveDenied();
        AnalyticsReporter2.reportOrientation(hasStoragePermission());
        AnalyticsReporter2.reportScreenState(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * No timestamp is saved here, so hasDenied does not block a later needRequestPermission call.
     */
    @OnNeverAskAgain({
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    })
    public void onStorageNeverAskAgain() {
        AnalyticsReporter2.reportOrientation(hasStoragePermission());
        AnalyticsReporter2.reportScreenState(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Storage-only denial. Storage is reported as false directly, without re-checking the grant
     * state.
     */
    @OnPermissionDenied({
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    })
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        AnalyticsReporter2.reportOrientation(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    })
    public void onStorageNotPhoneStateNeverAskAgain() {
        AnalyticsReporter2.reportOrientation(false);
        rejectAndFinish();
    }

    /**
     * No rationale is shown; the request proceeds straight to the system prompt.
     */
    @OnShowRationale({
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    })
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest permissionRequest) {
        permissionRequest.proceed();
    }

    @OnShowRationale({
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    })
    public void onStorageShowRationale(final PermissionRequest permissionRequest) {
        permissionRequest.proceed();
    }

    /**
     * Same order as allowAndFinish: finish first, then the callback, if one is set.
     */
    public void rejectAndFinish() {
        finish();
        JYCheckPermissionActivity.PermissionCallback permissionCallback = mJYPermissionCallback;
        if (permissionCallback != null) {
            permissionCallback.onRejected();
        }
    }

    /**
     * onAllowed is called from allowAndFinish and onRejected from rejectAndFinish.
     */
    public interface PermissionCallback {
        void onRejected();

        void onAllowed();
    }
}
