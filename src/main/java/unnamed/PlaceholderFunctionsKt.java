/*
 * Static stubs that ignore their arguments: methods returning int always return 0, generic ones
 * always return null, and void ones do nothing.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.2")
public class PlaceholderFunctionsKt {
    /**
     * No parameter is read or checked, so passing null or any other value makes no difference.
     */
    public static int invokeQuad(int i, Object o, Object o1, Object o2, Object o3) {
        return 0;
    }

    public static int invokeWideA(int i, long n, long n1, Object o) {
        return 0;
    }

    public static int invokeIndexA(int i) {
        return 0;
    }

    public static int invokeWideB(int i, long n, Object o) {
        return 0;
    }

    /**
     * Because the result is always null, assigning it to a primitive type at a call site throws
     * NullPointerException on unboxing.
     */
    public static <T> T invokeGenericWide(int i, long n, long n1, Object o) {
        return null;
    }

    public static <T> T invokeGenericPair(int i, Object o, Object o1) {
        return null;
    }

    public static void consumeObject(Object o) {
    }

    public static int invokeObjectInt(Object o) {
        return 0;
    }

    public static <T> T invokeGenericIndex(int i) {
        return null;
    }

    public static <T> T invokeGenericObject(Object o) {
        return null;
    }

    public static <T> T invokeGenericLong(int i, long n, Object o) {
        return null;
    }

    public static <T> T invokeGenericQuad(int i, Object o, Object o1, Object o2, Object o3) {
        return null;
    }

    public static void consumeIndex(int i) {
    }

    public static int invokeObjectPair(int i, Object o, Object o1) {
        return 0;
    }
}
