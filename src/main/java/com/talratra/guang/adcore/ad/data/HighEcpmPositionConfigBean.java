/*
 * Holds the high-price pool config as four public lists: success and error pools of this file's
 * item types, plus success and error bottom pools that reuse BottomAdPoolConfig's item types.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 高价广告池配置（服务端下发的 JSON，AdConfigManager2.fetchHighEcpmConfig）：
 * 加载成功 / 失败后补充的广告池，以及保底广告池（见 {@link BottomAdPoolConfig}）。
 */
public class HighEcpmPositionConfigBean {

    public List<SuccessPositionConfigItem> poolConfigs;

    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;

    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 一个高价广告池：本身是一个广告位配置，外加补充加载的节奏。
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {

        /** 池中至少缓存的广告数 */
        public int minCacheCount;

        /** 重试间隔从 minDuration 线性增到 maxDuration（秒），共 stepCount 步 */
        public int minDuration;
        /**
         * minDuration, maxDuration and stepCount are stored as given; this class checks neither
         * their order nor that stepCount is positive.
         */
        public int maxDuration;
        public int stepCount;

        /** 失败池的失败原因 */
        public String errorMsg;

        /** 是成功池（否则是失败池） */
        public boolean isSuccess() {
            // Subclasses decide the answer: SuccessPositionConfigItem inherits true and
            // ErrorPositionConfigItem overrides it to false, so the pool kind is known without
            // instanceof.
            return true;
        }
    }

    /** 主广告加载成功后补充的池 */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    /** 主广告加载失败后兜底的池 */
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {

        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
