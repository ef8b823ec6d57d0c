/*
 * Reads one field by name through reflection, calling setAccessible on it first. It returns null
 * when the class is null or when any Throwable is raised, so a null result cannot be told apart
 * from a field that actually holds null.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtil {

    public static Object getFieldValue(Object target, Class<?> clazz, String fieldName) {
        long startTime = System.currentTimeMillis();
        if (clazz == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717488999855L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Object result;
        try {
            // getDeclaredField looks only at clazz itself, so a field declared in a superclass is
            // not found and the method returns null. For a static field, target may be null.
            final Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(target);
        } catch (Throwable t) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717488999855L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999855L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
