/*
 * Builds, once at class load, a two-level lookup table from an ad source key to a map of integer
 * ad type codes to AdSourceType, then answers lookups against it. resolveSourceType reads the
 * loader's ad source, uses its getSourceType value to pick an inner map, and uses the loader's
 * getAdType value to pick the entry. Every miss along that path ends in AdSourceType.OTHER. The
 * table is a plain static HashMap filled only in the static initializer, so it is complete before
 * any call to resolveSourceType can run.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceResolver {

    // 广告源 -> (广告类型编号 -> AdSourceType) 映射表
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMap = new HashMap<>();

    static {
        // Each inner map is put into the outer map before it is filled; this works because the
        // outer map holds a reference to the same HashMap, so the later puts are visible through
        // sourceTypeMap.
        Map<Integer, AdSourceType> firstSourceTypes = new HashMap<>();
        // Outer keys must differ from one another: HashMap.put with an equal key replaces the
        // earlier inner map, and that map's codes could then no longer be reached through a
        // lookup.
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstSourceTypes);
        // Several codes can share one type, for example 3, 5 and 7 all give FEED here, while a
        // code left out, such as 4, resolves to OTHER.
        firstSourceTypes.put(3, AdSourceType.FEED);
        firstSourceTypes.put(5, AdSourceType.FEED);
        firstSourceTypes.put(6, AdSourceType.REWARD_VIDEO);
        firstSourceTypes.put(7, AdSourceType.FEED);
        firstSourceTypes.put(8, AdSourceType.SPLASH);
        firstSourceTypes.put(9, AdSourceType.INTERACTION);
        firstSourceTypes.put(10, AdSourceType.BANNER);
        firstSourceTypes.put(11, AdSourceType.INTERACTION);
        firstSourceTypes.put(12, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> secondSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondSourceTypes);
        // Codes are sparse and per source: here 1 gives INTERACTION, while 3 is absent and
        // resolves to OTHER, even though 3 gives FEED in the first source.
        secondSourceTypes.put(1, AdSourceType.INTERACTION);
        secondSourceTypes.put(2, AdSourceType.REWARD_VIDEO);
        secondSourceTypes.put(4, AdSourceType.FEED);
        secondSourceTypes.put(5, AdSourceType.FULL_VIDEO);
        secondSourceTypes.put(6, AdSourceType.INTERACTION);
        secondSourceTypes.put(7, AdSourceType.SPLASH);
        secondSourceTypes.put(8, AdSourceType.FEED);
        secondSourceTypes.put(12, AdSourceType.INTERACTION);
        secondSourceTypes.put(15, AdSourceType.INTERACTION);
        secondSourceTypes.put(16, AdSourceType.FEED);
        secondSourceTypes.put(17, AdSourceType.FEED);
        secondSourceTypes.put(20, AdSourceType.BANNER);
        secondSourceTypes.put(21, AdSourceType.BANNER);
        secondSourceTypes.put(23, AdSourceType.BANNER);

        Map<Integer, AdSourceType> thirdSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdSourceTypes);
        // Insertion order does not matter (9 is put before 4), since only key lookup is used.
        thirdSourceTypes.put(2, AdSourceType.SPLASH);
        thirdSourceTypes.put(3, AdSourceType.FEED);
        thirdSourceTypes.put(9, AdSourceType.FEED);
        thirdSourceTypes.put(4, AdSourceType.FEED);
        thirdSourceTypes.put(5, AdSourceType.FEED);
        thirdSourceTypes.put(6, AdSourceType.REWARD_VIDEO);
        thirdSourceTypes.put(7, AdSourceType.BANNER);
        thirdSourceTypes.put(8, AdSourceType.INTERACTION);
        thirdSourceTypes.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fourthSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthSourceTypes);
        fourthSourceTypes.put(1, AdSourceType.REWARD_VIDEO);
        fourthSourceTypes.put(2, AdSourceType.FEED);
        fourthSourceTypes.put(3, AdSourceType.INTERACTION);
        fourthSourceTypes.put(4, AdSourceType.BANNER);
        fourthSourceTypes.put(5, AdSourceType.FULL_VIDEO);
        fourthSourceTypes.put(6, AdSourceType.SPLASH);
        fourthSourceTypes.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fifthSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fifthSourceTypes);
        // Only code 1 is mapped for this source, so every other ad type code falls through to
        // OTHER.
        fifthSourceTypes.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> sixthSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sixthSourceTypes);
        sixthSourceTypes.put(1, AdSourceType.FEED);
        sixthSourceTypes.put(2, AdSourceType.INTERACTION);
        sixthSourceTypes.put(3, AdSourceType.FEED);
        sixthSourceTypes.put(4, AdSourceType.SPLASH);
        sixthSourceTypes.put(5, AdSourceType.REWARD_VIDEO);
        sixthSourceTypes.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> seventhSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seventhSourceTypes);
        seventhSourceTypes.put(1, AdSourceType.REWARD_VIDEO);
        seventhSourceTypes.put(2, AdSourceType.FULL_VIDEO);
        seventhSourceTypes.put(3, AdSourceType.FEED);
        seventhSourceTypes.put(4, AdSourceType.FEED);
        seventhSourceTypes.put(5, AdSourceType.FEED);
        // An explicit OTHER entry gives the same result as leaving code 6 out.
        seventhSourceTypes.put(6, AdSourceType.OTHER);
        seventhSourceTypes.put(7, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> eighthSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eighthSourceTypes);
        eighthSourceTypes.put(1, AdSourceType.REWARD_VIDEO);
        eighthSourceTypes.put(2, AdSourceType.INTERACTION);
        eighthSourceTypes.put(3, AdSourceType.FEED);
        eighthSourceTypes.put(4, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> ninthSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninthSourceTypes);
        ninthSourceTypes.put(1, AdSourceType.SPLASH);
        ninthSourceTypes.put(2, AdSourceType.REWARD_VIDEO);
        ninthSourceTypes.put(3, AdSourceType.FULL_VIDEO);
        ninthSourceTypes.put(5, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> tenthSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenthSourceTypes);
        tenthSourceTypes.put(1, AdSourceType.SPLASH);
        tenthSourceTypes.put(2, AdSourceType.REWARD_VIDEO);
        tenthSourceTypes.put(3, AdSourceType.FULL_VIDEO);
        tenthSourceTypes.put(4, AdSourceType.INTERACTION);
        tenthSourceTypes.put(5, AdSourceType.BANNER);
        tenthSourceTypes.put(6, AdSourceType.FEED);
        tenthSourceTypes.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> eleventhSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventhSourceTypes);
        eleventhSourceTypes.put(1, AdSourceType.SPLASH);
        eleventhSourceTypes.put(2, AdSourceType.REWARD_VIDEO);
        eleventhSourceTypes.put(4, AdSourceType.INTERACTION);
        eleventhSourceTypes.put(5, AdSourceType.BANNER);
        eleventhSourceTypes.put(8, AdSourceType.FEED);

        Map<Integer, AdSourceType> twelfthSourceTypes = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfthSourceTypes);
        twelfthSourceTypes.put(6, AdSourceType.REWARD_VIDEO);
        twelfthSourceTypes.put(4, AdSourceType.FULL_VIDEO);
        twelfthSourceTypes.put(3, AdSourceType.INTERACTION);
        twelfthSourceTypes.put(5, AdSourceType.SPLASH);
        twelfthSourceTypes.put(1, AdSourceType.FEED);
        twelfthSourceTypes.put(8, AdSourceType.FEED);

        Map<Integer, AdSourceType> thirteenthSourceTypes = new HashMap<>();
        // Registered with no entries, so every ad type for this source resolves to OTHER, the same
        // result as a source key that is not in the table at all.
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thirteenthSourceTypes);

    }

    /**
     * Maps a loader to its ad category and never returns null; a null adLoader throws
     * NullPointerException on the getAdSource call.
     */
    public static AdSourceType resolveSourceType(AdLoader adLoader) {

        long startTime = System.currentTimeMillis();

        AdSourceType type = null;
        AdSource2 adSource = adLoader.getAdSource();
        // An EmptyAdSource is treated the same as having no source, so both go straight to the
        // OTHER fallback.
        if (adSource != null && !(adSource instanceof EmptyAdSource)) {
            // The outer lookup is keyed by the source's getSourceType value; a key not present
            // yields null, which skips the inner lookup.
            Map<Integer, AdSourceType> adSourceTypeMap = sourceTypeMap.get(adLoader.getAdSource().getSourceType());
            if (adSourceTypeMap != null) {
                // The ad type is used as an Integer key; for example, with the second source's
                // map, type 4 gives FEED, while an unmapped type gives null.
                type = adSourceTypeMap.get(adLoader.getAdType());
            }
        }

        // Covers all three misses (no usable source, unknown source key, unknown ad type code)
        // with a single default.
        if (type == null) {
            type = AdSourceType.OTHER;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000083L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

}
