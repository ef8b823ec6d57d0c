package com.talratra.guang.adsource.gdtsource.apk;

/**
 * 广点通下载类广告的 apk 状态
 */
public class GdtApkType {

    public enum Type {
        /** 没有待安装或待打开的 apk */
        NO_APP,
        /** apk 已下载，待安装 */
        INSTALL,
        /** apk 已安装，待打开 */
        OPEN
    }
}
