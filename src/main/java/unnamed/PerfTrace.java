/*
 * Offers four static hooks that take an AdEventListener2 and an int or a VideoAdView. None of them
 * reads either argument. Each one only times an empty interval and prints the difference when it
 * passes a fixed threshold, so calls have no effect on the listener or the view.
 */
package unnamed;

/**
 * Final with only static members, so it is used through static calls rather than instances or
 * subclasses.
 */
public final class PerfTrace{
    public static void traceIntUpdate(final AdEventListener2 adEventListener2, final int  valueId){
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000732L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
}
    public static void traceObjectUpdate(final AdEventListener2 adEventListener2,final VideoAdView valueId){
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000732L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
}
    public static void traceIntAction(final AdEventListener2 adEventListener2,final int  valueId){
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000732L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
}
    public static void traceIntCall(final AdEventListener2 adEventListener2,final int valueId){
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000732L) System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
}
}
