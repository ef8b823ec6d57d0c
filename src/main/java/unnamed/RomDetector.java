/*
 * Reads two system properties once, when the class loads, and answers static yes/no questions
 * about the device from them and from Build fields, the screen configuration and an app-op check.
 * On API levels below 26 the static initializer first loads a properties file from the system root
 * directory. It then resolves a getter by reflection and lets readProperty fill romProperty and
 * versionProperty, lowercased, with the file's values taking precedence. The public predicates
 * compare romProperty with fixed strings, parse numbered parts out of versionProperty, or test
 * brand, model, manufacturer and board.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {

    private static final String reservedKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String reservedMarker = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String reservedKeyword = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Substring that hasVersionMarker looks for in the lowercased versionProperty.
     */
    private static final String versionMarker = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String modelKeywordB = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String modelKeyword = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String brandKeyword = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Build.BOARD values that isBoardInList matches exactly; with no entries, isKnownRomDevice
     * depends on hasVersionMarker alone.
     */
    private static final String[] boardList = {};

    /**
     * Lowercased once at class load, so the brand checks below can only match keywords written in
     * lowercase.
     */
    private static final String brandLower = Build.BRAND.toLowerCase();
    /**
     * Set only by the static initializer, and lowercased; null when neither source has the key or
     * the reflective lookup fails.
     */
    private static String romProperty;
    private static String versionProperty;

    static {
        // When the file is skipped or fails to load, this stays empty, so readProperty falls back
        // to the reflective getter for every key.
        Properties properties = new Properties();
        // Before API 26 the properties are also read straight from a file on the system partition
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream input = null;
            try {
                input = new FileInputStream(new File(Environment.getRootDirectory(),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                properties.load(input);
            } catch (Exception e) {
                ErrorLogger.log(StringDecoder.decode(new byte[]{},
                        new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                // Runs whether loading succeeded or threw; input is still null here if opening the
                // file failed.
                CoreUtils.closeQuietly(input);
            }
        }

        try {
            // If the class or its one-String-argument method can't be resolved, the catch skips
            // both readProperty calls and both fields stay null.
            Class<?> systemProps = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method valueMethod = systemProps.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            romProperty = readProperty(properties, valueMethod,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            versionProperty = readProperty(properties, valueMethod,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            ErrorLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isPropMatchOne() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    /**
     * Takes the first regex match in versionProperty, needs exactly three split parts, and rejects
     * anything below 5.2.4: "5.2.3" gives major 5, minor 2, last part 3 < 4, so false, while
     * "5.3.0" and "6.0.0" pass. A missing property, no match or a part count other than three
     * leaves check true, so the result is just isKnownRomDevice(). A non-numeric part makes
     * Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    public static boolean isVersionAllowed() {
        boolean check = true;
        if (versionProperty != null && !versionProperty.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .matcher(versionProperty);
            if (matcher.find()) {
                String version = matcher.group();
                if (version != null && !version.equals("")) {
                    String[] parts = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (parts.length == 3) {
                        int major = Integer.parseInt(parts[0]);
                        if (major < 5) {
                            check = false;
                        } else if (major == 5) {
                            int minor = Integer.parseInt(parts[1]);
                            if (minor < 2 || (minor == 2 && Integer.parseInt(parts[2]) < 4)) {
                                check = false;
                            }
                        }
                    }
                }
            }
        }
        return isKnownRomDevice() && check;
    }

    /**
     * Only the first split part counts: a major of 7 sets check to true, while 8 or more leaves it
     * false. Unlike isVersionAllowed, a missing or unmatched version gives false, and the result
     * is still ANDed with isKnownRomDevice.
     */
    public static boolean isVersionBelowEight() {
        boolean check = false;
        if (versionProperty != null && !versionProperty.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .matcher(versionProperty);
            String version;
            if (matcher.find() && (version = matcher.group()) != null && !version.equals("")) {
                String[] parts = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (parts.length >= 1) {
                    int major = Integer.parseInt(parts[0]);
                    if (major < 8) {
                        check = true;
                    }
                }
            }
        }
        return isKnownRomDevice() && check;
    }

    /**
     * Both version predicates depend on this: the board is listed, or versionProperty contains
     * versionMarker.
     */
    public static boolean isKnownRomDevice() {
        return isBoardInList(boardList) || hasVersionMarker();
    }

    public static boolean isPropMatchTwo() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    public static boolean isModelMatch() {
        // The model is lowercased before the substring search; a null Build.MODEL yields false.
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelKeyword);
    }

    public static boolean isBrandMatchA() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @TargetApi(19)
    private static boolean checkAppOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Method method = manager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE, Integer.TYPE, String.class);
                int result = (Integer) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isBrandMatchB() {
        return brandLower.contains(brandKeyword);
    }

    public static boolean isPropMatchThree() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    /**
     * Case-sensitive exact comparison against each entry; a null board returns false.
     */
    private static boolean isBoardInList(String[] boards) {
        String board = Build.BOARD;
        if (board == null) return false;
        for (String b : boards) {
            if (board.equals(b)) return true;
        }
        return false;
    }

    public static boolean isPropMatchFour() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    public static boolean isManufacturerMatch() {
        // Unlike the brand checks, which use contains, this needs the whole lowercased
        // manufacturer to equal the decoded value.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static boolean isLargeScreen(Context context) {
        // Masks out the size bits; both LARGE and XLARGE pass because XLARGE has the higher
        // constant.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isModelMatchB() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelKeywordB);
    }

    public static boolean hasVersionMarker() {
        // TextUtils.isEmpty rules out null and "" before contains runs.
        return !TextUtils.isEmpty(versionProperty) && versionProperty.contains(versionMarker);
    }

    public static boolean isBrandMatchC() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Values from the properties file win; the reflected getter fills in missing ones
    @Nullable
    private static String readProperty(Properties fileProps, Method method, String key) {
        // A key present in the file wins even if the getter would report something else; the
        // getter is invoked with a null receiver, as a static method.
        String val = fileProps.getProperty(key);
        if (val == null) {
            try {
                val = (String) method.invoke(null, key);
            } catch (Exception ignored) {
            }
        }
        // Lowercasing here is why every comparison in this class uses lowercase values.
        return val != null ? val.toLowerCase() : null;
    }

    /**
     * Below API 19 this tests bit 0x8000000 of the application flags; from 19 on it delegates to
     * checkAppOp with op 24.
     */
    public static boolean isFlagSetOnApp(Context context) {
        if (Build.VERSION.SDK_INT < 19) {
            try {
                return (context.getApplicationInfo().flags & 0x8000000) == 0x8000000;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return checkAppOp(context, 24);
    }

    /**
     * The first isLargeScreenCached call stores its result, and later calls return it even if they
     * pass another Context or the configuration has changed.
     */
    private static boolean largeScreenChecked = false;
    private static boolean largeScreenValue = false;

    public static boolean isLargeScreenCached(Context context) {
        if (largeScreenChecked) {
            return largeScreenValue;
        } else {
            largeScreenValue = isLargeScreen(context);
            largeScreenChecked = true;
            return largeScreenValue;
        }
    }

    public static boolean isPropMatchFive() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romProperty);
    }

    public static boolean isBrandMatchD() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True only for a non-null, non-empty romProperty.
     */
    public static boolean hasRomProperty() {
        return !TextUtils.isEmpty(romProperty);
    }
}
