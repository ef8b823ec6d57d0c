package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;

/**
 * Debug page: the routes of the app (main business service's page routes).
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Routes");
    }
}
