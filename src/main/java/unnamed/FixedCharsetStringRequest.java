package unnamed;

import java.io.UnsupportedEncodingException;

public class FixedCharsetStringRequest extends BaseStringRequest {
    public FixedCharsetStringRequest(String url, Callbacks.SuccessListener<String> listener, Callbacks.iIll errorListener) {
        super(url, listener, errorListener);
    }

    public FixedCharsetStringRequest(int method, String url, Callbacks.SuccessListener<String> listener,
                                     Callbacks.iIll errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Callbacks<String> iiI1i1Ii1l(i1lIiIIl1I response) {
        long startTime = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.IillI1i, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.IillI1i);
        }
        Callbacks<String> result = Callbacks.l1ilIll1(parsed, il11lil1ii.liiilIIi(response));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000828L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
