/*
 * Keeps one BaseSettings in a nested holder class, so the JVM creates it on the first getInstance
 * call and only then.
 */
package unnamed;

public class BaseSettings extends BaseStore {

    public static class InstanceHolder {
        private static final BaseSettings INSTANCE = new BaseSettings();

        private InstanceHolder() {
        }

        public static BaseSettings getInstance() {
            return INSTANCE;
        }
    }

    public static BaseSettings getInstance() {
        return InstanceHolder.getInstance();
    }

    private BaseSettings() {
    }
}
