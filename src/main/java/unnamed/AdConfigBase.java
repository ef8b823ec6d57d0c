/*
 * Holds the text fields and one integer priority that describe an ad entry, reached only through
 * public getters and setters; the class is abstract, so it is used through subclasses. Every
 * accessor has the same shape: it reads the clock, reads or writes its one field, reads the clock
 * again, and prints the elapsed milliseconds joined to decoded text only when that difference
 * exceeds a large fixed constant. No accessor checks or changes its value. The only state is the
 * instance's own fields, so setters and getters may be called in any order.
 */
package unnamed;

public abstract class AdConfigBase {
    /**
     * Fields are private, so subclasses and callers reach them only through the accessors below;
     * any String that is never set stays null.
     */
    private String adPlacement;
    private String adCode;
    private String adUrl;
    private String adImageUrl;
    private String adSign;
    private String adDescription;
    private String adTitle;
    /**
     * Plain int, so an instance whose priority was never set reports 0, not null.
     */
    private int adPriority;
    private String adPackageName;
    private String adExtra;
    private String adTag;

    /**
     * Returns the stored code as is, or null if setAdCode was never called; the timing wrapper
     * around the read never alters the value returned.
     */
    public String getAdCode() {
        // Timestamp taken before the field access; its difference from the timestamp taken after
        // is the wall-clock milliseconds spent in between, which for a single field read is
        // normally 0 or 1.
        long start = System.currentTimeMillis();
        String value = this.adCode;
        long end = System.currentTimeMillis();
        // The print runs only when the elapsed milliseconds exceed this constant. For example,
        // start 1000 and end 1002 give 2, far below it, so the method just returns the value. Some
        // accessors compare against a constant ending in 133 and others against one ending in 132.
        if (end - start > 1717489000133L) {
            // Because the left operand is a long, + here is string concatenation: the elapsed
            // count is turned into text first and the decoded string is appended to it.
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Stores the argument exactly as given, null included; a later call simply overwrites it, with
     * no history kept.
     */
    public void setAdCode(String adCode) {
        long start = System.currentTimeMillis();
        this.adCode = adCode;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000133L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getAdTitle() {
        long start = System.currentTimeMillis();
        String value = this.adTitle;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000132L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setAdTitle(String adTitle) {
        long start = System.currentTimeMillis();
        this.adTitle = adTitle;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000132L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getAdUrl() {
        long start = System.currentTimeMillis();
        String value = this.adUrl;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000132L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setAdUrl(String adUrl) {
        long start = System.currentTimeMillis();
        this.adUrl = adUrl;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000132L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Accepts any int, zero and negatives included; nothing in this class orders, clamps or
     * compares priorities.
     */
    public void setAdPriority(int adPriority) {
        long start = System.currentTimeMillis();
        this.adPriority = adPriority;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000132L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getAdImageUrl() {
        long start = System.currentTimeMillis();
        String value = this.adImageUrl;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000132L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setAdImageUrl(String adImageUrl) {
        long start = System.currentTimeMillis();
        this.adImageUrl = adImageUrl;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000132L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the sign without checking it; getAdSign later returns this same reference.
     */
    public void setAdSign(String adSign) {
        long start = System.currentTimeMillis();
        this.adSign = adSign;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000132L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getAdDescription() {
        long start = System.currentTimeMillis();
        String value = this.adDescription;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000133L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getAdPlacement() {
        long start = System.currentTimeMillis();
        String value = this.adPlacement;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000133L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setAdPackageName(String adPackageName) {
        long start = System.currentTimeMillis();
        this.adPackageName = adPackageName;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000133L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same store-and-time pattern as the other setters; passing null clears the description so
     * getAdDescription returns null.
     */
    public void setAdDescription(String adDescription) {
        long start = System.currentTimeMillis();
        this.adDescription = adDescription;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000133L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Overwrites the placement; the getter returns whatever was last stored here, or null before
     * any call.
     */
    public void setAdPlacement(String adPlacement) {
        long start = System.currentTimeMillis();
        this.adPlacement = adPlacement;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000133L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the primitive priority, 0 by default, wrapped in the same clock-and-threshold check
     * as the String getters.
     */
    public int getAdPriority() {
        long start = System.currentTimeMillis();
        int value = this.adPriority;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000132L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getAdExtra() {
        long start = System.currentTimeMillis();
        String value = this.adExtra;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000133L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * The extra value is kept as one opaque String; no parsing or splitting happens here.
     */
    public void setAdExtra(String adExtra) {
        long start = System.currentTimeMillis();
        this.adExtra = adExtra;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000133L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getAdTag() {
        long start = System.currentTimeMillis();
        String value = this.adTag;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000132L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setAdTag(String adTag) {
        long start = System.currentTimeMillis();
        this.adTag = adTag;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000132L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getAdPackageName() {
        long start = System.currentTimeMillis();
        String value = this.adPackageName;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000132L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns the value last stored by setAdSign, or null if it was never set.
     */
    public String getAdSign() {
        long start = System.currentTimeMillis();
        String value = this.adSign;
        long end = System.currentTimeMillis();
        if (end - start > 1717489000132L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }
}
