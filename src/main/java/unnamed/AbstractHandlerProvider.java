/*
 * Fetches the AppConfig module from ModuleRegistry, times that lookup in milliseconds, and reports
 * the duration only when it passes a fixed threshold.
 */
package unnamed;

public abstract class AbstractHandlerProvider implements Component {
    public AppConfig resolveHandler() {
        long start = System.currentTimeMillis();
        AppConfig value = ModuleRegistry.getModule(AppConfig.class);
        // Elapsed covers only the registry lookup, since both clock readings sit directly around
        // that one call.
        long elapsed = System.currentTimeMillis() - start;
        // Prints the lookup duration when it exceeds the threshold
        if (elapsed > 1717489000790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The looked-up value is returned whether or not anything was printed.
        return value;
    }
}
