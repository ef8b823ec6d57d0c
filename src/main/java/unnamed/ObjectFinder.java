package unnamed;

import com.sigmob.sdk.base.models.BaseAdUnit;

/**
 * Loader of ObjectCacheProvider: the object looked for in a Sigmob ad is its BaseAdUnit (the ad's
 * material, which BaseInterstitialAdapter reports); only Sigmob classes are walked.
 */
public class ObjectFinder implements CacheLoader<Object> {

    private static final String ALLOWED_PREFIX = "com.sigmob.";

    @Override
    public Object extractJson(Object target, Class clazz) {
        return target instanceof BaseAdUnit && clazz == target.getClass() ? target : null;
    }

    @Override
    public boolean isExcludedClass(Class clazz) {
        String name = clazz.getCanonicalName();
        return name == null || !name.startsWith(ALLOWED_PREFIX);
    }
}
