/*
 * Builds and runs Volley requests whose body is a serialized protobuf message and whose reply is
 * parsed back into a protobuf of the caller's template type. A caller gets a Builder from
 * newBuilder, sets the body and optionally raw mode, and build produces a ProtoRequest.
 * createRequest then makes a ProtoByteRequest carrying the method, url, request id, body, template
 * and mode. The network bytes pass unchanged through parseNetworkResponse. parseResponseBytes then
 * either parses them directly or unwraps a NetProtobuf.Response envelope whose zero code means
 * success. Results and errors flow through listeners back into ProtoRequest, which logs them with
 * the request id before handing them to the caller's listeners.
 */
package unnamed;

import android.content.Context;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

/*
 * Request that sends a protobuf message and delivers the parsed protobuf response.
 * */
public class ProtoRequest<T extends Message> extends BaseRequest2<ProtoRequest<T>, T> {
    /*
     * 发送给服务器的数据
     */
    private final Message body;
    // Prototype of the message expected from the server.
    private final T responseTemplate;

    /**
     * When true, the response bytes are parsed straight into the template type; when false, they
     * are first read as a NetProtobuf.Response envelope. Copied from the builder, which defaults
     * it to false.
     */
    private boolean rawMode;

    /**
     * Takes body, template and mode out of the builder through its static getters, after the base
     * class has taken the shared settings such as method and url.
     */
    public ProtoRequest(Builder<T> builder) {
        super(builder);

        this.body = Builder.getBody(builder);
        // The template comes back typed as Message and is cast to T without a runtime check.
        this.responseTemplate = (T) Builder.getResponseTemplate(builder);
        this.rawMode = Builder.isRawMode(builder);
        // Each new request starts with the inherited retryCount at zero.
        this.retryCount = 0;
    }

