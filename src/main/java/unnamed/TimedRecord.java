/*
 * Holds seventeen independent values, each reachable through one getter and one setter that wrap a
 * single field read or write in a wall-clock timing check. Every accessor reads
 * System.currentTimeMillis() before and after the access and subtracts the two readings to get
 * elapsed milliseconds. It prints that number followed by a StringDecoder.decode result only when
 * the number is strictly greater than the constant that all accessors share. No accessor calls
 * another, no call order is required, and the fields impose no rules on each other. Four fields
 * are public, so writing them directly skips the timing path entirely.
 */
package unnamed;

/**
 * Plain data holder; every accessor measures its own run time and prints it
 * when it exceeds a fixed threshold.
 */
public class TimedRecord {

    private int size;
    /**
     * Public, like ratio, text and weight, so callers can read or assign it without going through
     * the timed accessors and without triggering any print.
     */
    public String label;
    public double ratio;
    private int depth;
    public String text;
    /**
     * Holds whatever reference setListener receives, null included; nothing here inspects or calls
     * it.
     */
    private AdConfig3 listener;
    private long timestamp;
    private String tag;
    private int level;
    private String summary;
    /**
     * Several methods declare a local variable named duration, which hides this field inside those
     * methods, so the field is reached there only as this.duration.
     */
    private long duration;
    private String name;
    private int code;
    public double weight;
    private int priority;
    private int index;
    private long expiry;

    /**
     * Copies the field into result between the two clock reads, so the timed window covers exactly
     * one field read. For example, readings of 500 and 500 give an elapsed time of 0, which is not
     * above the threshold, so nothing prints and the stored ratio is returned.
     */
    public double getRatio() {
        long startTime = System.currentTimeMillis();
        double result = this.ratio;
        // This local is named duration and hides the field of the same name for the rest of the
        // method.
        long duration = System.currentTimeMillis() - startTime;
        // The comparison is strict, so an elapsed value exactly equal to the constant prints
        // nothing. currentTimeMillis follows the wall clock, so a backward clock adjustment
        // between the two reads gives a negative elapsed time, which also prints nothing.
        if (duration > 1717489000708L) {
            // String concatenation turns the long into decimal text and appends whatever decode
            // returns for the two arrays passed here.
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The stored value is taken through this.duration before the local duration is declared. After
     * that declaration the bare name means the elapsed time, not the stored value.
     */
    public long getDuration() {
        long startTime = System.currentTimeMillis();
        long result = this.duration;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Int fields such as size, level, code, priority, index and depth hold Java's default of 0
     * until their setter runs, so calling a getter first returns 0.
     */
    public int getSize() {
        long startTime = System.currentTimeMillis();
        int result = this.size;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Long fields start at 0L, so this returns 0 until setTimestamp stores a value.
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long result = this.timestamp;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * String fields, text among them, start as null, so a getter called before any setter returns
     * null.
     */
    public String getText() {
        long startTime = System.currentTimeMillis();
        String result = this.text;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the value with no range check, so negative or zero priorities are kept as given. The
     * timing check runs only after the write, so a print can never stop the store.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int result = this.level;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * NaN and infinite values are stored exactly as passed, because nothing examines the double.
     */
    public void setRatio(double ratio) {
        long startTime = System.currentTimeMillis();
        this.ratio = ratio;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = this.label;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int result = this.code;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same String reference that setName stored, or null if setName has not run.
     */
    public String getName() {
        long startTime = System.currentTimeMillis();
        String result = this.name;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference as given, null included. getListener later hands back that same
     * reference, not a copy.
     */
    public void setListener(AdConfig3 listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        String result = this.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any int is accepted. Because nothing compares level with depth or priority, the three can be
     * set in any combination.
     */
    public void setLevel(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null is accepted here and is returned unchanged by getTag.
     */
    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        this.tag = tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any long is accepted and stored as is, with no unit conversion or comparison against the
     * current clock.
     */
    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        this.timestamp = timestamp;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setListener has been called.
     */
    public AdConfig3 getListener() {
        long startTime = System.currentTimeMillis();
        AdConfig3 result = this.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Expiry is stored as a plain number. Nothing here compares it with timestamp or with the
     * clock, so a stored expiry never causes any behavior on its own.
     */
    public void setExpiry(long expiry) {
        long startTime = System.currentTimeMillis();
        this.expiry = expiry;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Because weight is public, this setter and a direct field write leave the same state. Only
     * the setter runs the timing check.
     */
    public void setWeight(double weight) {
        long startTime = System.currentTimeMillis();
        this.weight = weight;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDepth(int depth) {
        long startTime = System.currentTimeMillis();
        this.depth = depth;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Size is not tied to any collection here, so negative values are stored without complaint.
     */
    public void setSize(int size) {
        long startTime = System.currentTimeMillis();
        this.size = size;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = this.priority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the last value given to setExpiry, or 0L if it was never set.
     */
    public long getExpiry() {
        long startTime = System.currentTimeMillis();
        long result = this.expiry;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null until setSummary stores a value.
     */
    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String result = this.summary;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the public text field. A later direct assignment to text overrides this value, and no
     * print happens for that direct write.
     */
    public void setText(String text) {
        long startTime = System.currentTimeMillis();
        this.text = text;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is stored, including negatives. Nothing checks index against size.
     */
    public void setIndex(int index) {
        long startTime = System.currentTimeMillis();
        this.index = index;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last value passed to setDepth, or 0 if it was never set.
     */
    public int getDepth() {
        long startTime = System.currentTimeMillis();
        int result = this.depth;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the public label field, so the value can also be changed later without any timing
     * check.
     */
    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int result = this.index;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the summary as given. Nothing here builds it from the other fields.
     */
    public void setSummary(String summary) {
        long startTime = System.currentTimeMillis();
        this.summary = summary;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double fields start at 0.0, so this returns 0.0 until setWeight or a direct write stores a
     * value.
     */
    public double getWeight() {
        long startTime = System.currentTimeMillis();
        double result = this.weight;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000708L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The parameter already uses the name duration, and Java rejects a second local variable with
     * that name in the same scope. That is why the elapsed time is held in elapsed and the field
     * is written through this.duration.
     */
    public void setDuration(long duration) {
        long startTime = System.currentTimeMillis();
        this.duration = duration;
        // The elapsed time is computed the same way as in every other accessor; only the variable
        // name differs.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000708L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
