/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project: it loads a placeholder ad and calls back on the main thread. */
package com.qq.e.ads.nativ;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {

    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.listener = listener;
    }

    /** Loads the asked number of placeholder native ads. */
    public void loadData(int count) {
        AdError.post(() -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new PlaceholderNativeADData());
            }
            listener.onADLoaded(ads);
        });
    }
}
