/*
 * SensorsMustangAD sends the constant's name as the ad_type property.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 对外报告用的广告类型（与 AdSourceType 一一对应）。
 */
public enum AInfoAdSourceType {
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
