/*
 * Wraps one AdConfig7, fixed at construction and possibly null, and reports it ready only when the
 * holder exists, its adReqFreqConfig is non-null and isUserMustang equals 1.
 */
package unnamed;

public class StateChecker {
    private final AdConfig7 holder;

    public StateChecker(AdConfig7 holder) {
        this.holder = holder;
    }

    public boolean isReady() {
        long t0 = System.currentTimeMillis();
        // The && chain short-circuits left to right, so each null test guards the next field
        // access. Reordering the tests would risk a NullPointerException.
        boolean ready = getHolder() != null &&
                getHolder().adReqFreqConfig != null &&
                getHolder().adReqFreqConfig.isUserMustang == 1;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000164L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public AdConfig7 getHolder() {
        long t0 = System.currentTimeMillis();
        AdConfig7 result = holder;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1717489000164L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
