/*
 * A fastjson PropertyPreFilter that limits which properties of one Payload class are serialized.
 * The constructor collects the names given in @JSONField annotations on the class's own declared
 * fields. apply then keeps a property when it is listed there, drops it when it is in the excluded
 * set, and leaves objects of other classes untouched. The excluded set starts empty and can be
 * filled only through the set that getExcludedNames returns, before serialization runs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class AnnotatedFieldFilter implements PropertyPreFilter {
    /**
     * Whitelist of property names; when it is empty, every property of the target class passes.
     */
    private final Set<String> annotatedNames = new HashSet<>();
    /**
     * Blacklist checked before the whitelist, so a name that is in both sets is dropped.
     */
    private final Set<String> excludedNames = new HashSet<>();
    private final Class<?> targetClass;

    public AnnotatedFieldFilter(Class<? extends Payload> cls) {
        this.targetClass = cls;
        // getDeclaredFields skips inherited fields, so annotations on superclass fields add no
        // names. Fields without @JSONField add nothing, and duplicate names collapse in the set.
        for (Field field : cls.getDeclaredFields()) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                this.annotatedNames.add(annotation.name());
            }
        }
    }

    /**
     * Returns the filter's own set, not a copy, so names added to it change what apply drops.
     */
    public Set<String> getExcludedNames() {
        long currentTimeMillis = System.currentTimeMillis();
        Set<String> set = this.excludedNames;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000127L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override // com.alibaba.fastjson.serializer.PropertyPreFilter
    public boolean apply(JSONSerializer jSONSerializer, Object obj, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null owner object is always let through.
        if (obj == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717489000127L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        Class<?> cls = this.targetClass;
        // Objects that are not instances of the target class, such as nested values of other
        // types, are never filtered.
        if (cls != null && !cls.isInstance(obj)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1717489000127L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (this.excludedNames.contains(str)) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1717489000127L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (this.annotatedNames.size() == 0 || this.annotatedNames.contains(str)) {
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1717489000127L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1717489000127L) {
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public Class<?> getTargetClass() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<?> cls = this.targetClass;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000127L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cls;
    }

    public Set<String> getAnnotatedNames() {
        long currentTimeMillis = System.currentTimeMillis();
        Set<String> set = this.annotatedNames;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000127L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }
}
