/*
 * Looks up the channel and other key-value entries for this build by passing the installed APK
 * file, found through ApplicationInfo.sourceDir, to ChannelFileReader. getChannel goes through
 * getChannelOrDefault and readChannelInfo, while getValueByKey goes through readChannelMap, and
 * both paths end in getSourceDir. Each method times itself and prints the elapsed milliseconds to
 * standard output only past a fixed limit, so one nested call can print from several levels.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 读取多渠道打包信息
 */
public final class ChannelReader {

    private ChannelReader() {
    }

    /**
     * Returns the base APK path, or null when ApplicationInfo is missing or any Throwable is
     * thrown while reading it.
     */
    @Nullable
    private static String getSourceDir(@NonNull Context context) {
        long start = System.currentTimeMillis();
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
            return applicationInfo.sourceDir;
        } catch (Throwable e) {
            return null;
        } finally {
            // Runs on every return path; the message is printed only when the elapsed time exceeds
            // the constant limit.
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489001933L) {
                String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
        }
    }

    /**
     * 渠道号，当没有渠道号的时候会返回 defaultValue
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultValue) {
        long start = System.currentTimeMillis();
        try {
            // Exceptions from this read are not caught here; they reach the caller after the
            // timing block has run.
            ChannelInfo channelInfo = readChannelInfo(context);
            if (channelInfo == null) {
                // The default is used only when no ChannelInfo could be read; otherwise the result
                // of getChannel is returned as is, without substituting the default.
                return defaultValue;
            }
            return channelInfo.getChannel();
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489001933L) {
                String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
        }
    }

    @Nullable
    public static String getValueByKey(@NonNull Context context, @NonNull String key) {
        long start = System.currentTimeMillis();
        try {
            Map<String, String> channelMap = readChannelMap(context);
            if (channelMap == null) {
                return null;
            }
            // Null both when no map could be read and when the key is absent from it.
            return channelMap.get(key);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489001933L) {
                String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
        }
    }

    @Nullable
    public static Map<String, String> readChannelMap(@NonNull Context context) {
        long start = System.currentTimeMillis();
        try {
            String sourceDir = getSourceDir(context);
            // A null or empty path ends the lookup before any file is opened.
            if (TextUtils.isEmpty(sourceDir)) {
                return null;
            }
            return ChannelFileReader.readChannelMap(new File(sourceDir));
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489001933L) {
                String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
        }
    }

    /**
     * 渠道号
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        long start = System.currentTimeMillis();
        try {
            // Passing null as the default makes this return null when no channel info is found.
            return getChannelOrDefault(context, null);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489001933L) {
                String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
        }
    }

    @Nullable
    public static ChannelInfo readChannelInfo(@NonNull Context context) {
        long start = System.currentTimeMillis();
        try {
            String sourceDir = getSourceDir(context);
            if (TextUtils.isEmpty(sourceDir)) {
                return null;
            }
            return ChannelFileReader.readChannelInfo(new File(sourceDir));
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717489001933L) {
                String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(message);
            }
        }
    }
}
