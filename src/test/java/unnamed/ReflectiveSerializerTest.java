/*
 * Serializes a Root whose own field (an Inner) holds nothing the loader extracts. The extractable
 * Wanted sits in a field of the superclass Base. A non-null result shows the search goes past a
 * fruitless field and into superclass fields.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import org.json.JSONObject;
import org.junit.Test;

public class ReflectiveSerializerTest {

    /**
     * Inner has only a String, which the loader excludes, so searching it yields nothing.
     */
    static class Inner {
        String id = "inner";
    }

    static class Wanted {
        String id = "wanted";
    }

    static class Base {
        Wanted wanted = new Wanted();
    }

    static class Root extends Base {
        Inner inner = new Inner();
    }

    /** A member that is not in a field searched first is still found further on, in the superclass. */
    @Test
    public void aMemberFoundAfterASearchedFieldWithoutItIsSerialized() {
        // extractJson gives JSON only for a Wanted and null for every other class. isExcludedClass
        // skips String, so the id fields are not descended into.
        CacheLoader<JSONObject> loader = new CacheLoader<JSONObject>() {
            @Override
            public JSONObject extractJson(Object target, Class clazz) throws Exception {
                return clazz == Wanted.class ? new JSONObject().put("id", ((Wanted) target).id) : null;
            }

            @Override
            public boolean isExcludedClass(Class clazz) {
                return clazz == String.class;
            }
        };

        JSONObject result = new ReflectiveSerializer(8).serialize(new Root(), loader);

        assertNotNull(result);
    }
}
