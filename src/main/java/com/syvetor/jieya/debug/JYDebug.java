/*
 * Builds a debug-menu entry with one on/off switch, backed by a string flag kept in
 * MediaStorePrefs. The switch reads its starting position through isDebugEnabled. When toggled, it
 * writes the new state through setDebugValue, which delegates to saveDebugValue, and then shows a
 * toast.
 */
package com.syvetor.jieya.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.CommonHelper;
import unnamed.MediaStorePrefs;
import unnamed.StringDecoder;
import unnamed.ToastHelper2;

public class JYDebug {

    private static final String debugKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String debugLabel = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Each call builds a fresh switch item and appends it to a new DebugModel tied to the
     * application, with a decoded title.
     */
    public static DebugModel createDebugModel() {
        DebugModelItem item = new DebugModelItemSwitchFac().buildItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

            @Override
            public boolean defaultValue() {
                // The switch starts from the persisted flag, so it shows whatever setDebugValue
                // last stored.
                return isDebugEnabled();
            }

            @Override
            public void onChangeValue(Context context, boolean value) {
                // Boolean.toString gives "true" or "false", which isDebugEnabled later parses
                // back.
                setDebugValue(Boolean.toString(value));
                ToastHelper2.showToast(
                        context,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})
                );
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });
        return DebugModel.newDebugModel(CommonHelper.getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{})
        ).appendItem(item);
    }


    private static void saveDebugValue(String booleanStr) {
        MediaStorePrefs.getInstance()
                .putString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        booleanStr
                );
    }

    public static void setDebugValue(String value) {
        saveDebugValue(value);
    }

    /**
     * Boolean.parseBoolean returns true only for "true", in any letter case. Any other stored
     * text, or null, reads as false.
     */
    public static boolean isDebugEnabled() {
        return Boolean.parseBoolean(
                MediaStorePrefs.getInstance()
                        .getString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        )
        );
    }

}
