package unnamed;

/**
 * Posted on EventBus by {@link AdManager#sendRequest}: 1 request sent, 2 answered, 3 failed.
 */
public class AdEvent {
    private final int type;

    public AdEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
