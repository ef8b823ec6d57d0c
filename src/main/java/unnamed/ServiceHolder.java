/*
 * Lazily creates and caches one process-wide Component. getInstance uses double-checked locking on
 * a volatile field so that only the first caller runs createInstance. createInstance reads
 * AppConfig from ModuleRegistry and either instantiates the configured class reflectively or falls
 * back to JsonEventReporter.
 */
package unnamed;

public class ServiceHolder {

    private static volatile Component componentService;

    public static Component getInstance() {
        long startTime = System.currentTimeMillis();
        // The unlocked null check skips the lock once the field is set. The second check inside
        // the lock stops two threads that both saw null from creating two instances.
        if (componentService == null) {
            try {
                synchronized (Component.class) {
                    if (null == componentService) {
                        createInstance();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000790L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A Throwable from createInstance is rethrown after the timing check, and the
                // field stays null, so a later call tries again.
                throw e;
            }
        }
        Component service = componentService;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return service;
    }

    private static void createInstance() {
        long startTime = System.currentTimeMillis();
        
        AppConfig appConfig = ModuleRegistry.getModule(AppConfig.class);
        // A missing config or no configured class selects the default reporter without reflection.
        if (appConfig.isConfigMissing() || appConfig.getServiceClass() == null) {
            componentService = new JsonEventReporter();
            
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000791L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }
                return;
        }
        Class<? extends Component> klass = appConfig.getServiceClass();
        try {
            // newInstance needs an accessible no-argument constructor. Any Exception it throws
            // brings in the same default, so the field is set on every normal return.
            componentService = klass.newInstance();
        } catch (Exception e) {
            componentService = new JsonEventReporter();
        }
        
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000791L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
    }

}
