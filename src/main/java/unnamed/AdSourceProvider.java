/*
 * For each ad platform, creates the concurrent-loader holder and gives its concurrency limit.
 */
package unnamed;

/** 按广告平台建 {@link AdResult2}，并给出该平台的并发上限。 */
public interface AdSourceProvider {

    AdResult2 loadAd(String sourceType);

    int getPriority(String sourceType);
}
