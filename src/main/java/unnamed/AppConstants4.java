/*
 * Holds app-wide constants: a debug flag, a version code and three decrypted configuration
 * strings.
 */
package unnamed;

/**
 * 公共常量类
 */
public final class AppConstants4 {

    /** 是否为调试模式 */
    public static final boolean DEBUG_ENABLED = false;

    /** 应用版本号 */
    public static final int VERSION_CODE = 1000200;
    /**
     * Each string is decrypted once, when the class is initialized, and then shared.
     */
    public static final String CONFIG_VALUE_A = StringCipher.decrypt(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE_B = StringCipher.decrypt(new byte[]{},
            new byte[]{});
    public static final String CONFIG_VALUE_C = StringCipher.decrypt(new byte[]{},
            new byte[]{});

}