    /**
     * Entry point for callers, since the Builder constructor is private. The builder is bound to
     * the context's default queue from NetworkQueues and already holds the template whose type
     * decides what responses are parsed into.
     */
    public static <T extends Message> Builder<T> newBuilder(Context context, T responseTemplate) {
        long sub = System.currentTimeMillis();
        Builder<T> builder = Builder.withResponseTemplate(
                new Builder<T>(context, NetworkQueues.getDefaultQueue(context)), responseTemplate);

        long ls = System.currentTimeMillis() - sub;
        if (ls > 1717489000833L) {
            System.out.println(ls + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * Target of the error lambda made in createRequest. When logging is enabled it logs the
     * method, url, body as JSON, request id and error message, then forwards the error unchanged
     * to the caller's error listener.
     */
    private void deliverError(String requestId, VolleyError error) {
        long sub = System.currentTimeMillis();


        // log the error.
        {
            if (LogUtils.getEnabled()) {
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                // JsonFormat prints the request body as JSON text; a null body logs as an empty
                // string.
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.body != null ? JsonFormat.printToString(this.body) : ""));
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? error.getMessage() : "").toString());
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // With no error listener set, the error goes no further than the log lines above, and
        // those appear only when logging is enabled.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }

        long add = System.currentTimeMillis()-sub;
        if (add > 1717489000833L) {
            System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Target of the success lambda from createRequest. It receives a message already built from
     * the template type and logs it alongside the request details before passing it on.
     */
    private void deliverResponse(String requestId, Message response) {
        long sub = System.currentTimeMillis();

        // log the response.
        {
            if (LogUtils.getEnabled()) {
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.body != null ? JsonFormat.printToString(this.body) : ""));
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
                // A null response, or one whose class simple name matches either of two decoded
                // names, logs a fixed line instead of being printed as JSON.
                if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    String output = JsonFormat.printToString(response);
                    LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + output);
                }
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The inherited listener is called through a raw Response.Listener cast, so the message
        // type is not checked here.
        if (successListener != null) {
            ((Response.Listener) successListener).onResponse(response);
        }

        long add = System.currentTimeMillis()-sub;
        if (add > 1717489000833L) {
            System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns this request's settings into the Volley request that is actually queued. The first
     * argument is the request id. Both lambdas capture it for logging, and it also goes to
     * ProtoByteRequest, which sends it as a header.
     */
    @Override
    public Request<?> createRequest(final String deserializer, JSONObject parser) {
        long sub = System.currentTimeMillis();

        // Both listeners call back into this instance, so every result is logged here before it
        // reaches the caller's listeners.
        Response.Listener<T> okListener = response -> deliverResponse(deserializer, response);
        Response.ErrorListener errorListener = error -> deliverError(deserializer, error);

        // The Volley request gets this request's method, url, body, template and mode, with the
        // request id as the third argument.
        ProtoByteRequest<T> request = new ProtoByteRequest<>(
                this.method,
                this.url,
                deserializer,
                this.body,
                this.responseTemplate,
                this.rawMode,
                okListener,
                errorListener);

        // A configured retry policy takes precedence over the default below.
        RetryPolicy policy = this.config;
        if (policy != null) {
            request.setRetryPolicy(policy);
        } else {
            // Default: a 10000 ms timeout and one retry. With backoff 1.0, Volley's
            // DefaultRetryPolicy adds timeout times multiplier on retry, so the second attempt
            // gets 10000 + 10000 × 1.0 = 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }

        // log the request.
        {
            if (LogUtils.getEnabled()) {
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                // When array params are set, they are logged in place of the body JSON.
                if (arrayParams != null) {
                    LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
                } else {
                    LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.body != null ? JsonFormat.printToString(this.body) : ""));
                }
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deserializer);
                LogUtils.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long add = System.currentTimeMillis()-sub;
        if (add > 1717489000833L) {
            System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    /*
     * The default request implementation to communicate to server. It uses
     * protobuf message as payloads.
     * */
    public static class ProtoByteRequest<T extends Message> extends Request<byte[]> {

        /**
         * Envelope code that marks success; any other code in NetProtobuf.Response becomes a
         * YGServerError.
         */
        public static final int DEFAULT_VALUE = 0;

        /**
         * Guards the read of the listener field in deliverParsed; the listener call itself happens
         * outside the lock.
         */
        private final Object lock = new Object();
        /**
         * Despite its name, holds the request id given to the constructor; getHeaders sends it as
         * a header value when it is not empty.
         */
        private final String contentType;
        /**
         * The actual data to be sent to server.
         */
        private final MessageLite requestMessage;
        private final Response.Listener<T> listener;
        private final T responseTemplate;
        /*
         *
         * return server's Response or the raw data.
         * */
        private final boolean rawResponse;

        /**
         * The error listener goes to Volley's base Request, which calls it from its own
         * deliverError. The success listener is kept here because Volley leaves success delivery
         * to subclasses.
         */
        public ProtoByteRequest(int method,
                                String url,
                                String requestId,
                                MessageLite requestMessage,
                                T responseTemplate,
                                boolean rawResponse,
                                Response.Listener<T> listener,
                                @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);

            this.contentType = requestId;
            this.requestMessage = requestMessage;
            this.listener = listener;
            this.responseTemplate = responseTemplate;
            this.rawResponse = rawResponse;
        }

        /**
         * Builds a new message of the template's type from the bytes and hands it to the listener.
         * mergeFrom throws InvalidProtocolBufferException on malformed bytes, which
         * parseResponseBytes turns into a ParseError.
         */
        private void deliverParsed(ByteString data) throws InvalidProtocolBufferException {
            long sub = System.currentTimeMillis();

            if (listener != null) {
                Response.Listener successListener;
                synchronized (lock) {
                    successListener = listener;
                }
                successListener.onResponse(responseTemplate.newBuilderForType()
                        .mergeFrom(data).build());
            }

            long add = System.currentTimeMillis()-sub;
            if (add > 1717489000832L) {
                System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Volley sends this as the Content-Type for the bytes returned by getBody; the value comes
         * from a decoded string.
         */
        @Override
        public String getBodyContentType() {
            long sub = System.currentTimeMillis();

            String bodyContentType = StringDecoder.decode(new byte[]{}, new byte[]{});

            long add = System.currentTimeMillis()-sub;
            if (add > 1717489000832L) {
                System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bodyContentType;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long sub = System.currentTimeMillis();

            // A non-empty request id yields a fresh map holding only that one header, so headers
            // from super.getHeaders are not merged in.
            if (!TextUtils.isEmpty(contentType)) {
                Map<String, String> defaultHeaders = new HashMap<>();
                defaultHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentType);

                long add = System.currentTimeMillis()-sub;
                if (add > 1717489000832L) {
                    System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return defaultHeaders;
            }
            // With an empty or null request id, Volley's base headers are returned as they are.
            Map<String, String> r = super.getHeaders();

            long tick = System.currentTimeMillis()-sub;
            if (tick > 1717489000832L) {
                System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        /**
         * Keeps the body bytes untouched and leaves protobuf parsing to deliverResponse, so parse
         * failures take the parseResponseBytes path.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long sub = System.currentTimeMillis();
            Response<byte[]> error;
            try {
                // The cache entry is built from the response headers by HttpHeaderParser.
                error = Response.success(response.data,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any exception while building the success response becomes a ParseError response,
                // which Volley routes to the error listener.
                error = Response.error(new ParseError(e));

                long tick = System.currentTimeMillis()-sub;
                if (tick > 1717489000832L) {
                    System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }

            long tick = System.currentTimeMillis()-sub;
            if (tick > 1717489000832L) {
                System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return error;
        }

        /**
         * Volley calls this with the bytes accepted by parseNetworkResponse; all parsing and error
         * mapping happens in parseResponseBytes.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long sub = System.currentTimeMillis();
            parseResponseBytes(response);
            long add = System.currentTimeMillis()-sub;
            if (add > 1717489000832L) {
                System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Ends either in deliverParsed or in Volley's deliverError. Any Throwable raised inside is
         * reported as a ParseError, whether it comes from parsing or from the success listener
         * itself.
         */
        public void parseResponseBytes(byte[] response) {
            long sub = System.currentTimeMillis();
            try {
                // Raw mode: the whole body is copied into a ByteString and parsed as the template
                // type.
                if (rawResponse) {
                    deliverParsed(ByteString.copyFrom(response));
                } else {
                    // Envelope mode: the body is a NetProtobuf.Response whose data field holds the
                    // serialized reply and whose code and msg describe the outcome.
                    NetProtobuf.Response resp = NetProtobuf.Response.parseFrom(response);
                    if (LogUtils.getEnabled()) {
                        // Integer division gives whole thousands of bytes. 7999 bytes gives 7, so
                        // the full envelope is printed as JSON, while 8000 bytes gives 8 and only
                        // the size is logged.
                        int size = resp.getData().size() / 1000;
                        if (size <= 7) {
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                        } else {
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Only a zero code parses the data field. For example, code 0 with empty data
                    // still builds a message, with every field at its default.
                    if (resp.getCode() == DEFAULT_VALUE) {
                        deliverParsed(resp.getData());
                    } else {
                        // A non-zero code carries the server's code and msg into a YGServerError,
                        // delivered through Volley's deliverError to the error listener passed to
                        // the constructor.
                        YGServerError error  = new YGServerError();
                        error.setErrorCode(resp.getCode());
                        error.setMessage(resp.getMsg());
                        deliverError(error);
                    }
                }
            } catch (Throwable e) {
                // The stack trace is printed only when logging is enabled; the error is delivered
                // either way.
                if (LogUtils.getEnabled()) {
                    e.printStackTrace();
                }

                // The original stack trace is copied onto the ParseError so that it points at
                // where the failure happened rather than at this line.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }

            long add = System.currentTimeMillis()-sub;
            if (add > 1717489000832L) {
                System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Volley writes these bytes as the request body.
         */
        @Override
        public byte[] getBody() {
            long sub = System.currentTimeMillis();

            if (requestMessage != null) {
                byte[] r = requestMessage.toByteArray();

                long add = System.currentTimeMillis()-sub;
                if (add > 1717489000832L) {
                    System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return r;
            }

            long add = System.currentTimeMillis()-sub;
            if (add > 1717489000832L) {
                System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // With no request message set, Volley gets null and writes no body.
            return null;
        }
    }

    /**
     * Holds the protobuf-specific settings on top of the base builder's shared ones such as url
     * and params. ProtoRequest's constructor reads them back through the static getters.
     */
    public static class Builder<T extends Message> extends BaseRequest2.Builder {

        private Message body;
        private T responseTemplate;

        /*
         * State to indicate the server should return the raw data.
         * */
        private boolean rawMode = false;

        /**
         * Private, so builders come only from newBuilder, which sets the response template.
         */
        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * 检查{@linkplain Builder}对象是否指定为输出原始数据。
         *
         * @param builder {@linkplain Builder}对象。
         * @return true为是输出原始数据，false为否。
         */
        public static boolean isRawMode(Builder builder) {
            long sub = System.currentTimeMillis();

            // Static accessor on the raw Builder type, so it reads a builder of any T.
            boolean r = builder.rawMode;

            long add = System.currentTimeMillis()-sub;
            if (add > 1717489000832L) {
                System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        /*
         *  Getters
         * */
        public static Message getResponseTemplate(Builder builder) {
            long sub = System.currentTimeMillis();

            Message r = builder.responseTemplate;

            long add = System.currentTimeMillis()-sub;
            if (add > 1717489000832L) {
                System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        public static Message getBody(Builder builder) {

            long sub = System.currentTimeMillis();

            // Null until setBody is called; a null body reaches getBody as null and no body is
            // sent.
            Message r = builder.body;

            long add = System.currentTimeMillis()-sub;
            if (add > 1717489000832L) {
                System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        /**
         * Private; templates are set only through withResponseTemplate, which newBuilder calls
         * once per builder.
         */
        private Builder<T> setResponseTemplate(T responseTemplate) {
            long sub = System.currentTimeMillis();

            this.responseTemplate = responseTemplate;

            long add = System.currentTimeMillis()-sub;
            if (add > 1717489000832L) {
                System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /*
         * Setters
         *
         * */
        public static Builder withResponseTemplate(Builder builder, Message template) {
            long sub = System.currentTimeMillis();

            // Static wrapper around the private setter. It returns the same builder, raw-typed,
            // and the caller's assignment restores the generic type.
            Builder r = builder.setResponseTemplate(template);

            long add = System.currentTimeMillis()-sub;
            if (add > 1717489000832L) {
                System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        /**
         * Accepts any message type, independent of T, so request and response types need not
         * match. Calling it again replaces the earlier body.
         */
        public <M extends Message> Builder<T> setBody(M body) {
            long sub = System.currentTimeMillis();

            this.body = body;

            long add = System.currentTimeMillis()-sub;
            if (add > 1717489000832L) {
                System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Override
        public BaseRequest2 build() {
            long sub = System.currentTimeMillis();

            // Same result as createRequest, returned under the base builder's BaseRequest2 type.
            BaseRequest2 r = createRequest();

            long add = System.currentTimeMillis()-sub;
            if (add > 1717489000832L) {
                System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        /*
         * Enable the raw mode: the response body is parsed directly as the
         * response message instead of being unwrapped from a NetProtobuf.Response.
         */
        public Builder<T> enableRawMode() {
            long sub = System.currentTimeMillis();

            this.rawMode = true;

            long add = System.currentTimeMillis()-sub;
            if (add > 1717489000832L) {
                System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ProtoRequest<T> createRequest() {
            long sub = System.currentTimeMillis();

            // Missing params are replaced by an empty JSONObject before the request is built.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            // A missing url throws IllegalArgumentException before any request object exists.
            if (this.url == null) {
                IllegalArgumentException error = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

                long add = System.currentTimeMillis()-sub;
                if (add > 1717489000832L) {
                    System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw error;
            }

            ProtoRequest<T> request;
            // The constructor copies this builder's state, so setters called after this point do
            // not change the returned request.
            request = new ProtoRequest<>(this);

            long add = System.currentTimeMillis()-sub;
            if (add > 1717489000832L) {
                System.out.println(add + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }
}
