package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdChain extends AdLoaderChain implements Observer {
    public static final int NONE = -1;
    public static final int MSG_SHOW = 1;
    private static final int DEFAULT_RETRY_COUNT = 25;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public BaseAdLoaderManager fallbackRequest;
    private double minPrice = -1;
    private AdLoader pendingLoader;
    private AdLoader extraLoader;
    public AdLoader currentLoader2;
    private AdTask adTimer;
    public boolean forceReload;
    public AdLoaderChain parent2;
    private boolean adsEnabled;
    public boolean isReady;
    public boolean asyncLoad;
    private boolean isBlocked;
    private boolean loaderSelected = false;
    public boolean adShown;
    public boolean canShow;
    public boolean chainEnded = false;


    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long start = System.currentTimeMillis();
            if (msg.what == MSG_SHOW) {
                AdLoader loader = (AdLoader) msg.obj;
                loaderStates.put(loader, true);
                LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}), preloaded);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489000054L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };


    public AbstractAdChain(ConfigState configState) {
        super(configState);
    }

    private void onResponse(BaseAdLoaderManager baseAdLoaderManager) {
        long start = System.currentTimeMillis();

        this.fallbackRequest = baseAdLoaderManager;
        this.forceReload = true;

        if (baseAdLoaderManager != null) {
            this.currentLoader2 = baseAdLoaderManager.pollFirstLoader();
            this.asyncLoad = currentLoader2 == null;
        } else {
            this.asyncLoad = true;
        }

        if (!isChainValid() && !canShow) {
            LogUtils.logInfo(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloaded);
        } else if (debugEnabled) {
            scheduleLoad();
        } else {
            postLoadTask();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1717489000056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showBestLoader() {
        long start = System.currentTimeMillis();

        if (loaderSelected) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489000056L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils.logInfoNoFile(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (headLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489000056L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader selectedLoader = nextLoader();
        if (selectedLoader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489000056L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader temp = headLoader;
        while (temp != null) {
            if (temp != selectedLoader) {
                if (temp.isActive()) {
                    if (temp.isLoading()) {
                        //加载中
                        temp.onBestLoaderSelected(selectedLoader);
                    } else if (temp.loadFinished && temp.loadSuccess) {
                        temp.onBestLoaderSelected(selectedLoader);
                    }
                }
            }
            temp = temp.getNextLoader();
        }
        //最佳的提到第一的位置
        clearHead(false);

        insertLoader(selectedLoader);

        LogUtils.logInfoNoFile(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loaderSelected = true;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717489000056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks at most DEFAULT_RETRY_COUNT loaders; true only if each one finished without success.
    private boolean canContinueChain() {
        long start = System.currentTimeMillis();
        AdLoader c = headLoader;
        int retry = DEFAULT_RETRY_COUNT;
        while (c != null && retry > 0) {
            if (c.loadFinished) {
                if (c.loadSuccess) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1717489000056L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1717489000056L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            retry--;
            c = c.getNextLoader();
        }
        if (retry == 0 && LogUtils.getEnabled()) {
            LogUtils.logDebugWithThrowable(debugTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717489000056L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
