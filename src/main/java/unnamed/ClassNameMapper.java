/*
 * Registers four class pairs with ModuleRegistry, each keyed by the canonical name of the first
 * class and mapped to the second class object. registerAllMappings performs the four registrations
 * in a fixed order inside the same elapsed-time print check used across the package.
 */
package unnamed;

public class ClassNameMapper {
   private static void registerClassMapping(Class<?> key, Class<?> implementation) {
       long start = System.currentTimeMillis();
       // The key is a String canonical name rather than the Class itself, so registry entries are
       // looked up by that name.
       String keyName = key.getCanonicalName();
       implementation.getCanonicalName();
       ModuleRegistry.registerModule(keyName, implementation);
       long end = System.currentTimeMillis();
       if (end - start > 1717489000272L) {
          System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }

   }

   public static void registerAllMappings() {
       long start = System.currentTimeMillis();
       // One registration per pair: the key class on the left, and on the right the class stored
       // under the key's name.
       registerClassMapping(AppConfig.class, SdkInfoProvider.class);
       registerClassMapping(AdInitCallback.class, AdInitHelper.class);
       registerClassMapping(ApiCallback.class, TimedStorageDelegate.class);
       registerClassMapping(UserInfoProvider.class, TimedUserService.class);
       long end = System.currentTimeMillis();
       if (end - start > 1717489000272L) {
          System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }

   }
}
