/*
 * Ad formats an ad source can be tagged with, plus OTHER and ERROR.
 */
package com.talratra.guang.adcore.global;

/**
 * 广告类型
 */
public enum AdSourceType {
    FEED,
    INTERACTION,
    SPLASH,
    REWARD_VIDEO,
    FULL_VIDEO,
    BANNER,
    NOTIFICATION,
    OTHER,
    ERROR
}
