/*
 * Looks up or creates rows in the shared MediaStore Downloads and Images collections through the
 * application's ContentResolver and hands back content URIs for them. Each lookup runs a query
 * with a selection built by StringDecoder and an empty argument array, takes the first row's
 * column 0 as the row id and appends it to the collection URI. The find-or-insert methods fall
 * back to inserting a row built from the caller's values when nothing is found. deleteDownload
 * resolves its target through findDownload first. The annotation limits callers to API level 29
 * and above.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaFileHelper {

    /**
     * Base collection URIs; a row URI is formed by appending a numeric id to one of these.
     */
    private static final Uri DOWNLOADS_URI = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * Returns the first existing Downloads row if the query finds one, otherwise the URI of a
     * newly inserted row, or null if the insert itself yields none.
     */
    public static Uri findOrInsertDownload(String fileName, String mimeType, String path, String fileCat) {
        Uri result;
        ContentResolver resolver = CommonHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(DOWNLOADS_URI, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        // A null cursor is handled like an empty result, so the code falls through to the insert.
        if (cursor != null && cursor.moveToFirst()) {
            Uri uri = ContentUris.withAppendedId(DOWNLOADS_URI, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
            result = uri;
        } else {
            result = null;
        }
        // The cursor is closed on both paths before returning or inserting, so no query handle
        // outlives the method.
        if (cursor != null) {
            cursor.close();
        }
        if (result != null) {
            return result;
        }
        // Keys come from StringDecoder; the caller's fileName, mimeType, path and fileCat are
        // stored in that order.
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileCat);
        Uri inserted = resolver.insert(DOWNLOADS_URI, values);
        return inserted;
    }

    /**
     * Same query as findOrInsertDownload but never inserts; null when no row comes back.
     */
    public static Uri findDownload(String fileName) {
        Uri result;
        ContentResolver resolver = CommonHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(DOWNLOADS_URI, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            Uri uri = ContentUris.withAppendedId(DOWNLOADS_URI, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
            result = uri;
        } else {
            result = null;
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Does nothing when findDownload returns null; the delete targets a single row URI, so no
     * where clause or arguments are passed.
     */
    public static void deleteDownload(String fileName) {
        ContentResolver resolver = CommonHelper.getApplication().getContentResolver();
        Uri uri = findDownload(fileName);
        if (uri != null) {
            resolver.delete(uri, null, null);
        }
    }

    /**
     * result starts as null here instead of being set in an else branch; the flow otherwise
     * matches findOrInsertDownload.
     */
    public static Uri findOrInsertImage(String fileName, String mimeType, String path) {
        Uri result = null;
        ContentResolver resolver = CommonHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(IMAGES_URI, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);

        if (cursor != null && cursor.moveToFirst()) {
            Uri uri = ContentUris.withAppendedId(IMAGES_URI, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
            result = uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (result != null) {
            return result;
        }

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        // Unlike the download path, the fourth value is a decoded constant, not a caller argument.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resolver.insert(IMAGES_URI, values);
    }

    /**
     * Image counterpart of findDownload: read-only, returns the first row's URI or null.
     */
    public static Uri findImage(String fileName) {
        Uri result;
        ContentResolver resolver = CommonHelper.getApplication().getContentResolver();
        Cursor cursor = resolver.query(IMAGES_URI, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            Uri uri = ContentUris.withAppendedId(IMAGES_URI, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
            result = uri;
        } else {
            result = null;
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }
}
