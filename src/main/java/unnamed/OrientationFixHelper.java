/*
 * Clears the fixed screen orientation of an activity that reflection reports as translucent, on
 * API level 26 only; on every other level fixOrientation returns at once. isTranslucent loads a
 * class by name, reads a static int array from it, and obtains the activity's styled attributes
 * for that array. It then passes those attributes to a static ActivityInfo method that takes a
 * TypedArray. clearFixedOrientation then sets screenOrientation to unspecified on an ActivityInfo
 * held in a declared Activity field. Both steps print and absorb any reflection failure.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixHelper {

    public static void fixOrientation(Activity activity) {
        if (Build.VERSION.SDK_INT != 26) {
            return;
        }

        if (isTranslucent(activity)) {
            clearFixedOrientation(activity);
        }
    }

    private static boolean clearFixedOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            ((ActivityInfo) field.get(activity)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean isTranslucent(Activity activity) {
        boolean isTranslucent = false;
        try {
            Class<?> localClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getActivityOptions = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            Field field = localClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The field is static, so it is read with a null receiver.
            int[] rotationStyleableArrayName = (int[]) field.get(null);
            TypedArray activityOptions = activity.obtainStyledAttributes(rotationStyleableArrayName);
            getActivityOptions.setAccessible(true);
            // Static method, hence the null receiver; the Boolean result is unboxed.
            isTranslucent = (boolean) getActivityOptions.invoke(null, activityOptions);
            getActivityOptions.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays false when any reflective step fails, so a failure never leads to
        // clearFixedOrientation.
        return isTranslucent;
    }
}
