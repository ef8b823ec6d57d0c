/*
 * Holds the readiness logic for an ad loader chain. refreshState combines the chain's own
 * readiness with parent and fallback conditions and, when both pass, tells the slot that slotId is
 * ready. selectBestLoader walks the linked loaders from headLoader and picks the highest-priced
 * usable one. sendDelayedLoaderMessage schedules a loader onto messageHandler after delayMillis.
 * The methods share state through the canShow, forceReload, parent2 and fallbackRequest fields and
 * inherited chain members.
 */
package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdChain extends AdLoaderChain implements Observer {
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * When parent2 is null, refreshState may notify readiness without checking any fallback.
     */
    public AdLoaderChain parent2;

    public BaseAdLoaderManager fallbackRequest;
    public boolean canShow;
    public boolean isReady;
    public boolean forceReload;

    /**
     * 向消息处理器发送一条 what 为 1、携带该广告对象的延时消息
     */
    private void sendDelayedLoaderMessage(AdLoader adLoader) {
        long startNs = System.currentTimeMillis();
        // Message.obtain reuses a pooled Message; what 1 with the loader as obj lets the handler
        // recognise this message and recover the loader once delayMillis has passed.
        Message message = Message.obtain(messageHandler, 1, adLoader);
        messageHandler.sendMessageDelayed(message, delayMillis);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1717489000055L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void refreshState() {
        long startNs = System.currentTimeMillis();
        LogUtils.log(debugTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
        // This local shadows the isReady field, which is neither read nor written here; when
        // canShow is true, checkChainReady is not called.
        boolean isReady = canShow || checkChainReady();
        boolean noParent = parent2 == null;
        boolean noFallback = forceReload && fallbackRequest == null;
        AdLoaderChain fallback = this.fallbackRequest;
        boolean allowReload = fallback != null && (fallback.isChainValid() || this.fallbackRequest.loadStarted);
        // Example: with parent2 set, forceReload false and a fallback that is neither valid nor
        // started, all three terms are false, so no notification is sent.
        boolean canRequest = noParent || noFallback || allowReload;
        LogUtils.log(debugTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + isReady + StringCodec.decode(new byte[]{}, new byte[]{}) + canRequest);
        if (isReady && canRequest) {
            getSlot().notifyReady(slotId);
            LogUtils.log(debugTag, logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1717489000056L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 遍历链上所有的节点（跳过传入的对象），在满足条件的广告对象中选出价格最高的一个。
     * 没有价格的广告对象不会被选中。
     *
     * @param requestPool 需要跳过的广告对象
     * @return 价格最高的广告对象，没有则返回 null
     */
    private AdLoader selectBestLoader(AdLoader requestPool) {
        long startNs = System.currentTimeMillis();
        if (headLoader == null) {
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1717489000056L) {
                System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader maxRequestPool = null;
        AdLoader current = headLoader;
        // Ties keep the earlier loader because the comparison is strictly greater; with prices 3,
        // 5, 5 the first 5 is returned.
        while (current != null) {
            if (current == requestPool) {
                //传入的对象不考虑，跳过
            } else if (current.hasCache() && current.isCacheValid()) {
                if (maxRequestPool == null && current.price != null) {
                    maxRequestPool = current;
                } else if (current.price != null && current.price > maxRequestPool.price) {
                    maxRequestPool = current;
                }
            } else if (current.loaded && current.showable) {
                if (maxRequestPool == null && current.price != null) {
                    maxRequestPool = current;
                } else if (current.price != null && current.price > maxRequestPool.price) {
                    maxRequestPool = current;
                }
            }
            //next chain
            current = current.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1717489000056L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return maxRequestPool;
    }
}
