/*
 * Shared string keys for request fields, headers and callbacks, each decoded once when the
 * interface is first initialized; classes that implement the interface can use them without
 * qualification.
 */
package unnamed;

public interface StringConstants9 {
    /**
     * Interface fields are implicitly public, static and final, but these values are computed at
     * runtime, so they are not compile-time constants and are not inlined into callers.
     */
    final static String keyRequestType = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String keyMethod = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String keyHeader = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String keyUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String keyPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String keyParams = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String keyToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String keyLogTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String keyOpenId = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String keyPayload = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String keyBody = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String keyCallback = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String keyExecute = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String keyJsonArray = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String headerUserAgent = StringDecoder.decode(new byte[]{}, new byte[]{});
}
