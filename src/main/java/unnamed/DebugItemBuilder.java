/*
 * A template for debug items in which subclasses implement createItem and buildItem then attaches
 * the same setting to the item produced.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemBuilder<T extends IDebugModelItemSetting> {
    public DebugModelItem buildItem(T setting) {
        long m = System.currentTimeMillis();
        // createItem must not return null, because the next line calls a method on its result.
        DebugModelItem<T> modelItem = createItem(setting);
        modelItem.setIDebugModelItemSetting(setting);
        long n = System.currentTimeMillis();
        if (n - m > 1717489001285L) {
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return modelItem;
    }

    /**
     * Implementations need not attach the setting themselves, since buildItem sets it on the
     * returned item afterwards.
     */
    public abstract DebugModelItem<T> createItem(T setting);
}
