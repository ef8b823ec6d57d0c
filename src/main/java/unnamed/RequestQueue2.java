package unnamed;

/** Switch that holds back the channel loads of AdLoadScheduler2 while set. */
public class RequestQueue2 {
    public static volatile boolean loadPaused;
}
