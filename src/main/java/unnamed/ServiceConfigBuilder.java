/*
 * Creates one ServiceConfig eagerly and hands out that same instance on every call, and the
 * private constructor stops anyone else from creating a holder.
 */
package unnamed;

/**
 * Holds the app's one ServiceConfig.
 */
public class ServiceConfigBuilder {

    private static final ServiceConfig INSTANCE = new ServiceConfig();

    private ServiceConfigBuilder() {
    }

    public static ServiceConfig getInstance() {
        return INSTANCE;
    }
}
