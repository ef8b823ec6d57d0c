/*
 * Mutable per-ad state record; Lombok's @Data generates its accessors, equals, hashCode and
 * toString, and nothing else is defined here.
 */
package unnamed;

import lombok.Data;

@Data
public class AdState {
    private long startTime;
    private long delay;
    private int index;
    private int priority;
    private String name;
    private MediaItem holder;
    /**
     * Volatile, so a write from one thread is seen by reads on other threads.
     */
    private volatile boolean active;
    private boolean ready;
    private boolean visible;
    private int level;
    private boolean handled;

}
