/*
 * Keeps two process-wide sets, one of strings and one of integers, that callers can add to and
 * query from any thread. Each method locks only the set it touches and times that access. If the
 * elapsed milliseconds exceed a fixed threshold, it prints the time followed by a decoded suffix.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class SafeSetStore {
    /**
     * Static, so one set is shared by every caller in the process; every read and write in this
     * class happens inside synchronized (stringSet).
     */
    private static final Set<String> stringSet = new HashSet<>();
    /**
     * Locked on its own monitor, separate from stringSet, so integer and string operations never
     * block each other.
     */
    private static final Set<Integer> intSet = new HashSet<>();

    public static boolean containsInt(int num) {
        long startTime = System.currentTimeMillis();
        boolean contains;
        // The finally block runs the timing check even if the lookup throws, and the exception
        // still propagates afterwards.
        try {
            synchronized (intSet) {
                // The int argument is autoboxed to Integer, so it matches values stored by addInt
                // through equals.
                contains = intSet.contains(num);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long requestExecutionTime = endTime - startTime;
            if (requestExecutionTime > 1717488999892L) {
                System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return contains;
    }

    public static void addInt(int num) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (intSet) {
                // Adding a value already present leaves the set unchanged, and the boolean from
                // add is discarded, so callers cannot tell a new entry from a duplicate.
                intSet.add(num);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long requestExecutionTime = endTime - startTime;
            if (requestExecutionTime > 1717488999892L) {
                System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static boolean containsString(String str) {
        long startTime = System.currentTimeMillis();
        boolean contains;
        try {
            synchronized (stringSet) {
                // HashSet accepts null, so a null str is looked up like any other value rather
                // than failing.
                contains = stringSet.contains(str);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long requestExecutionTime = endTime - startTime;
            if (requestExecutionTime > 1717488999892L) {
                System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return contains;
    }

    public static void addString(String str) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (stringSet) {
                stringSet.add(str);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long requestExecutionTime = endTime - startTime;
            if (requestExecutionTime > 1717488999892L) {
                System.out.println(requestExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
