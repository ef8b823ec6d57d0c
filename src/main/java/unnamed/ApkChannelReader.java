/*
 * Resolves the app's channel string and caches it in the public static channel field. getChannel
 * returns the cached value when it is non-empty, otherwise asks ChannelReader. When that is also
 * empty, it scans the installed APK's zip entries once through findChannelEntry. It then splits
 * the matching entry name, takes the second piece, and keeps it only if it parses as an int. The
 * static entryName is shared state: null means no scan yet, and an empty string means a scan ran
 * and found no match.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 读取渠道号：优先使用 ChannelReader，取不到时从 APK 内条目名中解析数字渠道号。
 */

public class ApkChannelReader {

    private final static String entryPrefix = StringDecoder.decode(
            new byte[]{}
            , new byte[]{}
    );

    private static String entryName;
    public static String channel = null;

    /**
     * Opens the APK at the application's sourceDir and records the name of the matching entry. The
     * lock serialises concurrent first scans, since getChannel tests entryName outside it.
     */
    private static synchronized void findChannelEntry(Context context) {
        long begin = System.currentTimeMillis();
        ZipFile apkZipFile = null;

        String path = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        try {
            apkZipFile = new ZipFile(path);
            Enumeration<?> entries = apkZipFile.entries();

            while (entries.hasMoreElements()) {
                String filename = ((ZipEntry) entries.nextElement()).getName();
                if (filename.startsWith(prefix)) {
                    // There is no break, so when several names match, the last one in enumeration
                    // order wins.
                    entryName = filename;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkZipFile != null) {
                try {
                    apkZipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // This runs in finally, so a failed or fruitless scan still leaves entryName as ""
            // rather than null. Later calls then skip the rescan, and splitting "" yields one
            // piece, which leaves channel empty.
            if (entryName == null) {
                entryName = "";
            }
        }

        long duration = System.currentTimeMillis() - begin;
        if (duration > 1717489000183L) {
            System.out.println(
                    duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }
    }

    public static String getChannel(Context context) {
        long begin = System.currentTimeMillis();

        // A cached empty string is not treated as a hit, so after a failed lookup every call asks
        // ChannelReader again; only the APK scan is skipped.
        if (!TextUtils.isEmpty(channel)) {
            String result = channel;
            long duration = System.currentTimeMillis() - begin;
            if (duration > 1717489000183L) {
                System.out.println(
                        duration + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }
            return result;
        }

        // A non-empty result from ChannelReader is cached and returned without the numeric check
        // below.
        channel = ChannelReader.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (entryName == null) {
                findChannelEntry(context);
            }

            String[] split = entryName.split(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            channel = "";
            // Only index 1 of the split is used; a name that splits into fewer than two pieces
            // leaves channel empty.
            if (split.length >= 2) {
                channel = split[1];
            }

            // 渠道号必须是数字，否则置空
            try {
                // For example, a piece of "123" is kept, while "abc", "" or "99999999999" (beyond
                // int range) throws and resets channel to "".
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }

        String result = channel;
        long duration = System.currentTimeMillis() - begin;
        if (duration > 1717489000183L) {
            System.out.println(
                    duration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
        }

        return result;
    }
}
