package com.talratra.guang.adcore.ad.loader;

/**
 * Ad platforms AdVersionRegistry knows by name, with the adapter version it expects of each. The built-in table
 * holds no versions (code 0): the versions that count are the ones the registered ad sources report
 * (AdVersionRegistry.loadVersionInfo).
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO,
    TANX, ZJ, METEOR;

    private final int targetCode;

    AdVersion() {
        this.targetCode = 0;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return name();
    }
}
