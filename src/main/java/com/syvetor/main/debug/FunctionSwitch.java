/*
 * Builds the debug page titled "Function switches" on the application context.
 */
package com.syvetor.main.debug;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.CommonHelper;

/**
 * Debug page of the app's function switches.
 */
public final class FunctionSwitch {

    private FunctionSwitch() {
    }

    public static DebugModel getDebugModel() {
        return DebugModel.newDebugModel(CommonHelper.getApplication(), "Function switches");
    }
}
