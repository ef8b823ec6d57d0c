/*
 * Builds file Uris and attaches them to Intents so another app can open a local file. On API 24
 * and above, files go through androidx FileProvider under an authority made of the package name
 * plus a decoded suffix, which must match a provider the app declares, and read (optionally write)
 * grant flags are added; older versions use plain file Uris without flags. createFile makes sure a
 * file and its parent directories exist before sharing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {
    /**
     * Not instantiable; every member is static.
     */
    private FileUriUtils() {
    }
    
    public static Uri getUri(Context ctx, File file) {
        // From API 24 an app targeting that level may not expose file Uris in Intents, hence the
        // FileProvider content Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getFileUri(ctx, file);
        } else {
            return Uri.fromFile(file);
        }
    }
    
    public static void setIntentDataWithFile(Context ctx, Intent intent, String mimeType, File file, boolean isGrantWriteUriPermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = getFileUri(ctx, file);
            intent.setDataAndType(fileUri, mimeType);
            // Without the read grant the receiving app cannot open the content Uri; write is added
            // only on request.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isGrantWriteUriPermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), mimeType);
        }
    }
    
    /**
     * Joins dir and fileName with the platform separator; an existing file is returned unchanged.
     */
    public static File createFile(String dir, String fileName) {
        File file = new File(dir + File.separator + fileName);
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                }
                // A false mkdirs result is ignored and exceptions are only printed, so the
                // returned File may not exist on disk.
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
    
    /**
     * Adds only the flags; the caller must already have set a content Uri on the Intent. Below API
     * 24 the Intent is left untouched.
     */
    public static void addUriGrantFlags(Intent intent, boolean isGrantWriteUriPermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isGrantWriteUriPermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }
    
    public static Uri getFileUri(Context ctx, File file) {
        String packageName = ctx.getPackageName();
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        return FileProvider.getUriForFile(ctx, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }
    
    public static void setIntentDataUri(Intent intent, String type, Uri uri, boolean isGrantWriteUriPermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isGrantWriteUriPermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        // setDataAndType is needed because setData and setType each clear the other field.
        intent.setDataAndType(uri, type);
    }
}
