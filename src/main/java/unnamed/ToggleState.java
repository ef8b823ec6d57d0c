package unnamed;

/** On/off state of TaskQueueManager. */
public class ToggleState {

    public volatile boolean active;

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    /** Re-reads the state; nothing but activate/deactivate changes it. */
    public void update() {
    }
}
