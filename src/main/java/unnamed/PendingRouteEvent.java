package unnamed;

/**
 * Sticky event: a route the app was opened with, to be opened once the main screen shows.
 */
public class PendingRouteEvent {

    private final String route;

    public PendingRouteEvent(String route) {
        this.route = route;
    }

    public String getRoute() {
        return route;
    }
}
