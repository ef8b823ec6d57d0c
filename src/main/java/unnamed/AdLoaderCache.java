/*
 * Declares a cache of AdLoader instances and of sorted PrioritizedAdLoader groups, addressed by an
 * ad position id with an optional custom position id and rule string, or by a string key. Callers
 * can find, create, cache, register, remove and check loaders, or load and get one in a single
 * call. The two default methods route the generic entry accessors to getLoaderSet and
 * getAllLoaderSets, so implementers supply only those.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderCache extends AdLoaderBase {
	/**
	 * Interface fields are implicitly public static final, so this key is computed once when the
	 * interface is initialized and shared by every implementation.
	 */
	String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	AdLoader[] loadAds(
			String adPosId,
			@Nullable String customPosId,
			@Nullable String adsRule,
			@Nullable AdLoader ad,
			boolean autoLoad
	);

	AdLoader getLoader(String adPosId, @Nullable String customPosId, @Nullable String adsRule);

	void removeLoader(String loaderKey);

	void cacheLoader(String loaderKey, AdLoader loader);

	AdLoader loadOrGetLoader(
			String adPosId,
			@Nullable String customPosId,
			@Nullable String adsRule,
			@Nullable AdLoader posLoader,
			boolean isSinglePos,
			boolean autoLoad
	);

	boolean hasLoader(String adPosId, @Nullable String customPosId, @Nullable String adSource);

	AdLoader createLoader(String adPosId, @Nullable String customPosId, @Nullable String adsRule,
						  boolean isSinglePos);

	boolean isLoaderReady(String adPosId, String appId);

	void registerLoader(String loaderKey, AdLoader loader);
	/** 用另一个池里同一别名的分组替换本池的分组 */
	void putConfig(String adAlias, AdLoaderBase source);
	void putLoader(String key, AdLoader adLoader);
	Set<PrioritizedAdLoader> getLoaderSet(String key);
	/**
	 * Overrides the AdLoaderBase accessor so generic entry lookups by key return the same set as
	 * getLoaderSet.
	 */
	@Override
	default Set<PrioritizedAdLoader> getEntries(String key) {
		return getLoaderSet(key);
	}
	Set<PrioritizedAdLoader> getLoaders(String key, boolean cleanExpired);
	Collection<? extends SortedSet<PrioritizedAdLoader>> getAllLoaderSets();
	/**
	 * Exposes every stored group through getAllLoaderSets; each group is a SortedSet, so its
	 * iteration order follows the set's ordering of PrioritizedAdLoader.
	 */
	default Collection<? extends SortedSet<PrioritizedAdLoader>> getAllEntries() {
		return getAllLoaderSets();
	}
	AdLoader getLoaderByIndex(String alias, String slotId, int index);
}
