package unnamed;

/**
 * Configuration of the main business service.
 */
public class ServiceConfig {
}
