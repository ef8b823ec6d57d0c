/*
 * Holds shared configuration values for the ad code as public static final fields in a final class
 * that has only fields. Most string keys are fixed at null. The fields from KEY_APP_ID onward are
 * filled by StringDecoder.decode when the class is first initialized, in declaration order.
 * Primitive and boolean fields are compile-time constants that callers inline, while the null
 * strings and the boxed Integer and Long values are read from this class at run time.
 */
package unnamed;

public final class AdConstants4 {

    /**
     * The null keys are not compile-time constants. Concatenating one yields the text null, and
     * calling a method on it throws NullPointerException.
     */
    public static final String KEY_SLOT_ID = null;
    public static final String KEY_REQUEST_ID = null;
    public static final String KEY_PLATFORM = null;
    /**
     * 600000 is 10 × 60 × 1000, so read as milliseconds it is ten minutes. As a primitive constant
     * it is copied into callers at compile time, so changing it needs those callers recompiled.
     */
    public static final long CACHE_EXPIRY_MS = 600000L;
    public static final String KEY_SDK_VERSION = null;
    public static final String KEY_ORDER = null;
    public static final String KEY_PRICE = null;
    public static final String KEY_USER_AGENT = null;
    /**
     * Like ENABLE_CACHE and ENABLE_LOGGING, this is a compile-time constant false, inlined
     * wherever it is read.
     */
    public static final boolean DEBUG_MODE = false;
    public static final String KEY_DEEP_LINK = null;
    public static final String KEY_FALLBACK_URL = null;
    public static final String KEY_CHANNEL = null;
    public static final String KEY_VERSION = null;
    public static final String KEY_MODEL = null;
    public static final String KEY_BTN_LABEL = null;
    public static final String KEY_TITLE = null;
    public static final String KEY_ICON = null;
    public static final String KEY_DESCRIPTION = null;
    public static final String KEY_WATERMARK = null;
    public static final String KEY_REWARD_TEXT = null;
    public static final String KEY_NONCE = null;
    public static final String KEY_POSITION = null;
    public static final String KEY_SESSION = null;
    public static final String KEY_BID = null;
    public static final boolean ENABLE_CACHE = false;
    /**
     * START_OFFSET and DEFAULT_SIZE are null strings. The numeric values sit in START_OFFSET_ and
     * DEFAULT_SIZE_ at the end of the class.
     */
    public static final String START_OFFSET = null;
    public static final String DEFAULT_SIZE = null;
    public static final String KEY_AD_TAG = null;
    public static final String KEY_PACKAGE = null;
    public static final String KEY_APP_NAME = null;
    public static final String KEY_APP_VERSION = null;
    public static final String KEY_CLOSE_LABEL = null;
    public static final String KEY_DESC_TEXT = null;
    public static final String KEY_BRAND = null;
    public static final String KEY_IMEI = null;
    public static final String KEY_SKIP_LABEL = null;
    public static final String KEY_TIMEZONE = null;
    public static final String KEY_IMAGE_URL = null;
    public static final String KEY_COUNTDOWN_LABEL = null;
    public static final String KEY_ANDROID_ID = null;
    public static final String KEY_NETWORK = null;
    public static final String KEY_DENSITY = null;
    public static final String KEY_CLICK_TRACK = null;
    public static final String KEY_ORIENTATION = null;
    public static final String KEY_COUNTRY = null;
    public static final int MAX_RETRY_COUNT = 100;
    public static final String KEY_TOKEN = null;
    public static final boolean ENABLE_LOGGING = false;
    public static final String KEY_SIGNATURE = null;
    public static final String KEY_TRACK_URL = null;
    public static final String KEY_OAID = null;
    /**
     * Static initializer work starts here. Each decode call runs once, on first use of the class,
     * and an exception thrown by any of them surfaces as ExceptionInInitializerError and leaves
     * the class unusable.
     */
    public static final String KEY_APP_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_LANGUAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CONNECTION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CARRIER = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SCREEN = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_ACTIVITY_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_LOCALE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_DEVICE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_IMPRESSION_URL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_OS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_LOG_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_REFERRER = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_LAYOUT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DOWNLOAD_URL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * This is a boxed Integer, so it is not inlined into callers. Unboxing it to an int cannot
     * fail because the field is assigned a non-null value and is final.
     */
    public static final Integer TIMEOUT_LIMIT = 2500000;
    public static final Long START_OFFSET_ = 0L;
    public static final Integer DEFAULT_SIZE_ = 112;
}
