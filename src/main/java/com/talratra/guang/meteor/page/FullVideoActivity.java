package com.talratra.guang.meteor.page;

/**
 * Page of an own (meteor) full-screen video (FullVideoAd2): shown like the interstitial page.
 */
public class FullVideoActivity extends InterstitialActivity {
}
