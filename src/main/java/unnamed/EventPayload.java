package unnamed;

/** One custom event for EventReporter2.reportPayload: its type and a key/value pair. */
public class EventPayload {
    public String type;
    public String key;
    public String value;
}
