/*
 * Holds the bottom ad pool config as two public lists, success pools and error pools, whose items
 * are position configs with a minimum cached ad count.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 保底广告池配置（与 {@link HighEcpmPositionConfigBean} 同样的结构）。
 */
public class BottomAdPoolConfig {

    public List<SuccessPositionConfigItem> poolConfigs;

    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    /**
     * Keeps both lists by reference; the no-arg constructor leaves them null.
     */
    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** 一个保底广告池：本身是一个广告位配置 */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {

        /** 池中至少缓存的广告数 */
        public int minCacheAdCount;

        /** 失败池的失败原因 */
        public String errorMsg;
    }

    /**
     * Both subclasses are empty, so only the type tells a success pool from an error pool.
     */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
