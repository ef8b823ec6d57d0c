package unnamed;

/**
 * The host's exit action (ActivityTracker.getExitTask), run by the anti-addiction dialogs' exit buttons.
 */
public interface ClickHandler {
    void handle();
}
