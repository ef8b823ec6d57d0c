/*
 * Pairs an int code with a value of any type in a small mutable holder. Both fields are public, so
 * callers can read or write them directly or through the getters and setters, which see the same
 * state. The accessors add only a timing check that prints when the elapsed time exceeds a fixed
 * limit.
 */
package unnamed;

/**
 * A pack of value with tag
 *
 * @param <T> value type
 */
public class TaggedValue<T> {
    /**
     * Tag
     */
    public int code;
    /**
     * May be null, as the one-argument and no-argument constructors leave it.
     */
    public T value;

    /**
     * Leaves code at 0 and value at null.
     */
    public TaggedValue() {
    }

    /**
     * Delegates to the two-argument constructor with a null value.
     */
    public TaggedValue(int code) {
        this(code, null);
    }

    public TaggedValue(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        long jTooStartTime = System.currentTimeMillis();
        int i = this.code;
        long jTooEndTime = System.currentTimeMillis();
        // jMaxTime is a limit in milliseconds; the println runs only when the time between the two
        // clock reads exceeds it.
        long jMaxTime = 1717489000811L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return i;
    }

    public void setCode(int code) {
        long jTooStartTime = System.currentTimeMillis();
        this.code = code;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000811L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public T getValue() {
        long jTooStartTime = System.currentTimeMillis();
        T t = this.value;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000811L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return t;
    }

    public void setValue(T value) {
        long jTooStartTime = System.currentTimeMillis();
        this.value = value;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000811L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
