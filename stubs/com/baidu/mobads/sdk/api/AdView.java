/* Stand-in for the Baidu mobile ads SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

/** Banner view; the stand-in shows nothing in it. */
public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }
}
