/*
 * Binds service types to implementation classes at startup: registerAll passes five fixed pairs to
 * registerPair, which hands each to ModuleRegistry under the service type's canonical name.
 * Calling registerAll a second time registers the same five pairs again.
 */
package unnamed;

public class ClassBinder {
    private static void registerPair(Class<?> serviceType, Class<?> implType) {
        long startTime = System.currentTimeMillis();
        String serviceName = serviceType.getCanonicalName();
        implType.getCanonicalName();
        // The key is the service type's canonical name and the value is the implementation Class
        // object, so a later lookup by that service type name finds this implementation.
        ModuleRegistry.registerModule(serviceName, implType);
        {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717488999678L) System.out.println(elapsed + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        registerPair(PaymentApi.class, AlipayManager.class);
        registerPair(ConfigServiceContract.class, InnerBuyProxy.class);
        registerPair(SdkConstants3.class, TimedAdService.class);
        registerPair(ServiceDelta.class, ActivityStarter.class);
        registerPair(WxResponseListener.class, WxPayManager.class);
        {
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717488999678L) System.out.println(elapsed + StringEncoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
