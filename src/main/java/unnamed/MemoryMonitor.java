/*
 * Builds a text snapshot of this process's memory use, and separately offers a static helper that
 * hides the soft keyboard. The constructor looks up a system service and, by reflection, a method
 * that takes an int array, and stores both with the current pid. readMemoryInfo calls that method
 * with the pid, and describeMemory joins the first result with Java and native heap figures into
 * one string. If any lookup fails, the fields stay null, and describeMemory then returns null.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Monitor app memory.
 *
 */
public class MemoryMonitor {
    /**
     * Resolved once in the constructor and null if any reflective lookup throws, in which case
     * readMemoryInfo returns null.
     */
    private Method getMemoryInfoMethod = null;
    private ActivityManager activityManager = null;
    /**
     * One-element array holding only this process's pid, so the returned array is read at index 0.
     */
    private int[] pids = null;

    /**
     * Instantiates a new Memory monitor.
     *
     * @param context Android SDK Context
     */
    public MemoryMonitor(Context context) {
        // All lookups share one try, so a failure at any step leaves the later fields unset and
        // the exception is dropped.
        try {
            activityManager = (ActivityManager) context.
                    getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pids = new int[]{android.os.Process.myPid()};
            Class<?> cls =
                    Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getMemoryInfoMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    int[].class);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns null when the method was never resolved or the call throws, including on a null or
     * empty result array.
     */
    private Debug.MemoryInfo readMemoryInfo() {
        Debug.MemoryInfo info = null;
        if (getMemoryInfoMethod != null) {
            try {
                // The pid array is wrapped in an Object[] so invoke receives it as the method's
                // single int[] parameter.
                Debug.MemoryInfo[] infos = (Debug.MemoryInfo[]) getMemoryInfoMethod.invoke(activityManager, new Object[]{pids});
                info = infos[0];
            } catch (Exception e) {
            }
        }
        return info;
    }


    /**
     * Force hide keyboard.
     *
     * @param activity Android SDK Activity
     */
    public static void forceHideKeyboard(Activity activity) {
        // A null activity is a no-op.
        if (activity == null) {
            return;
        }
        int tryCount = 0;
        // The increment comes before the compare, so tryCount runs 1 to 4: at most four attempts,
        // ending early only after the field is cleared.
        while (++tryCount != 5) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.
                        getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (imm != null) {
                    Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            IBinder.class);
                    if (method != null) {
                        // Passes the decor view's window token, tying the reflective call to this
                        // activity's window.
                        method.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                    }
                    // After the call, a declared field of the InputMethodManager is set to null;
                    // setAccessible allows the write even if the field is not public.
                    Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (field != null) {
                        field.setAccessible(true);
                        field.set(imm, null);
                        break;
                    }
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * Describe memory string.
     *
     * @return memory structure description string
     */
    public String describeMemory() {
        String str = null;
        Debug.MemoryInfo info = readMemoryInfo();
        // Without memory info, nothing else is collected and null is returned.
        if (info != null) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Java heap figures: total in MiB as a float, used (total minus free) in MiB, and free
            // in KiB; for example, total 8388608 and free 1048576 give 8.0, 7.0 and 1024.0.
            long total_size = Runtime.getRuntime().totalMemory();
            long free_size = Runtime.getRuntime().freeMemory();
            str += StringDecoder.decode(new byte[]{}, new byte[]{}) + total_size / (float) (1024 * 1024) + StringDecoder.decode(new byte[]{}, new byte[]{});
            str += StringDecoder.decode(new byte[]{}, new byte[]{}) + (total_size - free_size) / (float) (1024 * 1024) + StringDecoder.decode(new byte[]{}, new byte[]{});
            str += StringDecoder.decode(new byte[]{}, new byte[]{}) + free_size / (float) 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Native heap sizes are shifted right by 10, giving whole KiB with truncation: 2097152
            // bytes gives 2048. free_size is reused here to hold the allocated size, not the free
            // size.
            total_size = Debug.getNativeHeapSize() >> 10;
            free_size = Debug.getNativeHeapAllocatedSize() >> 10;
            long free = Debug.getNativeHeapFreeSize() >> 10;
            str += StringDecoder.decode(new byte[]{}, new byte[]{}) + total_size + StringDecoder.decode(new byte[]{}, new byte[]{}) + free_size + StringDecoder.decode(new byte[]{}, new byte[]{}) + free + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return str;
    }
}
