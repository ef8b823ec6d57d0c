/*
 * Implements Cipher2 by handing the content to ConvertR.encryptByPublic and returning its result
 * unchanged.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public class PublicEncryptor implements Cipher2 {

    @Override
    public String transform(String content) {
        long g = System.currentTimeMillis();
        // The second argument is built by StringDecoder.decode from two byte arrays on every call.
        String sc = ConvertR.encryptByPublic(content,
                StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
        long e = System.currentTimeMillis();
        if (e - g > 1717489000765L) {
            System.out.println((e - g) + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        // Whatever ConvertR returns is passed straight back to the caller.
        return sc;
    }

}
