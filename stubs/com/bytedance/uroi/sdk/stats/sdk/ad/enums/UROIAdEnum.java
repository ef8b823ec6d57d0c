/* Stand-in for the UROI ad statistics SDK, written from the calls in this project: only the ad-network names. */
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {

    private UROIAdEnum() {
    }

    /** Ad network an impression came from. */
    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
