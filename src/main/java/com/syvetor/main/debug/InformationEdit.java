/*
 * Builds the "Edit information" debug page with one switch item that shows and changes the app's
 * debug mode through JYDebug.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.syvetor.jieya.debug.JYDebug;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

/**
 * Debug page with the app's own debug switch.
 */
public final class InformationEdit {

    private InformationEdit() {
    }

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit information").appendItem(createItem(activity));
    }

    public static DebugModelItem createItem(Activity activity) {
        return new DebugModelItemSwitchFac().buildItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                // The switch starts from the current debug state each time the item reads its
                // default.
                return JYDebug.isDebugEnabled();
            }

            @Override
            public void onChangeValue(Context context, boolean value) {
                // The value is stored as the string "true" or "false", not as a boolean.
                JYDebug.setDebugValue(Boolean.toString(value));
            }

            @Override
            public String showTitle() {
                return "Debug mode";
            }

            @Override
            public boolean canClick() {
                // Always true, so the switch can always be toggled.
                return true;
            }
        });
    }
}
