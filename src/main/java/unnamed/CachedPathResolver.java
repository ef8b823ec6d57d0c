/*
 * Finds, inside an object graph, the value a CacheLoader recognises, and remembers per root class
 * the steps that led to it. getOrLoad first replays a stored path through followPath; if replay
 * throws, the path is dropped and search explores fields and superclasses depth-first, building a
 * fresh TitledEntry path that is stored only when something was found.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds, in an ad object, the object its loader asks for (ObjectCacheProvider): walks the fields and
 * superclasses while the depth (the root's is 1) stays below {@code maxDepth}, as ReflectiveSerializer
 * does, and remembers per root class the path that led there,
 * so the next object of that class is read along the path. The Object form of ReflectiveSerializer.
 */
public class CachedPathResolver implements Cache<Object> {

    /**
     * Step kinds kept in TitledEntry.priority: a root entry is skipped on replay, a superclass
     * step moves up one class, and a field step reads the field named by the entry's label.
     */
    public static final int PATH_ROOT = 0;
    public static final int PATH_SUPERCLASS = 1;
    public static final int PATH_FIELD = 2;

    /**
     * With maxDepth 3, the root (depth 1) and its fields or superclass (depth 2) are checked, but
     * nothing at depth 3 is.
     */
    private final int maxDepth;
    private final Map<Class<?>, List<TitledEntry>> pathCache = new HashMap<>();

    public CachedPathResolver(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    @Override
    public Object getOrLoad(Object object, CacheLoader<Object> loader) {
        Class<?> rootClass = object.getClass();
        List<TitledEntry> cachedPath = pathCache.get(rootClass);
        if (cachedPath != null) {
            try {
                return followPath(object, loader, cachedPath);
            } catch (Exception e) {
                // A step that no longer matches, such as a missing field, throws here, so the
                // stored path is forgotten and a fresh search runs below.
                pathCache.remove(rootClass);
            }
        }
        List<TitledEntry> path = new ArrayList<>();
        try {
            Object found = search(object, rootClass, "", PATH_ROOT, 1, loader, path);
            if (found != null) {
                pathCache.put(rootClass, path);
            }
            return found;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Object search(Object object, Class<?> clazz, String name, int kind, int depth,
                          CacheLoader<Object> loader, List<TitledEntry> path) throws Exception {
        if (depth >= maxDepth || clazz == null || loader.isExcludedClass(clazz)) {
            return null;
        }
        // The entry is pushed before the check so that a hit leaves the whole chain in path; a
        // miss pops it at the end, so path keeps only the winning chain.
        path.add(new TitledEntry(clazz.getCanonicalName(), name, kind));
        Object found = loader.extractJson(object, clazz);
        if (found != null) {
            return found;
        }
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            Object child = field.get(object);
            // Skipping children of exactly the class being scanned stops loops such as a node that
            // points to another node of its own type.
            if (child == null || child.getClass() == clazz) {
                continue;
            }
            found = search(child, child.getClass(), field.getName(), PATH_FIELD, depth + 1, loader, path);
            if (found != null) {
                return found;
            }
        }
        // Superclass fields are tried last, on the same object and with the same name, one depth
        // deeper.
        found = search(object, clazz.getSuperclass(), name, PATH_SUPERCLASS, depth + 1, loader, path);
        if (found == null) {
            path.remove(path.size() - 1);
        }
        return found;
    }

    private Object followPath(Object object, CacheLoader<Object> loader, List<TitledEntry> path) throws Exception {
        Class<?> clazz = object.getClass();
        for (TitledEntry entry : path) {
            if (entry.priority == PATH_ROOT) {
                continue;
            }
            if (entry.priority == PATH_SUPERCLASS) {
                clazz = clazz.getSuperclass();
                continue;
            }
            // The field is looked up on the current object's runtime class, or on a superclass
            // after superclass steps.
            Field field = clazz.getDeclaredField(entry.label);
            field.setAccessible(true);
            object = field.get(object);
            // A null field along a stored path ends the lookup with null; no fresh search is run
            // in that case.
            if (object == null) {
                return null;
            }
            clazz = object.getClass();
        }
        return loader.extractJson(object, clazz);
    }
}
