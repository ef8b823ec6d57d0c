/*
 * Plain holder for one statistics record: an event name, a boxed event count, an error message and
 * a channel, each with a getter and a setter. Every accessor reads or writes one field, then
 * compares its own elapsed time with a fixed threshold before returning. No value is validated or
 * defaulted, so any field that was never set reads as null.
 */
package unnamed;

/**
 * @Description 统计记录
 */
public class StatRecord {
    private String eventName;
    /**
     * Boxed Integer, so a record without a count reads null rather than 0, and unboxing that null
     * into an int would throw.
     */
    private Integer eventCount;
    private String errorMessage;
    private String channel;

    /**
     * Returns the stored name as is, which is null until setEventName has been called.
     */
    public String getEventName() {
    long startTime = System.currentTimeMillis();

        String result = this.eventName;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000708L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setEventName(String eventName) {
    long startTime = System.currentTimeMillis();

        this.eventName = eventName;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000708L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Integer getEventCount() {
    long startTime = System.currentTimeMillis();

        Integer result = this.eventCount;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000708L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Accepts null, which clears a count that was set earlier.
     */
    public void setEventCount(Integer eventCount) {
    long startTime = System.currentTimeMillis();

        this.eventCount = eventCount;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000708L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getErrorMessage() {
    long startTime = System.currentTimeMillis();

        String result = errorMessage;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000708L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Stores the message without checks, so null and empty strings are both kept as given.
     */
    public void setErrorMessage(String errorMessage) {
    long startTime = System.currentTimeMillis();

        this.errorMessage = errorMessage;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000708L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getChannel() {
    long startTime = System.currentTimeMillis();

        String result = channel;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000708L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * As with the other setters, the value is stored directly with no trimming or check.
     */
    public void setChannel(String channel) {
    long startTime = System.currentTimeMillis();

        this.channel = channel;

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1717489000708L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
