/*
 * Holds fixed values: a request code, a debug switch that is off, and three text constants decoded
 * once when the class is first loaded.
 */
package unnamed;

/**
 * 应用程序常量类
 * 用于存储应用中使用的常量值
 *
 */
public final class AppConstants5 {

    public static final int REQUEST_CODE = 30164;

    /** 是否为调试模式 */
    public static final boolean IS_DEBUG = false;

    public static final String TEXT_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
