package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import timber.log.Timber;

/**
 * Where the app's pictures live (Pictures/TorveVan) and the file behind a picked picture or video.
 */
public final class ImageStore {

    private ImageStore() {
    }

    /** The file path of a file or media Uri; null when it has none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    public static String getPathFromUri(Activity activity, Uri uri) {
        return getPath(activity, uri);
    }

    /** Saves the bitmap as a JPEG in Pictures/TorveVan; a gallery copy is also shown in the gallery. */
    public static Uri saveBitmap(Context context, Bitmap bitmap, boolean addToGallery) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TorveVan");
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
        if (addToGallery) {
            addImage(context, file.getAbsolutePath());
        }
        return Uri.fromFile(file);
    }

    /** Lets the media store (and so the gallery) know of the file. */
    public static void addImage(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
    }
}
