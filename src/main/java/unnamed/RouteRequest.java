package unnamed;

/**
 * A tab of the main screen: its name and the page URL it opens.
 */
public class RouteRequest {

    private String name;
    private String url;

    public RouteRequest(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
