package unnamed;

/**
 * Event a chain's loader manager sends to its observers (AbstractAdChain.update): {@code key} names the event,
 * {@code handler} is the manager that sent it, {@code ratio} the best price it found.
 */
public class ApiConfig {
    public final String key;
    public BaseAdLoaderManager handler;
    public double ratio;

    public ApiConfig(String key) {
        this.key = key;
    }
}
