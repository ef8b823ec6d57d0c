/*
 * Records the phases of each OkHttp call by reporting them to SessionRegistry under the call's
 * URL. get() supplies a factory that gives each Call its own TimingEventListener, so the url field
 * is per-call state. callStart stores the request URL, and each later phase callback passes that
 * stored string to the matching SessionRegistry mark method. Every override calls the base
 * implementation first; most then report a phase, and each times its own body with
 * System.currentTimeMillis. Connection acquisition, connection release and connect failure reach
 * only the base listener.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {

    /**
     * Null until callStart runs. OkHttp fires callStart before the other events of a call, so
     * later callbacks see the call's full URL string. Two calls to the same URL report under the
     * same key.
     */
    private String url;

    /**
     * Builds a new factory on each call of get(). The result is meant for
     * OkHttpClient.Builder.eventListenerFactory, so that each call made by that client gets fresh
     * listener state.
     */
    public static EventListener.Factory get() {
        final long callStart = System.currentTimeMillis();
        EventListener.Factory factory = new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                final long s = System.currentTimeMillis();
                EventListener eventListener = new TimingEventListener();
                long elapsed = System.currentTimeMillis() - s;
                if (elapsed > 1717489000830L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return eventListener;
            }
        };
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }


    @Override
    public void callEnd(Call call) {
        long callStart = System.currentTimeMillis();
        super.callEnd(call);
        SessionRegistry.markCallEnd(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long callStart = System.currentTimeMillis();
        super.callFailed(call, ioe);
        SessionRegistry.markCallFailed(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callStart(Call call) {
        long callStart = System.currentTimeMillis();
        super.callStart(call);
        url = call.request().url().toString();
        SessionRegistry.markCallStart(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long callStart = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        SessionRegistry.markConnectEnd(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long callStart = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long callStart = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        SessionRegistry.markConnectStart(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long callStart = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long callStart = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long callStart = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        SessionRegistry.markDnsEnd(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long callStart = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        SessionRegistry.markDnsStart(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long callStart = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        SessionRegistry.markRequestBodyEnd(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long callStart = System.currentTimeMillis();
        super.requestBodyStart(call);
        SessionRegistry.markRequestBodyStart(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long callStart = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        SessionRegistry.markRequestHeadersEnd(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long callStart = System.currentTimeMillis();
        super.requestHeadersStart(call);
        SessionRegistry.markRequestHeadersStart(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long callStart = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        SessionRegistry.markResponseBodyEnd(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long callStart = System.currentTimeMillis();
        super.responseBodyStart(call);
        SessionRegistry.markResponseBodyStart(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long callStart = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        SessionRegistry.markResponseHeadersEnd(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long callStart = System.currentTimeMillis();
        super.responseHeadersStart(call);
        SessionRegistry.markResponseHeadersStart(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long callStart = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        SessionRegistry.markSecureConnectEnd(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long callStart = System.currentTimeMillis();
        super.secureConnectStart(call);
        SessionRegistry.markSecureConnectStart(url);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1717489000831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
