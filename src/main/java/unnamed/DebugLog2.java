package unnamed;

import android.util.Log;

/**
 * 调试日志输出工具类。
 * <p>
 * 提供调试（debug）、信息（info）、错误（error）以及警告（warn）四个级别的日志接口。
 * 日志输出行为受调试开关控制，仅在调试模式开启时输出。
 */
public class DebugLog2 {

    public static final String logTag = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    public static final boolean loggingEnabled = DebugConfig.isEnabled();

    /**
     * 输出调试级别日志。
     * <p>
     * 仅在调试模式开启时输出日志信息。
     *
     * @param message 要输出的日志消息内容
     */
    public static void debug(String message) {
        if (loggingEnabled) {
            LogWriter2.debug(message);
        }
    }

    /**
     * 输出信息级别日志。
     * <p>
     * 仅在调试模式开启时输出日志信息。
     *
     * @param message 要输出的日志消息内容
     */
    public static void info(String message) {
        if (loggingEnabled) {
            LogWriter2.info(message);
        }
    }

    /**
     * 输出错误级别日志。
     * <p>
     * 仅在调试模式开启时输出日志信息。
     *
     * @param message 要输出的日志消息内容
     */
    public static void error(String message) {
        if (loggingEnabled) {
            Log.e(logTag, message);
        }
    }

    /**
     * 输出警告级别日志。
     * <p>
     * 仅在调试模式开启时输出日志信息。
     *
     * @param message 要输出的日志消息内容
     */
    public static void warn(String message) {
        if (loggingEnabled) {
            LogWriter2.warn(message);
        }
    }
}
