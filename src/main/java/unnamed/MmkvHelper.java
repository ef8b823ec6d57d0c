/*
 * Opens an MMKV instance by name through MmkvProvider.openMmkv, printing the elapsed time only
 * above a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {
    public static MMKV getMmkv(String str) {
        long onCreateStart = System.currentTimeMillis();
        MMKV result = MmkvProvider.openMmkv(str);
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717489000186L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
