/*
 * Per-day status source: initialize it first, then read the answer through a callback.
 */
package unnamed;

import android.content.Context;

/**
 * 按天缓存的服务端状态：初始化后可查询当天的状态
 */
public interface DailyStatusProvider {
    void initialize(Context context);

    void queryStatus(ResultCallback<Boolean> callback);
}
