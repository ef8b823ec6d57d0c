package unnamed;

/**
 * Sticky event: the user's switch (AppSettings.commitPrefBoolean) changed.
 */
public class FlagChangedEvent {

    private final boolean value;

    public FlagChangedEvent(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
