/*
 * Wraps BaseLoaderPool with a fixed channel name. It forwards remove, setLimit, add and size to
 * the base pool unchanged and times each call. getChannelName returns the name given at
 * construction.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelAdLoader extends BaseLoaderPool {

    /**
     * Set once and never checked. A null passed to the constructor is kept and later returned by
     * getChannelName.
     */
    private final String channelName;

    public ChannelAdLoader(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public void remove(AdLoader adLoader, boolean destroyAd) {
        long ms = System.currentTimeMillis();
        // destroyAd is passed through as given, so BaseLoaderPool decides what removal does to the
        // ad.
        super.remove(adLoader, destroyAd);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000120L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLimit(int limit) {
        long ms = System.currentTimeMillis();
        // The limit is not validated here, so any range rules belong to BaseLoaderPool.
        super.setLimit(limit);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000120L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getChannelName() {
        long ms = System.currentTimeMillis();
        String channelName = this.channelName;
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000120L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    @Override
    public boolean add(AdLoader adLoader) {
        long ms = System.currentTimeMillis();
        // The boolean result from the base pool is returned without change.
        boolean add = super.add(adLoader);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000120L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return add;
    }

    @Override
    public int size() {
        long ms = System.currentTimeMillis();
        int size = super.size();
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1717489000120L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }
}
