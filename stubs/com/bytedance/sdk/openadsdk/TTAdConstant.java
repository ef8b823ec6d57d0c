/* Stand-in for the CSJ (Pangle) ad SDK, written from the calls in this project: it fetches nothing. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    private TTAdConstant() {
    }

    /** Scene a full-screen video is shown in. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
