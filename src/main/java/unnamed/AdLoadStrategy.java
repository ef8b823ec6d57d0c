package unnamed;

/** Load strategy hook kept in AdConfig6 (setLoadStrategy / getLoadStrategyRef). */
public interface AdLoadStrategy {

    /** Run before the privacy consent is withdrawn (clears what the host keeps); nothing by default. */
    default void execute() {
    }
}
