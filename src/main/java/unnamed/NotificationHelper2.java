/*
 * Answers whether the app may post notifications and whether one channel is on, and opens a system
 * settings screen, choosing each branch by SDK level. isChannelEnabled runs
 * areNotificationsEnabled2 first, so a channel counts as on only if the app-wide check passes.
 * Hidden platform members are reached by reflection using names held in decoded strings. Failures
 * there are printed and swallowed, not thrown. openNotificationSettings picks an intent by device
 * model, then by SDK, and falls back to the app details screen if starting it fails.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知辅助类
 */
public class NotificationHelper2 {

    /**
     * 判断是否是目标型号
     */
    public static boolean isTargetModel() {
        // Calls equals on the decoded string rather than on Build.MODEL, so a null model gives
        // false instead of throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    /**
     * Method and field names used reflectively by areNotificationsEnabled2 on SDK 19 to 23; both
     * are decoded once when the class loads.
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String opPostNotificationField = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 是否开启了推送功能
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // Below SDK 19 no check is made, and the app is treated as allowed.
        if (Build.VERSION.SDK_INT < 19) {
            return true;
        }

        // From SDK 24 the support library answers directly, so the reflection below is skipped.
        if (Build.VERSION.SDK_INT >= 24) {
            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
            return managerCompat.areNotificationsEnabled();
        }

        // Holds the name of the field looked up below; the op code itself is that field's int
        // value.
        String CHECK_OP_NO_THROW = opPostNotificationField;
        AppOpsManager mAppOps =
                (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApplicationInfo appInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            String checkOpMethod = checkOpMethodName;

            // Public method taking (int, int, String), invoked with the op code, the app's uid and
            // its package name.
            Method method = appOpsClass.getMethod(checkOpMethod, Integer.TYPE, Integer.TYPE, String.class);
            Field field = appOpsClass.getDeclaredField(CHECK_OP_NO_THROW);

            // Reading with Integer.class as target works for a static field, whose target argument
            // is ignored; an instance field would throw into the catch.
            int value = (Integer) field.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; any other returned mode gives false.
            return (Integer) method.invoke(mAppOps, value, uid, packageName) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Reached only after a reflection failure, so a failed check reports notifications as off.
        return false;
    }

    /**
     * 收起状态栏
     */
    public static void collapseStatusBar(Context context) {
        // Service fetched by a decoded name; when it is null the method does nothing.
        Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (service == null) {
            return;
        }
        try {
            Class<?> statusbarManager = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method collapse;
            // SDK 16 and below use one no-argument method name and later versions another; either
            // is invoked on the service object.
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusbarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                collapse = statusbarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            collapse.setAccessible(true);
            collapse.invoke(service);
        } catch (Exception e) {
            // A missing class or method is printed and ignored, leaving the status bar as it was.
            e.printStackTrace();
        }
    }

    /**
     * 检查通知渠道是否开启
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        // An app-wide off overrides any channel setting.
        if (!areNotificationsEnabled2(context)) {
            return false;
        }
        // Channels exist only from SDK 26; earlier versions fall through to true once the app-wide
        // check passes.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            // An unknown channel id is not treated as blocked: on SDK 30 with notifications on and
            // no channel of that id, the result is true.
            if (channel == null) {
                return true;
            }
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        return true;
    }

    /**
     * 打开通知设置页面
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // Needed so the settings screen can be started from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes first, so on the target model this branch wins on every SDK level.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {  // 其他
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Fallback opens the app's details settings; this second start is not wrapped, so its
            // exception reaches the caller.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }


}
