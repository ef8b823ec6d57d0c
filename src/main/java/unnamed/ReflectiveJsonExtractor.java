/*
 * Serves as a CacheLoader that pulls a JSONObject out of an object by reflection. It looks through
 * a class's declared methods for one that takes no arguments and returns JSONObject, invokes it on
 * the target, and accepts the first result that holds any of the required keys. isExcludedClass
 * screens classes by canonical name. An excluded fragment rejects a class, an allowed prefix
 * accepts it, and all other names are rejected. Messages go to TimedDispatcher.reportTiming, and
 * every method prints its elapsed time only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ReflectiveJsonExtractor implements CacheLoader {
    /**
     * Compared with equals, so only methods declared to return exactly JSONObject match. A method
     * typed as Object or as a JSONObject subclass is skipped.
     */
    private static final Class<?> jsonObjectType;
    private static final String[] requiredKeys = new String[] {};
    private static final String[] allowedPrefixes;
    /**
     * Checked before allowedPrefixes, so an excluded fragment wins even when the name also starts
     * with an allowed prefix.
     */
    private static final String[] excludedFragments;

    public ReflectiveJsonExtractor() {
    }

    private JSONObject findJsonResult(Method[] methods, Object target) throws Exception {
        long startTime = System.currentTimeMillis();
        // A null or empty method array yields null. getDeclaredMethods gives no guaranteed order,
        // so when several methods qualify, which one wins is not fixed.
        if (methods != null && methods.length > 0) {
            for (Method method : methods) {
                if (method.getReturnType().equals(jsonObjectType)) {
                    Class<?>[] paramTypes = method.getParameterTypes();
                    // Only methods with no parameters are called, because invoke below passes no
                    // arguments.
                    if (paramTypes == null || paramTypes.length == 0) {
                        // Allows private methods to be invoked. The name is logged before the
                        // call, so the log shows the attempt even if invoke throws. That exception
                        // propagates out through the throws clause.
                        method.setAccessible(true);
                        logMessage(StringDecoder.decode(new byte[] {}, new byte[] {}) + method.getName());
                        JSONObject json = (JSONObject) method.invoke(target);
                        // A null or non-matching result does not end the search; the loop moves on
                        // to the next candidate.
                        if (hasRequiredKeys(json)) {
                            long duration = System.currentTimeMillis() - startTime;
                            if (duration > 1717489000171L) {
                                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                            return json;
                        }
                    }
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000171L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    private boolean hasRequiredKeys(JSONObject json) {
        long startTime = System.currentTimeMillis();
        boolean found = false;
        if (json != null) {
            for (String key : requiredKeys) {
                // opt returns null only for a missing key. An explicit JSON null comes back as
                // JSONObject.NULL and counts as present. For keys {a, b} and JSON {"b":1}, a gives
                // false, then b gives true and the loop breaks.
                found |= json.opt(key) != null;
                if (found) {
                    break;
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000171L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return found;
    }

    private void logMessage(String message) {
        long startTime = System.currentTimeMillis();
        TimedDispatcher.reportTiming(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000171L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private boolean isAllowedClass(Class<?> clazz) {
        long startTime = System.currentTimeMillis();
        String canonicalName = clazz.getCanonicalName();
        // getCanonicalName returns null for anonymous and local classes. TextUtils.isEmpty covers
        // null and the empty name, and both are rejected.
        if (TextUtils.isEmpty(canonicalName)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000171L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        for (String fragment : excludedFragments) {
            if (canonicalName.contains(fragment)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717489000171L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
        }
        // A match is a plain prefix test on the canonical name. Names that match neither list fall
        // through to false.
        for (String prefix : allowedPrefixes) {
            if (canonicalName.startsWith(prefix)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717489000171L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000171L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    @Override
    public boolean isExcludedClass(Class clazz) {
        long startTime = System.currentTimeMillis();
        // The exact inverse of isAllowedClass, so a class with no canonical name is always
        // excluded.
        boolean excluded = !isAllowedClass(clazz);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000171L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return excluded;
    }

    @Override
    public Object extractJson(Object target, Class clazz) throws Exception {
        long startTime = System.currentTimeMillis();
        // Delegates to extractJsonObject, returning it as Object to fit the CacheLoader signature.
        Object json = extractJsonObject(target, clazz);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000171L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return json;
    }

    public JSONObject extractJsonObject(Object target, Class<?> clazz) throws Exception {
        long startTime = System.currentTimeMillis();
        // Only methods declared on clazz itself, not inherited ones. If target is not an instance
        // of clazz, invoke throws IllegalArgumentException, which reaches the caller.
        Method[] methods = clazz.getDeclaredMethods();
        JSONObject result = findJsonResult(methods, target);
        if (result != null) {
            // Success is logged with the class name. A miss returns null without logging.
            logMessage(StringDecoder.decode(new byte[] {}, new byte[] {}) + clazz.getCanonicalName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000171L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000171L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    static {
        // Runs once at class initialization and assigns the final fields before any method can use
        // them.
        jsonObjectType = JSONObject.class;
        allowedPrefixes = new String[] {};
        excludedFragments = new String[] {};
    }
}
