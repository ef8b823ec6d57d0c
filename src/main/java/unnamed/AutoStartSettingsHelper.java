/*
 * Sends the user to a settings screen chosen by the device manufacturer, then shows a toast once
 * that screen opens. openAutoStartSettings compares getManufacturer with a chain of decoded
 * constants, and the first match decides the component or action of a single intent. A maker that
 * matches none gets an action plus a package Uri for this app. If building or starting that intent
 * throws, the error is logged and a second intent with a decoded action is started instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

// 用于打开应用的自启动设置并显示提示信息的工具类
public class AutoStartSettingsHelper {
    // 打开应用的自启动设置并显示提示信息
    public static void openAutoStartSettings(Context context) {
        Intent intent = new Intent();
        try {
            // The flag lets startActivity work from a context that is not an Activity, such as a
            // service or application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getManufacturer());
            ComponentName componentName;
            // Matching uses case-sensitive equals on the raw manufacturer string, and the first
            // constant that equals it picks the branch.
            if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // This branch targets the screen by action alone and leaves the component null, so
                // the system resolves it.
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                componentName = null;
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // unflattenFromString expects a package/class string and returns null when the
                // string has no slash, which leaves the intent without a component.
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The Uri carries this app's package name as its scheme-specific part, so the
                // screen that opens is tied to the calling app.
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
                componentName = null;
            }

            // A null component keeps resolution on the action set above, while a non-null one
            // makes the intent explicit.
            intent.setComponent(componentName);
            context.startActivity(intent);

            // Reached only when startActivity did not throw, so the hint appears only after a
            // screen opened.
            ToastHelper2.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getLocalizedMessage());
            // The fallback intent carries only an action, with no component or package Uri.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Returns Build.MANUFACTURER, the device maker string reported by the system build.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
