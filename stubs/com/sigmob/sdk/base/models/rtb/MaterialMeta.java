/* Stand-in for the Sigmob (WindAd) ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.sigmob.sdk.base.models.rtb;

public class MaterialMeta {
    public String title;
    public String creative_title;
    public String desc;
    public String app_name;
    public AdPrivacy ad_privacy;
}
