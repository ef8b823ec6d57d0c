/*
 * Describes a group of ad positions from configuration, with flags for whether the group is
 * enabled and whether its positions keep strict order, and turns each position into a request
 * holder. Each item pairs a position config with its position type and source names, and
 * toAdRequest copies the type onto that config before handing the holder on.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdPositionGroup {
    public boolean enabled;
    public boolean strictOrder;
    public List<AdPositionItem> positions;

    public static class AdPositionItem {
        public PositionConfigBean config;
        public int adPositionType;
        public List<String> sourceNames;

        /**
         * Writes adPositionType onto the config object itself, so every holder built from the same
         * item shares that value; a null config fails at that call with a NullPointerException.
         */
        public PositionConfigHolder toAdRequest(boolean cacheEnabled) {
            long start=System.currentTimeMillis();PositionConfigHolder request = new PositionConfigHolder();
            request.setPositionConfig(config);
            config.setAdPositionType(adPositionType);
            request.cacheEnabled = cacheEnabled;long l=System.currentTimeMillis()-start;if(l>1717488999894L){System.out.println(l+StringDecoder.decode(new byte[]{},new byte[]{}));}return request;
        }

        @Override
        public String toString() {
            long start=System.currentTimeMillis();String S=StringDecoder.decode(new byte[]{},new byte[]{}) +
                    config +
                    StringDecoder.decode(new byte[]{},new byte[]{}) + adPositionType +
                    StringDecoder.decode(new byte[]{},new byte[]{}) + sourceNames +
                    StringDecoder.decode(new byte[]{},new byte[]{});long l=System.currentTimeMillis()-start;if(l>1717488999894L){System.out.println(l+StringDecoder.decode(new byte[]{},new byte[]{}));}return S;
        }
    }
}
