package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Told when an ad is requested and when a loader has loaded its ad ({@link AdLoaderPool2}). */
public interface AdLoaderObserver {

    void notifyRequest();

    void notifyLoaded(AdLoader adLoader);
}
