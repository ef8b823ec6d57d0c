/*
 * Holds a set of independent values, each with one getter and one setter that neither validates
 * nor transforms its input. Every accessor follows the same pattern: read the wall-clock
 * millisecond time, do the single field read or write, subtract to get the elapsed milliseconds,
 * and print that number followed by the output of StringDecoder.decode when it exceeds the shared
 * constant. No accessor depends on another, so calls may come in any order.
 */
package unnamed;

/**
 * Simple value holder; every accessor measures its own running time and
 * prints it only when it exceeds a very large threshold.
 */
public class FieldStore {
    private String title;
    /**
     * Boxed, so it stays null until setCount runs and getCount can hand back null; a caller that
     * unboxes it to int would then throw NullPointerException.
     */
    private Integer count;
    /**
     * Primitive, so getSize returns 0 until setSize is called.
     */
    private int size;
    private String label;
    private String owner;
    private String source;
    private String target;
    private String mode;
    private String prefix;
    private String suffix;

    public String getSource() {
        // This is wall-clock time, not a monotonic timer; if the system clock is set back between
        // the two reads, duration comes out negative and the check below stays false.
        long start = System.currentTimeMillis();
long duration;
// The field is copied before the second clock read so that the measured span covers the read
// itself, and the copy is what gets returned after the check.
String returnValue = this.source;
duration = System.currentTimeMillis() - start;
// Worked example: a read that takes 3 ms gives a duration of 3, far below the constant, so nothing
// prints and the method just returns the field.
if (duration > 1717489000707L) {




// Prints the elapsed milliseconds as a decimal number with the decoded text appended, writing to
// standard out rather than a logger.
System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return returnValue;
    }

    public String getPrefix() {
        long start = System.currentTimeMillis();
long duration;
String returnValue = this.prefix;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return returnValue;
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
long duration;
String returnValue = this.title;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return returnValue;
    }

    public String getOwner() {
        long start = System.currentTimeMillis();
long duration;
String returnValue = owner;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return returnValue;
    }

    public void setTarget(String target) {
        long start = System.currentTimeMillis();
long duration;
// Stores the argument as given; null and empty strings are accepted and later returned unchanged
// by getTarget.
this.target = target;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}

    /**
     * Unlike the other setters, the parameter does not shadow the field, but the write still lands
     * in the suffix that getSuffix reads back.
     */
    public void setSuffix(String str) {
        long start = System.currentTimeMillis();
long duration;
this.suffix = str;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}

    public String getMode() {
        long start = System.currentTimeMillis();
long duration;
String returnValue = this.mode;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return returnValue;
    }

    public int getSize() {
        long start = System.currentTimeMillis();
long duration;
int returnValue = this.size;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return returnValue;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
long duration;
String returnValue = label;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return returnValue;
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
long duration;
this.label = label;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}

    public Integer getCount() {
        long start = System.currentTimeMillis();
long duration;
// May be null; the boxed value is passed back without unboxing, so this method never throws on a
// missing count.
Integer returnValue = count;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return returnValue;
    }

    public String getTarget() {
        long start = System.currentTimeMillis();
long duration;
String returnValue = target;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return returnValue;
    }

    public void setCount(Integer count) {
        long start = System.currentTimeMillis();
long duration;
// Any Integer is stored, including null, which puts the count back into its unset state.
this.count = count;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}

    public void setSize(int size) {
        long start = System.currentTimeMillis();
long duration;
// Negative and zero sizes are stored as they are, because nothing range-checks the value.
this.size = size;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}

    public void setSource(String source) {
        long start = System.currentTimeMillis();
long duration;
this.source = source;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}

    public void setOwner(String owner) {
        long start = System.currentTimeMillis();
long duration;
this.owner = owner;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}

    public void setMode(String mode) {
        long start = System.currentTimeMillis();
long duration;
this.mode = mode;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}

    public void setPrefix(String prefix) {
        long start = System.currentTimeMillis();
long duration;
this.prefix = prefix;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}

    public String getSuffix() {
        long start = System.currentTimeMillis();
long duration;
// Returns whatever setSuffix last stored, or null if it was never called.
String returnValue = this.suffix;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
return returnValue;
    }

    public void setTitle(String title) {
        long start = System.currentTimeMillis();
long duration;
// The timing here surrounds only this single assignment, as in every other setter.
this.title = title;
duration = System.currentTimeMillis() - start;
if (duration > 1717489000707L) {




System.out.println(

duration + StringDecoder.decode(new byte[]{},new byte[]{}));
}
}
}
