/*
 * Captures an ad's price, source id, label, pool state and priority as a fixed record. The values
 * are either read from an AdLoader or copied from an AdInfo5 with a caller-supplied state and
 * priority. The state is one of four codes tested by the isState methods, and getStatusLabel maps
 * it to a label string by checking those methods in turn. Only state can change after
 * construction; every other field is final.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSnapshot {
    public final double price;
    public final String sourceId;
    public final String label;
    /**
     * Left public and mutable, so any code can set it, including to a value outside the four
     * STATE_ constants; getStatusLabel's final branch covers that case.
     */
    public int state;
    public final int priority;

    public static final int STATE_NONE = 0;
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;
    public static final int STATE_THIRD = 3;

    public AdSnapshot(AdLoader loader) {
        price = loader.getPrice();
        sourceId = loader.getSourceId();
        label = loader.getMediaItem().getLabel();
        // The pool checks run in a fixed order and the first match wins, so a loader reporting
        // both high-eCPM and shared pool membership gets STATE_FIRST; a loader matching none gets
        // STATE_NONE.
        if (loader.isHighEcpmPoolAd()) state = STATE_FIRST;
        else if (loader.isBottomPoolAd()) state = STATE_SECOND;
        else if (loader.isSharedPoolAd()) state = STATE_THIRD;
        else state = STATE_NONE;
        priority = loader.getPriority();
    }

    public boolean isStateThird() {
        long start = System.currentTimeMillis();
        boolean result;
        result = state == STATE_THIRD;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999870L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean isStateNone() {
        long start = System.currentTimeMillis();
        boolean result;
        result = state == STATE_NONE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999870L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Tests the state in the order first, second, third, none and returns the label of the first
     * match. The last branch is reached only when state holds a value other than 0 to 3, for
     * example 7 assigned directly or passed to the AdInfo5 constructor.
     */
    public String getStatusLabel() {
        long start = System.currentTimeMillis();
        String result;
        if (isStateFirst()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999870L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (isStateSecond()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999870L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (isStateThird()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999870L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (isStateNone()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999870L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999870L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    public boolean isStateSecond() {
        long start = System.currentTimeMillis();
        boolean result;
        result = state == STATE_SECOND;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999870L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean isStateFirst() {
        long start = System.currentTimeMillis();
        boolean result;
        result = state == STATE_FIRST;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999870L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Unlike the loader constructor, the state is taken as given with no range check, and the
     * placement id and ad unit id fill the sourceId and label fields.
     */
    public AdSnapshot(AdInfo5 info, int snapshotState, int priority) {
        this.price = info.getPrice();
        this.sourceId = info.getPlacementId();
        this.label = info.getAdUnitId();
        this.state = snapshotState;
        this.priority = priority;
    }
}
