/*
 * Reports whether a runtime feature is available by calling, through reflection, a static
 * no-argument method on a class named by a StringDecoder string to get an instance, then a second
 * no-argument method on that instance. It returns true only when the device runs API 21 or later
 * and the second call yields Boolean true; each other outcome, including any thrown Throwable,
 * yields false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class SupportChecker {
    public static boolean isSupported() {
        try {
            // Devices below API 21 are reported unsupported without any reflection.
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }
            // Obtain a static instance through reflection and query a boolean flag on it
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
            // Looks up a declared no-argument method by name; if it is absent, getDeclaredMethod
            // throws and the catch below returns false.
            Method declaredMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), new Class[0]);
            if (declaredMethod == null) {
                return false;
            }
            // Invoked with a null receiver, so the first method has to be static; a null result
            // means there is no instance and counts as unsupported.
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            if (invoke == null) {
                return false;
            }
            Method declaredMethod2 = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), new Class[0]);
            if (declaredMethod2 == null) {
                return false;
            }
            Object invoke2 = declaredMethod2.invoke(invoke, new Object[0]);
            // Any result that is not a Boolean, including null, is treated as unsupported.
            if (invoke2 instanceof Boolean) {
                return ((Boolean) invoke2).booleanValue();
            }
            return false;
        } catch (Throwable th) {
            // The stack trace is printed only when DebugConfig reports debug enabled; otherwise
            // the failure is silent.
            if (DebugConfig.isDebugEnabled()) {
                th.printStackTrace();
            }
            return false;
        }
    }
}
