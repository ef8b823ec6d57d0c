/*
 * Chooses how a freshly loaded AdLoader is kept for later use by picking one of four AdHandler
 * classes from the loader's pool flags. Every handler follows the same path: read a key string
 * from its AdController, log the loader name and id, fetch a store from AdLoaderPool, give the
 * MediaItem a cache key, report event code 3, store the loader under the key, then rebuild the
 * item's cache key. The handlers differ only in which AdController getter supplies the key and
 * which AdLoaderPool store they use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告处理器工厂，默认提供4种广告类型的处理器。
 */
public class AdHandlerFactory {

    /**
     * The flags are tested in a fixed order, so a loader reporting more than one pool gets the
     * first match: the high-eCPM pool gives SplashAdHandler, the shared pool FeedAdHandler and the
     * bottom pool RewardAdHandler. Anything else, including a loader with no flag set, gets
     * InterstitialAdHandler. A new handler is built on each call and holds nothing beyond the tag
     * and controller.
     */
    public static AdHandler createHandler(@NonNull AdLoader adLoader, AdController adController, String logTag) {
        long startTime = System.currentTimeMillis();
        
        AdHandler result;
        if (adLoader.isHighEcpmPoolAd()) {
            result = new SplashAdHandler(adController, logTag);
        } else if (adLoader.isSharedPoolAd()) {
            result = new FeedAdHandler(adController, logTag);
        } else if (adLoader.isBottomPoolAd()) {
            result = new RewardAdHandler(adController, logTag);
        } else {
            result = new InterstitialAdHandler(adController, logTag);
        }
        
            // The timing check only prints and never changes the returned handler.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000117L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
            return result;
    }


    public static final class InterstitialAdHandler implements AdHandler {

        private final String TAG;
        private final AdController adController;

        public InterstitialAdHandler(AdController adController, String tag) {
            TAG = tag;
            this.adController = adController;
        }

        @Override
        public void load(MediaItem item, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            // Unlike the other three handlers, this one takes its key from getAdPositionId and
            // stores the loader through the recorder from AdLoaderPool.
            String positionId = adController.getAdPositionId();
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            LoaderProvider recorder = AdLoaderPool.getRecorder();
            // Setting the key before reportCode means the item passed to the report already
            // carries a key built from positionId.
            item.setCacheKey(recorder.buildKey(positionId));
            EventReporter2.reportCode(item, positionId, 3, adLoader.getLoaderId());
            recorder.storeLoader(positionId, adLoader);
            // The key is rebuilt after storeLoader, so the item ends with whatever buildKey
            // returns once the loader is stored under positionId.
            item.setCacheKey(recorder.buildKey(positionId));
            
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000117L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }
        }
    }

    public static final class FeedAdHandler implements AdHandler {

        private final String TAG;
        private final AdController adController;

        public FeedAdHandler(AdController adController, String tag) {
            TAG = tag;
            this.adController = adController;
        }

        @Override
        public void load(MediaItem item, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            // Keyed by getAdTypeString and stored in the scheduler cache; otherwise it follows the
            // same sequence as InterstitialAdHandler.
            String pid = adController.getAdTypeString();
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);
            AdLoaderCache scheduler = AdLoaderPool.getScheduler();
            item.setCacheKey(scheduler.buildKey(pid));
            EventReporter2.reportCode(item, pid, 3, adLoader.getLoaderId());
            
            scheduler.cacheLoader(pid, adLoader);
            item.setCacheKey(scheduler.buildKey(pid));
            
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000117L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }
        }
    }


    public static final class RewardAdHandler implements AdHandler {

        private final String TAG;
        private final AdController adController;

        public RewardAdHandler(AdController adController, String tag) {
            TAG = tag;
            this.adController = adController;
        }

        @Override
        public void load(MediaItem item, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            // Keyed by getCountValue and stored through the tracker manager.
            String pid = adController.getCountValue();
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);
            AdLoaderManager3 simpleManager = AdLoaderPool.getTracker();
            item.setCacheKey(simpleManager.buildKey(pid));
            EventReporter2.reportCode(item, pid, 3, adLoader.getLoaderId());
            simpleManager.cacheLoader(pid, adLoader);
            item.setCacheKey(simpleManager.buildKey(pid));
            
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000116L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }
        }
    }

    public static final class SplashAdHandler implements AdHandler {
        private final String TAG;
        private final AdController adController;

        public SplashAdHandler(AdController adController, String tag) {
            TAG = tag;
            this.adController = adController;
        }

        @Override
        public void load(MediaItem item, AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            // Keyed by getCountString and stored through the config manager; the 3 passed to
            // reportCode is the same event code every handler sends.
            String pid = adController.getCountString();
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);
            AdLoaderManager4 config = AdLoaderPool.getConfig();
            item.setCacheKey(config.buildKey(pid));
            EventReporter2.reportCode(item, pid, 3, adLoader.getLoaderId());
            config.cacheLoader(pid, adLoader);
            item.setCacheKey(config.buildKey(pid));
            
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000117L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }
        }
    }


}
