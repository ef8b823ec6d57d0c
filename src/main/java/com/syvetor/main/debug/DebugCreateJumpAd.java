package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;

/**
 * Debug page: opens the ad screens.
 */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Open an ad");
    }
}
