/*
 * Saves a bitmap to the gallery through `StorageFileUtils` and checks the bytes written. The media
 * store is replaced by a local content provider whose inserts always return id 1. Robolectric's
 * content resolver routes writes for that id-1 image URI into a byte buffer. Those bytes are
 * compared with the same bitmap compressed as JPEG at quality 100.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The nested provider is registered under `MediaStore.AUTHORITY` in the test, so every media-store
 * call from the save goes to it.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageFileUtilsTest {

    /** The gallery, taking each new picture under id 1. */
    public static class GalleryProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The id is always 1, so the URI returned here matches the output stream registered in
            // the test.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A picture saved to the gallery as JPEG on Android 10 or later is stored as JPEG data. */
    @Test
    public void aPictureSavedAsJpegIsStoredAsJpeg() {
        Application app = RuntimeEnvironment.getApplication();
        CommonHelper.init(app);
        // the storage permission's name is a hidden string (""); the app asks for it and the user grants it
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = new String[]{""};
        shadowOf(app).grantPermissions("");
        // From here on, every media-store insert in this process is answered by `GalleryProvider`.
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // Any stream opened for writing on images/1 writes into `stored`, so the test can read
        // what the save produced.
        shadowOf(app.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), stored);
        // A 4×4 ARGB bitmap keeps the compressed output small and the same on every run.
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        StorageFileUtils.saveImageToGallery(app, picture, false, "Pictures", Bitmap.CompressFormat.JPEG);

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The reference bytes are made at quality 100. They can match `stored` byte for byte only
        // if the save wrote this bitmap as JPEG with the same quality.
        picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        assertArrayEquals(jpeg.toByteArray(), stored.toByteArray());
    }
}
