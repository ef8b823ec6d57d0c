package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache extends AdLoaderBase {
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
}
