/*
 * Maps an ad loader's source type to one of five AdResult2 objects, building each one the first
 * time it is needed and caching it in a field of this resolver so that later calls reuse it.
 * Building goes through an AdSourceBase subclass. Its loadAd wraps the type in a ChannelAdLoader
 * and sets the loader's limit from getPriority. Each subclass reads that limit from a different
 * field of the stored waterfall config, or uses 1 when no config is stored. A type that matches
 * none of the four checks falls through to the native source.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** 封装广告来源解析逻辑 */
public class AdSourceResolver2 {
  /**
   * Each cache field stays null until its branch in resolveSource first runs, then holds that
   * result for the life of this resolver.
   */
  private AdResult2 splashSource;
  private AdResult2 bannerSource;
  private AdResult2 nativeSource;
  private AdResult2 interstitialSource;
  private AdResult2 rewardSource;

  /**
   * 根据loader的sourceType返回对应的广告来源，首次使用时创建并缓存
   * @param p 广告加载器
   * @return 广告来源
   */
  public AdResult2 resolveSource(final AdLoader p) {
    final long start = System.currentTimeMillis();
    // getSource() must return non-null. A null st fails every equals check below, because
    // String.equals(null) is false, so it reaches the native branch.
    final String st = p.getSource().getSourceType();
    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(st)) {
      // The loader is built only on the first match. Later calls return the same object even if
      // the stored config has changed, because the limit was set once at build time.
      if (this.bannerSource == null) {
        this.bannerSource = new BannerSource().loadAd(st);
      }
      AdResult2 result = this.bannerSource;
      // This check prints only when the call took longer than the constant; it never changes the
      // returned result.
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000120L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(st)) {
      if (this.interstitialSource == null) {
        this.interstitialSource = new InterstitialSource().loadAd(st);
      }
      AdResult2 result = this.interstitialSource;
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000120L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(st)) {
      if (this.splashSource == null) {
        this.splashSource = new SplashSource().loadAd(st);
      }
      AdResult2 result = this.splashSource;
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000120L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(st)) {
      if (this.rewardSource == null) {
        this.rewardSource = new RewardSource().loadAd(st);
      }
      AdResult2 result = this.rewardSource;
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000120L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
    // This is the fallback for every other type, including null. Unlike the branches above, it
    // passes a fixed decoded string to loadAd rather than st, so the native loader's type does not
    // depend on the caller's value.
    if (this.nativeSource == null) {
      this.nativeSource = new NativeSource().loadAd(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    AdResult2 result = this.nativeSource;
    final long elapsed = (System.currentTimeMillis() - start);
    if (elapsed > 1717489000120L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Holds the loading path shared by the five sources, so each subclass supplies only getPriority.
   * The private constructor means only classes nested in this file can extend it.
   */
  public abstract static class AdSourceBase implements AdSourceProvider {
    /**
     * Equals the fallback of 1 that each getPriority uses when no config is stored, although those
     * methods write the literal.
     */
    public static final int defaultPriority = 1;

    private AdSourceBase() {
    }

    @Override
    public AdResult2 loadAd(final String st) {
      final long start = System.currentTimeMillis();
      final AdResult2 l = new ChannelAdLoader(st);
      final int pri = this.getPriority(st);
      l.setLimit(pri);
      LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + st + StringDecoder.decode(new byte[]{}, new byte[]{}) + pri);
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000119L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return l;
    }

    /**
     * Reads the cached config on every call, with no memo of its own. Returns
     * waterfallParallelNum, or null when the config or that field is absent; callers turn null
     * into 1.
     */
    public AdConfig7.WaterfallConfig findSourceConfig() {
      final long start = System.currentTimeMillis();
      AdConfig7 adCfg = AdLocalCache.readSourceConfig();
      if (adCfg != null) {
        AdConfig7.WaterfallConfig waterfall = adCfg.waterfallParallelNum;
        if (waterfall != null) {
          final long elapsed = (System.currentTimeMillis() - start);
          if (elapsed > 1717489000119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return waterfall;
        }
      }
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000119L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
  }

  public static final class SplashSource extends AdSourceBase {
    private SplashSource() {
    }

    @Override
    public int getPriority(final String st) {
      final long start = System.currentTimeMillis();
      final AdConfig7.WaterfallConfig c = this.findSourceConfig();
      // The splash limit comes from maxPrice: a stored maxPrice of 3 gives a limit of 3, and no
      // config gives 1.
      final int pri = (c != null) ? c.maxPrice : 1;
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000120L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return pri;
    }
  }

  public static final class BannerSource extends AdSourceBase {
    private BannerSource() {
    }

    @Override
    public int getPriority(final String st) {
      final long start = System.currentTimeMillis();
      final AdConfig7.WaterfallConfig c = this.findSourceConfig();
      // The banner limit comes from timeoutMs, with the same fallback to 1.
      final int pri = (c != null) ? c.timeoutMs : 1;
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000119L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return pri;
    }
  }

  public static final class NativeSource extends AdSourceBase {
    private NativeSource() {
    }

    @Override
    public int getPriority(final String st) {
      final long start = System.currentTimeMillis();
      final AdConfig7.WaterfallConfig c = this.findSourceConfig();
      // The native limit comes from the config's priority field, or 1 when no config is stored.
      final int pri = (c != null) ? c.priority : 1;
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000119L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return pri;
    }
  }

  public static final class InterstitialSource extends AdSourceBase {
    private InterstitialSource() {
    }

    @Override
    public int getPriority(final String st) {
      final long start = System.currentTimeMillis();
      final AdConfig7.WaterfallConfig c = this.findSourceConfig();
      // The interstitial limit comes from minPrice, or 1 when no config is stored.
      final int pri = (c != null) ? c.minPrice : 1;
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000119L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return pri;
    }
  }

  public static final class RewardSource extends AdSourceBase {
    private RewardSource() {
    }

    @Override
    public int getPriority(final String st) {
      final long start = System.currentTimeMillis();
      final AdConfig7.WaterfallConfig c = this.findSourceConfig();
      // The reward limit comes from retryCount, or 1 when no config is stored.
      final int pri = (c != null) ? c.retryCount : 1;
      final long elapsed = (System.currentTimeMillis() - start);
      if (elapsed > 1717489000118L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return pri;
    }
  }
}
