/*
 * Static Android bitmap helpers. They draw a bitmap or drawable into an area of a Canvas by
 * tiling, stretching, covering or fitting inside it. They build rounded, center-cropped, scaled,
 * rotated or layered bitmaps, decode image files with power-of-two subsampling and EXIF rotation,
 * and turn content or document Uris into file paths through ContentResolver queries. The drawing
 * helpers take (x, y, width, height) where width and height are the right and bottom edges, so the
 * drawn extent is width - x by height - y. Apart from the log tag nothing is shared. Every method
 * times itself and prints the elapsed time when it passes a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils2 {
    /**
     * Tag for the Log.i calls in scaleBitmap.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Mode values read by drawInMode. Any value other than these three draws nothing for a
     * BitmapDrawable.
     */
    public static final int MODE_STRETCH = 1;
    public static final int MODE_FIT = 2;
    public static final int MODE_TILE = 0;

    /**
     * Repeats the bitmap across the area starting at (x, y). When the bitmap is wider or taller
     * than the area, it falls back to drawStretched, which squeezes it into the area. Example:
     * area (10, 10, 110, 60) is 100 by 50, so a 120 by 40 bitmap is stretched, while a 40 by 20
     * bitmap is tiled.
     */
    public static void drawTiled(Canvas canvas, Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        long startTime = System.currentTimeMillis();
        int w = width - x;
        int h = height - y;
        if (bitmap.getWidth() > w || bitmap.getHeight() > h) {
            drawStretched(canvas, bitmap, x, y, width, height, paint);
        } else {
            // The rect starts at the origin because the canvas is translated before drawing. The
            // shader's tiles follow the canvas matrix, so the first tile's top-left corner lands
            // exactly at (x, y).
            Rect destRect = new Rect(0, 0, w, h);

            Shader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The caller's shader is kept and put back after the draw, so the shared Paint comes
            // back unchanged. The canvas save/restore pair likewise undoes the translate.
            Shader oldShader = paint.getShader();
            paint.setShader(shader);

            canvas.save();
            canvas.translate(x, y);
            canvas.drawRect(destRect, paint);
            paint.setShader(oldShader);
            canvas.restore();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatches on the drawable's class. BitmapDrawable goes to one of three bitmap routines
     * chosen by mode. NinePatchDrawable ignores mode and is stretched to the bounds. Any other
     * drawable type, a null or recycled bitmap, or an unknown mode draws nothing.
     */
    public static void drawInMode(Canvas canvas, Drawable drawable, int mode,
                                  int x, int y, int w, int h, Paint paint) {
        long startTime = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawTiled(canvas, bitmap, x, y, w, h, paint);
                        break;
                    case MODE_FIT:
                        drawCenterInside(canvas, bitmap, x, y, w, h, paint);
                        break;
                    case MODE_STRETCH:
                        drawStretched(canvas, bitmap, x, y, w, h, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // setBounds takes left, top, right and bottom, which matches the edge-style width and
            // height the other helpers use.
            drawable.setBounds(x, y, w, h);
            drawable.draw(canvas);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scales the bitmap evenly until it covers the whole area, centers it, and clips the overflow.
     * A null bitmap draws nothing. Example: area 100 by 100 and bitmap 200 by 100 give 100*100 <
     * 100*200, so scale = 100/100 = 1 and dx = x + (100 - 200)/2 = x - 50. The 50 pixels hanging
     * over each side are clipped away.
     */
    public static void drawFitCenter(Canvas canvas, Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000188L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int vw = bitmap.getWidth();
        int vh = bitmap.getHeight();
        int w = width - x;
        int h = height - y;

        canvas.save();
        // The clip uses the area's edges and must be set before the translate and scale, so it is
        // expressed in the caller's coordinates.
        canvas.clipRect(x, y, width, height);
        // Cross-multiplying compares w/h with vw/vh without floating division. When the area is
        // relatively narrower than the bitmap, the height decides the scale and the width
        // overflows. Otherwise the width decides and the height overflows.
        if (w * vh < h * vw) {
            float scale = (float) h / bitmap.getHeight();
            // The compound assignments cast the scaled float back to int, truncating the drawn
            // size. The integer division by 2 then centers it to whole pixels.
            vw *= scale;
            vh *= scale;
            int dx = x + (width - x - vw) / 2;
            int dy = y + (height - y - vh) / 2;
            canvas.translate(dx, dy);
            canvas.scale(scale, scale);
        } else {
            float scale = (float) w / bitmap.getWidth();
            vw *= scale;
            vh *= scale;
            int dx = x + (width - x - vw) / 2;
            int dy = y + (height - y - vh) / 2;
            canvas.translate(dx, dy);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new width by height bitmap with rounded corners. The source is scaled to cover
     * that size, with the overflow trimmed evenly from both sides, rather than being distorted. A
     * null source returns null.
     */
    public static Bitmap createRoundedBitmap(Bitmap bitmap, float radius, int width, int height) {
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000188L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        int vw = bitmap.getWidth();
        int vh = bitmap.getHeight();
        Rect rect = new Rect(0, 0, vw, vh);

        if (vw != width || vh != height) {
            // Picks the larger of the two scale factors, so the scaled source covers the target in
            // both dimensions.
            float scale = (float) height / vh;
            if (vw * scale < width) {
                scale = (float) width / vw;
            }

            // When the scaled source overshoots in some dimension, a centered source rectangle
            // with the target's aspect is chosen. width / scale is the target width measured in
            // source pixels. Example: source 400 by 200 and target 100 by 100 give scale 0.5 and
            // leftX = 400 - 200 = 200, so left = 100, top = 0 and rect = (100, 0, 300, 200).
            if (vw * scale - width > 0 || vh * scale - height > 0) {
                float leftX = vw - (width / scale);
                int left = leftX > 0 ? ((int) leftX) / 2 : 0;
                float leftY = vh - (height / scale);
                int top = leftY > 0 ? ((int) leftY) / 2 : 0;
                rect.set(left, top, vw - left, vh - top);
            }
        }

        // ARGB_8888 keeps an alpha channel, which the transparent corners need.
        Bitmap roundedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);

        Paint paint = new Paint();
        final Rect roundRect = new Rect(0, 0, roundedBitmap.getWidth(), roundedBitmap.getHeight());
        final RectF rectF = new RectF(roundRect);

        paint.setAntiAlias(true);
        // Clears the new canvas to fully transparent, so everything outside the rounded rect stays
        // clear.
        canvas.drawARGB(0, 0, 0, 0);
        // Only the mask's opaque alpha matters, because SRC_IN keeps the source pixels where the
        // destination alpha is set. The RGB value never shows in the output.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // SRC_IN keeps the bitmap's pixels only where the rounded rect was already painted. That
        // is why the mask has to be drawn first and the bitmap second.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, roundRect, paint);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return roundedBitmap;
    }

    /**
     * Applies the same mask-then-SRC_IN steps as createRoundedBitmap at the bitmap's own size,
     * with no cropping. It returns a new ARGB_8888 bitmap and leaves the input untouched. A null
     * input returns null.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float radius) {
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000188L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Bitmap roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);

        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return roundedBitmap;
    }

    /**
     * Decodes the file in two passes. The first pass reads only the dimensions. The second decodes
     * the pixels at the largest power-of-two sample size that still keeps both sides at or above
     * the requested size. A missing file returns null.
     */
    public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight){
        long startTime = System.currentTimeMillis();
        Bitmap bm;
        try {
            File file = new File(path);
            int inSampleSize = 1;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills
            // outWidth and outHeight.
            options.inJustDecodeBounds = true;
            InputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, options);
            // Doubles the sample size while one more halving would still meet both requirements.
            // Example: a 4000 by 3000 image with req 1000 by 700 goes 1 to 2 (2000 >= 1000, 1500
            // >= 700) and then to 4 (1000 >= 1000, 750 >= 700). It stops because 500 < 1000,
            // giving roughly 1000 by 750.
            while (options.outWidth / inSampleSize / 2 >= reqWidth &&
                    options.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }
            // A fresh Options object clears inJustDecodeBounds, so this pass really decodes
            // pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            // The file is reopened because the first decode has already read the first stream.
            inputStream = new FileInputStream(file);
            bm = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000188L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bm;
    }

    /**
     * Flattens two drawables into a new bitmap at the background's intrinsic size. The overlay is
     * placed at its own intrinsic size in the top-right corner, inset by DensityUtils.dpToPx(5.0F)
     * from the top and right edges. The background needs a positive intrinsic width and height for
     * Bitmap.createBitmap.
     */
    public static Drawable overlayBadge(Context context, Drawable background, Drawable overlay) {
        long startTime = System.currentTimeMillis();
        int bgHeight = background.getIntrinsicHeight();
        int bgWidth = background.getIntrinsicWidth();
        Bitmap bmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        final int overlayHeight = overlay.getIntrinsicHeight();
        final int overlayWidth = overlay.getIntrinsicWidth();
        background.setBounds(0, 0, bgWidth, bgHeight);
        background.draw(canvas);
        canvas.save();
        // The overlay's right edge ends at bgWidth minus the inset. Example: bgWidth 100,
        // overlayWidth 30 and an inset of 10 give a translation of (60, 10).
        canvas.translate(bgWidth - overlayWidth - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
        overlay.setBounds(0, 0, overlayWidth, overlayHeight);
        overlay.draw(canvas);
        canvas.restore();
        // The resulting drawable is scaled for the screen density of the given context's display
        // metrics.
        BitmapDrawable res = new BitmapDrawable(bmp);
        res.setTargetDensity(context.getResources().getDisplayMetrics());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Sets m to map bitmap pixels onto the area. The preScale runs first in bitmap space and the
     * translation then moves the result to (x, y). The 1.01 factor makes the mapped bitmap 1%
     * larger than the area. Example: bitmapWidth 200 over x = 0 to width = 100 gives a horizontal
     * scale of 100 * 1.01 / 200 = 0.505.
     */
    public static void setScaleMatrix(Matrix m, int bitmapWidth, int bitmapHeight, int x, int y, int width, int height) {
        long startTime = System.currentTimeMillis();
        m.setTranslate(x, y);
        m.preScale((float) ((width - x) * 1.01 / bitmapWidth), (float) ((height - y) * 1.01 / bitmapHeight));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a filtered copy at the new size. A null input gives null. A requested size equal to
     * the current one returns the very same instance, so callers must not treat the result as a
     * separate bitmap. An OutOfMemoryError or any exception from createScaledBitmap, such as a
     * zero size, is logged and returns null.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        long startTime = System.currentTimeMillis();
        if (origin == null) {
            Log.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000189L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (newWidth == origin.getWidth() && newHeight == origin.getHeight()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000189L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return origin;
        }
        Bitmap newBM = null;
        try {
            newBM = Bitmap.createScaledBitmap(origin, newWidth, newHeight, true);
        } catch (OutOfMemoryError e) {
            Log.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000189L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newBM;
    }

    /**
     * Turns a Uri into a file path. On API 19 and later, document Uris are told apart by
     * authority: external storage, downloads and media, each resolved differently. Other Uris, and
     * every Uri below API 19, are handled by scheme. A case no branch matches returns null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getDocumentPath(final Context context, final Uri uri){
        long startTime = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat && (DocumentsContract.isDocumentUri(context, uri))) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a separator. The first part is the storage type, and
                // the second is appended to the external storage directory.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                // split[1] is read only when the type matches. An external storage document of any
                // other type falls through to the final null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    final String fullPath = Environment.getExternalStorageDirectory() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1717489000188L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return fullPath;
                }
            } else if (isDownloadsDocument(uri)) {
                // The downloads document id must be numeric. Long.valueOf throws
                // NumberFormatException otherwise, and nothing here catches it.
                final long id = Long.valueOf(DocumentsContract.getDocumentId(uri));
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), id);
                String download = getDataColumn(context, contentUri, null, null);

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717489000188L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return download;
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // Stays null when the type matches none of images, video or audio.
                Uri mediaUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The part of the id after the separator is the only selection argument passed
                // with the query.
                final String[] selectionArgs = new String[]{
                        split[1]
                };
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});

                String download = getDataColumn(context, mediaUri, selection, selectionArgs);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717489000188L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return download;
            }
        } else {
            // The else branch covers both older API levels and non-document Uris on newer ones.
            // The first scheme match either returns the last path segment for one authority or
            // queries the resolver. The second scheme match returns the Uri's path directly.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                if (isGooglePhotosUri(uri)) {
                    String gUri = uri.getLastPathSegment();
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1717489000188L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return gUri;
                }
                String cUri = getDataColumn(context, uri, null, null);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717489000188L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cUri;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                String fUri = uri.getPath();
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717489000188L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return fUri;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Compares the Uri's authority with a fixed string. The constant is on the left, so a null
     * authority yields false instead of throwing.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        final boolean isExternalStorageDocument = (StringDecoder.decode(new byte[]{}, new byte[]{})).equals(uri.getAuthority());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExternalStorageDocument;
    }

    /**
     * Queries the Uri and returns one named column from the first row. A null cursor or an empty
     * result gives null. A missing column makes getColumnIndexOrThrow throw
     * IllegalArgumentException, which is rethrown after the timing check. The finally block closes
     * the cursor on every path, including the early return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(column);
                String data = cursor.getString(columnIndex);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717489000188L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return data;
            }
        } catch (Throwable e) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000188L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Rethrowing a Throwable needs no throws clause here. Precise rethrow lets the
            // compiler see that the try block can only throw unchecked exceptions and errors.
            throw e;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Maps the EXIF orientation tag to a clockwise rotation in degrees. 90, 180 and 270 map to
     * themselves. Every other value, including normal, flipped or a missing tag, gives 0. A file
     * that cannot be read also gives 0, because the IOException is printed and exif stays null.
     * The result is logged before it is returned.
     */
    public static int getExifOrientation(String filepath) {
        long startTime = System.currentTimeMillis();
        int degree = 0;
        ExifInterface exif = null;

        try {
            exif = new ExifInterface(filepath);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (exif != null) {
            final int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }
        LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return degree;
    }

    /**
     * Encodes the bitmap as PNG bytes. PNG is lossless, so the encoder ignores the quality value
     * of 100. A null bitmap or any exception during compression returns null.
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        byte[] byteArray = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byteArray = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000189L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return byteArray;
    }

    /**
     * Decodes a file upright. It reads the EXIF rotation first, decodes a subsampled bitmap, then
     * rotates it when needed. maxSidePixels is passed as the required width and minSidePixels as
     * the required height. A failed decode with a nonzero rotation makes rotateBitmap throw; that
     * exception is caught here and null is returned.
     */
    public static Bitmap decodeFileOriented(String path, int maxSidePixels, int minSidePixels) {
        long startTime = System.currentTimeMillis();
        Bitmap decoded = null;
        try {
            int degrees = getExifOrientation(path);
            decoded = decodeSampledFile(path, maxSidePixels, minSidePixels);
            if (degrees != 0) {
                decoded = rotateBitmap(degrees, decoded);
            }
        } catch (Exception e) {
            e.printStackTrace();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000188L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decoded;
    }

    /**
     * Rotates about the origin. createBitmap with a matrix sizes the result to the transformed
     * bounds, so 90 or 270 degrees swaps the sides: 400 by 300 becomes 300 by 400. The filter flag
     * smooths the resampled pixels.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap , 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rotatedBitmap;
    }

    /**
     * Works like overlayBadge, except the overlay is drawn at its intrinsic size at the top-left
     * corner with no offset or translation.
     */
    public static Drawable overlayDrawables(Context context, Drawable background, Drawable overlay) {
        long startTime = System.currentTimeMillis();
        int bgHeight = background.getIntrinsicHeight();
        int bgWidth = background.getIntrinsicWidth();
        Bitmap bmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        final int overlayHeight = overlay.getIntrinsicHeight();
        final int overlayWidth = overlay.getIntrinsicWidth();
        background.setBounds(0, 0, bgWidth, bgHeight);
        background.draw(canvas);
        overlay.setBounds(0, 0, overlayWidth, overlayHeight);
        overlay.draw(canvas);
        BitmapDrawable res = new BitmapDrawable(bmp);
        res.setTargetDensity(context.getResources().getDisplayMetrics());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    /**
     * Authority comparison for downloads documents, with the constant on the left so a null
     * authority gives false.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        final boolean isDownloadsDocument = (StringDecoder.decode(new byte[]{}, new byte[]{})).equals(uri.getAuthority());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownloadsDocument;
    }

    /**
     * Scales both sides by factor and truncates them to int. Example: 101 by 51 at 0.5 becomes 50
     * by 25. The bitmap must be non-null because its size is read before scaleBitmap runs. A
     * factor small enough to truncate a side to 0 ends as null, through the exception caught in
     * scaleBitmap.
     */
    public static Bitmap scaleBitmapByFactor(Bitmap bitmap, float factor) {
        long startTime = System.currentTimeMillis();
        Bitmap scaled = scaleBitmap(bitmap, (int) (bitmap.getWidth() * factor), (int) (bitmap.getHeight() * factor));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000189L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scaled;
    }

    /**
     * Centers the bitmap in the area and only ever shrinks it. A bitmap that already fits is drawn
     * at its natural size. A larger one is scaled evenly until it fits inside, so no clip is
     * needed. Example: area 100 by 100 and bitmap 200 by 100 take the width branch with scale 0.5,
     * drawing 100 by 50 at dy = y + 25.
     */
    public static void drawCenterInside(Canvas canvas, Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        long startTime = System.currentTimeMillis();
        int vw = bitmap.getWidth();
        int vh = bitmap.getHeight();
        int w = width - x;
        int h = height - y;
        canvas.save();

        if (vw > w || vh > h) {
            // This is the reverse of drawFitCenter's test. A relatively wider area lets the height
            // decide the scale, so the scaled width stays inside the area.
            if (w * vh > h * vw) {
                float scale = (float) h / bitmap.getHeight();
                vw *= scale;
                vh *= scale;
                int dx = x + (width - x - vw) / 2;
                int dy = y + (height - y - vh) / 2;
                canvas.translate(dx, dy);
                canvas.scale(scale, scale);
            } else {
                float scale = (float) w / bitmap.getWidth();
                vw *= scale;
                vh *= scale;
                int dx = x + (width - x - vw) / 2;
                int dy = y + (height - y - vh) / 2;
                canvas.translate(dx, dy);
                canvas.scale(scale, scale);
            }
        } else {
            int dx = x + (width - x - vw) / 2;
            int dy = y + (height - y - vh) / 2;
            canvas.translate(dx, dy);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Authority comparison. For Uris it accepts, getDocumentPath returns the last path segment
     * without any query.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        long startTime = System.currentTimeMillis();
        final boolean isGooglePhotosUri = (StringDecoder.decode(new byte[]{}, new byte[]{})).equals(uri.getAuthority());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isGooglePhotosUri;
    }

    /**
     * On API 19 and later this defers entirely to getDocumentPath. Below that, it rejects Uris
     * whose text after the first ten characters starts with a fixed prefix, then queries the
     * resolver and returns null when the cursor is null.
     */
    public static String getRealPath(Context context, Uri contentUri){
        long startTime = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
            String filePath = getDocumentPath(context, contentUri);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000188L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filePath;
        } else {
            if (contentUri != null) {
                String contentUriString = contentUri.toString();
                // A Uri string shorter than ten characters makes substring throw
                // StringIndexOutOfBoundsException. A null contentUri skips this prefix test and
                // goes straight to the query.
                String slipStr = contentUriString.substring(10, contentUriString.length());
                if (slipStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1717489000188L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
            String imgPath;
            String[] proj = {};
            Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                imgPath = cursor.getString(cursor.getColumnIndex(proj[0]));
                cursor.close();
            } else {
                imgPath = null;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000188L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imgPath;
        }
    }

    /**
     * Authority comparison for media documents, with the constant on the left so a null authority
     * gives false.
     */
    public static boolean isMediaDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        final boolean isMediaDocument = (StringDecoder.decode(new byte[]{}, new byte[]{})).equals(uri.getAuthority());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isMediaDocument;
    }

    /**
     * Scales x and y independently so the bitmap exactly fills the area, without keeping its
     * aspect. Example: a 50 by 50 bitmap into a 200 by 100 area uses factors 4 and 2. The
     * save/restore pair leaves the caller's canvas matrix as it was.
     */
    public static void drawStretched(Canvas canvas, Bitmap bitmap, int x, int y, int width, int height, Paint paint) {
        long startTime = System.currentTimeMillis();
        float factorX = (float) (width - x) / bitmap.getWidth();
        float factorY = (float) (height - y) / bitmap.getHeight();
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(factorX, factorY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scales the source evenly to cover width by height, then cuts out the centered target
     * rectangle. A null source returns null, and a source already at the target size is returned
     * as the same instance.
     */
    public static Bitmap cropCenter(Bitmap source, int width, int height){
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000188L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return source;
        }

        int vw = source.getWidth();
        int vh = source.getHeight();

        if (vw == width && vh == height) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000188L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return source;
        }

        Matrix matrix = new Matrix();
        float scale = (float) height / vh;
        if (vw * scale < width) {
            scale = (float) width / vw;
        }
        matrix.postScale(scale, scale);

        // Example: source 400 by 200 and target 100 by 100 give scale 0.5 and a 200 by 100 scaled
        // bitmap. leftX = 100, so left = 50 and top = 0, and the crop is (50, 0) to 100 by 100.
        if (vw * scale - width > 0 || vh * scale - height > 0) {
            Bitmap bm = Bitmap.createBitmap(source, 0, 0, vw, vh, matrix, true);
            float leftX = vw * scale - width;
            int left = leftX > 0 ? ((int) leftX) / 2 : 0;
            float leftY = vh * scale - height;
            int top = leftY > 0 ? ((int) leftY) / 2 : 0;
            Bitmap resized = Bitmap.createBitmap(bm, left, top, width, height);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717489000188L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resized;
        }
        // Reached only when the scaled size matches the target in both dimensions. Example: a 50
        // by 50 source for a 100 by 100 target has scale 2, and the scaled copy is returned
        // uncropped.
        Bitmap bm = Bitmap.createBitmap(source, 0, 0, vw, vh, matrix, true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000188L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bm;
    }
}
