/*
 * Opens MMKV stores whose IDs carry a prefix derived once from the current process name, so the
 * same dataName can map to different stores depending on the process. openMmkv always calls
 * initProcessName first; that call fills the static prefix once and returns at once on later
 * calls.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvProvider {
    /**
     * Cached prefix; null means not yet computed, while an empty string is a valid result.
     */
    private static String processName;

    public static MMKV openMmkv(String dataName) {
        long startTime = System.currentTimeMillis();
        initProcessName();
        // Plain concatenation: with an empty prefix, dataName cfg opens the store with ID cfg.
        MMKV mmkv = MMKV.mmkvWithID(processName + dataName);
        long elapsed = System.currentTimeMillis() - startTime;
        if( elapsed > 1717489000842l ) {
            System . out . println ( elapsed + StringDecoder.decode( new byte[]{},
                    new byte[]{} ) );
        }
        return mmkv;
    }

    private static void initProcessName() {
        long startTime = System.currentTimeMillis();
        if (processName != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if( elapsed > 1717489000842l ) {
                System . out . println ( elapsed + StringDecoder.decode( new byte[]{},
                        new byte[]{} ) );
            }
            return;
        }

        String curProcessName = ProcessUtils.getCurrentProcessName();
        // Process names without the decoded marker get an empty prefix, so their store IDs equal
        // dataName.
        if (!curProcessName.contains(StringDecoder.decode(new byte[]{},
                new byte[]{} ))) {
            processName = "";
            long elapsed = System.currentTimeMillis() - startTime;
            if( elapsed > 1717489000842l ) {
                System . out . println ( elapsed + StringDecoder.decode( new byte[]{},
                        new byte[]{} ) );
            }
            return;
        }

        // replaceAll reads its first argument as a regular expression, not literal text.
        processName = curProcessName.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        processName += StringDecoder.decode(new byte[]{},new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if( elapsed > 1717489000842l ) {
            System . out . println ( elapsed + StringDecoder.decode( new byte[]{},
                    new byte[]{} ) );
        }

    }
}
