package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Answer of a position config request (Report.getMeta(); AdConfigManager2 calls it, AdController.LoadErrorListener
 * implements it).
 */
public interface ReportMeta {
    void onSuccess(PositionConfigBean config);

    void onFailed(int code, String message);
}
