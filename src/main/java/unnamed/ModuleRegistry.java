/*
 * Keeps a static registry that maps a name to an AdModule class and, after initialization, to a
 * live instance of that class. registerModule records classes first, and initModules then creates
 * each one with its no-argument constructor, calls init with the Application and stores it under
 * the same name. getModule finds an instance by the requested class's canonical name, so a module
 * can be found only if it was registered under exactly that name.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {
  /**
   * Name to class, filled by registerModule; read only by initModules.
   */
  private static final Map<String, Class<?>> moduleClasses = new HashMap<>();
  /**
   * Name to initialized instance; nonempty once initModules has produced at least one module.
   */
  private static final Map<String, AdModule> modules = new HashMap<>();

  public static void initModules(Application app) {
    long startTime = System.currentTimeMillis();
    // Runs once in effect: after any module exists, later calls do nothing, so classes registered
    // afterwards are never instantiated. If every instantiation failed, the map stays empty and a
    // later call tries again.
    if (!modules.isEmpty()) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000837L)
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      return;
    }
    for (Map.Entry<String, Class<?>> entry : moduleClasses.entrySet()) {
      String canonicalName = entry.getKey();
      Class<?> clazz = entry.getValue();
      AdModule module = null;
      try {
        // A class without an accessible no-argument constructor, or one that is not an AdModule,
        // throws here and is caught and logged below, and then skipped.
        module = (AdModule) clazz.newInstance();
      } catch (Exception e) {
        LogUtils.logWarn(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + clazz + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      if (module != null) {
        // Exceptions from init are not caught, so one failing module stops initialization of the
        // entries after it.
        module.init(app);
        modules.put(canonicalName, module);
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000837L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public static <T extends AdModule> T getModule(Class<T> clazz) {
    long startTime = System.currentTimeMillis();
    // Returns null before initModules has run or when no module was stored under this class's
    // canonical name.
    T t = (T) modules.get(clazz.getCanonicalName());
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000837L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return t;
  }

  public static void registerModule(String canonicalName, Class<?> clazz) {
    long startTime = System.currentTimeMillis();
    moduleClasses.put(canonicalName, clazz);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000837L)
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }
}
