package com.talratra.guang.meteor.page;

/**
 * Page of an own (meteor) reward video (FullScreenLoader): shown like the interstitial page.
 */
public class RewardVideoActivity extends InterstitialActivity {
}
