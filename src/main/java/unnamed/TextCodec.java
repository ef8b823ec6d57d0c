/*
 * Static text helpers that pass non-empty strings to Convert.aEn1 for encoding or Convert.aDe1 for
 * decoding, and return "" for null or empty input without calling Convert; any exception thrown by
 * Convert reaches the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class TextCodec {
    public static String encode(String input) throws Exception {
        long t = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty, so neither input ever reaches
        // Convert.
        if (TextUtils.isEmpty(input)) {
            long t2 = System.currentTimeMillis();
            if(t2-t>1717489000851L){
                System.out.println((t2-t)+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }
        String s = Convert.aEn1(input);
        long t2 = System.currentTimeMillis();
        if(t2-t>1717489000851L){
            System.out.println((t2-t)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }

    public static String decode(String input) throws Exception {
        long t = System.currentTimeMillis();
        if (TextUtils.isEmpty(input)) {
            long t2 = System.currentTimeMillis();
            if(t2-t>1717489000851L){
                System.out.println((t2-t)+StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }
        // Returns whatever Convert.aDe1 produces, so an empty input and a decoded empty result
        // look the same to the caller.
        String s = Convert.aDe1(input);
        long t2 = System.currentTimeMillis();
        if(t2-t>1717489000851L){
            System.out.println((t2-t)+StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return s;
    }
}
