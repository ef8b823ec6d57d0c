/*
 * Pulls three tracking values out of a string map by comparing each entry's key against three
 * decoded names; keys that match none are ignored. A null map, or a map missing a name, leaves
 * that field null. toString joins the three values with decoded separators.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class TrackingParams {
    private String adId;
    private String slotId;
    private String campaignId;

    public TrackingParams(Map<String, String> trackingParams) {
        // A null map is accepted and leaves adId, slotId and campaignId all null.
        if (trackingParams == null) {
            return;
        }
        for (Map.Entry<String, String> trackingParamEntry : trackingParams.entrySet()) {
            // TextUtils.equals tolerates null on either side, so an entry with a null key is
            // compared without throwing.
            if (TextUtils.equals(trackingParamEntry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                adId = trackingParamEntry.getValue();
            } else if (TextUtils.equals(trackingParamEntry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                slotId = trackingParamEntry.getValue();
            } else if (TextUtils.equals(trackingParamEntry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.campaignId = trackingParamEntry.getValue();
            }
        }
    }

    public String getSlotId() {
        return slotId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getAdId() {
        return adId;
    }

    @Override
    public String toString() {
        // A field that was never set appears as "null", because string concatenation prints null
        // that way.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + adId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + campaignId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
