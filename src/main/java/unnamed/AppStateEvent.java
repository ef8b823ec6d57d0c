package unnamed;

/**
 * Posted when the app comes to the foreground (1) or goes to the background (2).
 */
public class AppStateEvent {

    public static final int FOREGROUND = 1;
    public static final int BACKGROUND = 2;

    private final int state;

    public AppStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
