package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * apk 下载监听接口
 */
public interface GdtApkListener {

    /**
     * apk 开始下载
     */
    void onApkDownloadStarted(GdtApkType.Type type);

    /**
     * apk 下载完成
     */
    void onApkDownloadFinished(GdtApkType.Type type);
}
