/*
 * Gates a runtime permission request behind a 24-hour rule. If the permission is already held, the
 * granted callback runs at once. Otherwise, when no tip time is recorded or a day has passed since
 * it, the helper asks through PermissionUtils; inside that window it runs the denied callback and
 * shows a dialog instead. Timestamps are persisted in a PrefsStore and mirrored in the singleton's
 * fields, and a PermissionTipManager tip is shown before the system request and cancelled when its
 * result arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionHelper {
    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    private static PermissionHelper instance;
    private long requestTime;
    /**
     * A value of 0 is treated by requestPermission as no tip ever shown, which always lets the
     * system request go ahead.
     */
    private long tipShownTime;
    private PermissionTipManager tracker;

    /**
     * Both timestamps are read from the store only here; later stored values reach the fields only
     * through recordRequestTime.
     */
    private PermissionHelper() {
        PrefsStore store = new PrefsStore(
            AppBootstrap.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        
        this.requestTime = store.getLong(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        this.tipShownTime = store.getLong(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        this.tracker = new PermissionTipManager();
    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both passed the first check from each constructing one.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * grantedCallback runs synchronously when the permission is already held; otherwise exactly
     * one of the callbacks runs later from the PermissionUtils result, or deniedCallback runs
     * synchronously in the window branch.
     */
    public void requestPermission(final Activity activity, final String tipText, final Runnable grantedCallback, final Runnable deniedCallback) {
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            grantedCallback.run();
            return;
        }

        // TextUtils.isEmpty is true for null as well as "", so both fall back to the default text.
        String finalTipText = TextUtils.isEmpty(tipText) ? 
            StringDecoder.decode(new byte[]{}, new byte[]{}) : tipText;
            
        // Within a day of the last tip, skip the system request and point the user to the settings page
        if (tipShownTime == 0 || System.currentTimeMillis() - tipShownTime >= ONE_DAY_MILLIS) {
            // With tipShownTime at T, a call at T plus 23 hours takes the else branch, while one
            // at T plus 86,400,000 ms satisfies the >= test and requests again.
            recordRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
            markRequested(finalTipText);
            
            // Captured after the record and tip steps so that the duration measured in onDenied
            // covers only the system request.
            final long requestTimestamp = System.currentTimeMillis();
            
            PermissionUtils.permission(PermissionConstants.getPermissions(
                StringDecoder.decode(new byte[]{}, new byte[]{})
            ))
            .rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                    // Passing true lets PermissionUtils continue with the request instead of
                    // stopping at the rationale.
                    shouldRequest.again(true);
                }
            })
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    // The tip is cancelled before the caller's callback runs, on both the granted
                    // and the denied path.
                    clearRequestRecord();
                    grantedCallback.run();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    clearRequestRecord();
                    // A null or empty list counts as false, so the fast-denial check needs both
                    // lists non-empty.
                    boolean showSettings = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                    boolean showNormal = permissionsDenied != null && permissionsDenied.size() > 0;
                    
                    if (showSettings && showNormal) {
                        // A result 300 ms after requestTimestamp shows the tip dialog again; one
                        // after 2000 ms does not. deniedCallback runs either way.
                        long duration = System.currentTimeMillis() - requestTimestamp;
                        // A denial this fast means the system dialog was never shown
                        if (duration < 500L) {
                            retryShowTip(PermissionHelper.this, activity, finalTipText);
                        }
                    }
                    deniedCallback.run();
                }
            }).theme(new PermissionUtils.ThemeCallback() {
                @Override
                public void onActivityCreate(Activity activity) {
                    // Applied to the helper activity PermissionUtils opens for the request.
                    ScreenUtils.setFullScreen(activity);
                }
            }).request();
        } else {
            LogUtils.logErrorNoFile(logTag, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // No system request is made here; the denied callback runs before the dialog appears.
            deniedCallback.run();
            showPermissionTip(activity, finalTipText);
        }
    }

    /**
     * Every key is persisted, but a field is updated only when the key equals one of the two
     * decoded keys.
     */
    public void recordRequestTime(String key) {
        long time = System.currentTimeMillis();
        PrefsStore store = new PrefsStore(
            AppBootstrap.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        
        store.saveLong(key, time);
        
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            requestTime = time;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            tipShownTime = time;
        }
    }

    /**
     * Reads the store directly, not the cached fields.
     */
    public long getRequestTime(String key) {
        PrefsStore store = new PrefsStore(
            AppBootstrap.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return store.getLong(key);
    }

    public void markRequested(String tip) {
        tracker.showTip(tip);
    }

    public void clearRequestRecord() {
        tracker.cancelTip();
    }

    /**
     * The confirm action shows a toast, then starts an activity whose intent data is a URI holding
     * this app's package name; NEW_TASK allows the start outside the current task. The cancel
     * action does nothing.
     */
    private void showPermissionTip(final Activity activity, final String message) {
        PermissionTipDialog dialog = new PermissionTipDialog(activity);
        dialog.show(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            message,
            new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Uri uri = Uri.fromParts(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        activity.getPackageName(),
                        null
                    );
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            },
            new Runnable() {
                @Override
                public void run() {
                }
            }
        );
    }

    public void setRequestMode(Context context) {
        // Runtime permissions arrived with API 23 (M), so older devices post state 1 and newer
        // ones post 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LogUtils.logErrorNoFile(logTag, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            SessionManager2.getInstance().postStateEvent(1);
        } else {
            SessionManager2.getInstance().postStateEvent(2);
        }
    }

    public static void retryShowTip(PermissionHelper helper, Activity activity, String tipText) {
        helper.showPermissionTip(activity, tipText);
    }

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 86,400,000 fits in an int and is widened when compared with the long time difference.
     */
    private static final int ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
}
