/*
 * Holds two compile-time constants, a port number and a debug flag set to false, plus three
 * strings that StringDecoder produces when the class is initialized.
 */
package unnamed;

/**
 * 配置常量
 */
public final class ConfigConstants {
    public static final int port = 30100;

    /** 是否debug模式 */
    public static final boolean debug = false;


    public static final String primaryText = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String secondaryText = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String tertiaryText = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
