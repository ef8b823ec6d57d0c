package unnamed;

public class TimedValue2{


    private String label;
    private long duration;


    /**
     * Constructs a new timed value.
     *
     * @param label    the return value of {@link #getLabel()}
     * @param duration the return value of {@link #getDuration()}
     */
    public TimedValue2(String label, long duration) {
        this.label = label;
        this.duration = duration;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String returner = label;
        long time = System.currentTimeMillis() - start;
        if(time > 1717489000138L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returner;
    }

    public long getDuration() {
        long start = System.currentTimeMillis();
        long returner = duration;
        long time = System.currentTimeMillis() - start;
        if(time > 1717489000138L)
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returner;
    }

}
