/*
 * Checks whether the app may post notifications and opens the system screen where they can be
 * turned on. The check depends on the API level: below 19 it returns true, from 19 to 23 it uses
 * reflection on AppOpsManager, and from 24 up it asks NotificationManagerCompat.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {

    /**
     * Both names are looked up on AppOpsManager by reflection: the first as a method taking (int,
     * int, String), the second as a static int field.
     */
    private static final String opCheckMethodName = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String opFieldName = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 判断当前应用是否已开启通知
     * @param context 上下文环境
     * @return true-开启,false-关闭
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        // android 4.4以下，视为通知已开启
        if (Build.VERSION.SDK_INT < 19) {
            return true;
        }
        // android 7.0之前，通过反射 AppOpsManager 判断
        if (Build.VERSION.SDK_INT < 24) {
            // 需要获取系统服务
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            //获取应用信息
            ApplicationInfo appInfo = context.getApplicationInfo();
            //获取包名
            String pkg = context.getApplicationContext().getPackageName();
            //获取uid
            int uid = appInfo.uid;
            Class<?> appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkMethod = appOpsClass.getMethod(opCheckMethodName, int.class, int.class, String.class);
                // Because the field is static, the object passed to get is ignored; its int value
                // is the operation code that is checked together with the uid and package.
                Field opField = appOpsClass.getDeclaredField(opFieldName);
                //获取操作对应的值
                int value = (Integer) opField.get(Integer.class);
                //检查该操作是否被允许
                return ((int) checkMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                // Any reflection failure is only logged, and the method then reports notifications
                // as disabled.
                e.printStackTrace();
            }
            return false;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }


    /**
     * 判断当前机型是否需要特殊适配
     * @return true:是,false:否
     */
    public static boolean isSpecialModel() {
        // Exact, case-sensitive match of Build.MODEL against one fixed name; a match takes
        // priority over every API-level branch in openNotificationSettings.
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(Build.MODEL);
    }

    /**
     * 跳转Android应用的通知设置页面
     * @param context 上下文环境
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // Lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isSpecialModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{},new byte[]{}));
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{},new byte[]{}), context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0及以上
            intent.setAction(StringDecoder.decode(new byte[]{},new byte[]{}));
            // From API 26 the package name and uid are passed as extras rather than as the
            // intent's data.
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上到8.0以下
            intent.setAction(StringDecoder.decode(new byte[]{},new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), context.getApplicationInfo().uid);
        } else {
            //5.0及以下
            intent.setAction(StringDecoder.decode(new byte[]{},new byte[]{}));
            // At API 21 and below, as for the special model, the package goes into a URI instead
            // of into extras.
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{},new byte[]{}), context.getPackageName(), null);
            intent.setData(uri);
        }
        context.startActivity(intent);
    }
}
