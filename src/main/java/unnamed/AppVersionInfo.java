/*
 * Reads the app's version name from PackageManager once and derives its major, minor and patch
 * numbers by splitting it on a decoded separator, caching each result in a static field.
 * getVersionTag joins major and minor with a separator and caches the result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionInfo {
    /**
     * -1 means not yet parsed. A version name with too few parts leaves the value at -1, so the
     * split is retried on every call.
     */
    private static int cachedMajor = -1;
    private static int cachedMinor = -1;
    private static int cachedPatch = -1;
    private static String cachedVersionName;
    private static String cachedVersionTag;

    public static int getPatch(Context context) {
        if (cachedPatch == -1) {
            // Needs at least three parts; for a two-part name the patch stays -1.
            String[] split = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length >= 3) {
                cachedPatch = Integer.parseInt(split[2]);
            }
        }
        return cachedPatch;
    }

    private static int getMajor(Context context) {
        if (cachedMajor == -1) {
            String[] split = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length != 0) {
                // An empty version name still splits into one empty part, so parseInt throws
                // NumberFormatException here, and non-numeric parts throw the same way; nothing
                // here catches it.
                cachedMajor = Integer.parseInt(split[0]);
            }
        }
        return cachedMajor;
    }

    public static String getVersionName(Context context) {
        if (cachedVersionName == null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                // If the lookup fails the cache stays null, so this call returns an empty string
                // and the next call tries again.
                cachedVersionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String str = cachedVersionName;
        return str == null ? "" : str;
    }

    public static String getVersionTag(Context context) {
        String str = cachedVersionTag;
        if (str == null || str.equals("")) {
            // Built once from major and minor; if either is still -1, the tag contains -1 and is
            // cached that way.
            cachedVersionTag = getMajor(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinor(context);
        }
        return cachedVersionTag;
    }

    private static int getMinor(Context context) {
        if (cachedMinor == -1) {
            String[] split = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length >= 2) {
                cachedMinor = Integer.parseInt(split[1]);
            }
        }
        return cachedMinor;
    }
}
