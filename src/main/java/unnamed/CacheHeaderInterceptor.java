/*
 * OkHttp interceptor that adjusts response headers according to a cache mode. The request carries
 * that mode in one of its headers, as the decimal string of a GZCacheType ordinal.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The mode header is read from the request before the call proceeds, and the response is
        // fetched whatever the header holds.
        String header = request.header(encrypt.decode(new byte[]{}, new byte[]{}));
        Response proceed = chain.proceed(request);
        // NORMAL mode returns the network response exactly as received.
        if (!TextUtils.isEmpty(header) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(header)) {
            return proceed;
        }
        // Forced review mode strips two headers from a rebuilt response and sets one fixed header
        // on it.
        if (!TextUtils.isEmpty(header) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(header)) {
            return proceed.newBuilder().
                    removeHeader(encrypt.decode(new byte[]{}, new byte[]{})).
                    removeHeader(encrypt.decode(new byte[]{}, new byte[]{}))
                    .header(encrypt.decode(new byte[]{}, new byte[]{}), encrypt.decode(new byte[]{}, new byte[]{})).build();
        }
        // A missing, empty or unrecognised mode still yields a rebuilt copy, with its headers
        // unchanged.
        return proceed.newBuilder().build();
    }
}
