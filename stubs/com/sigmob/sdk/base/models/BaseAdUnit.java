/* Stand-in for the Sigmob (WindAd) ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.sigmob.sdk.base.models;

import com.sigmob.sdk.base.models.rtb.Ad;

/** One ad as the SDK keeps it. */
public class BaseAdUnit {
    private Ad ad;

    public Ad getAd() {
        return ad;
    }
}
