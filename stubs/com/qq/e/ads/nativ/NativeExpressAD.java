/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project: it loads a placeholder ad and calls back on the main thread. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    private final NativeExpressADListener listener;
    private final Context context;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this(context, size, posId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this.listener = listener;
        this.context = context;
    }

    public void setVideoOption(VideoOption option) {
    }

    /** Loads the asked number of placeholder express ads, each a plain coloured view. */
    public void loadAD(int count) {
        AdError.post(() -> {
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                NativeExpressADView view = new NativeExpressADView(context);
                view.setBackgroundColor(Color.LTGRAY);
                views.add(view);
            }
            listener.onADLoaded(views);
        });
    }
}
