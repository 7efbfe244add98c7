package unnamed;

import android.media.ExifInterface;
import android.net.Uri;
import timber.log.Timber;

/**
 * Removes where, when and with what a photo was taken (and its orientation, once applied to the
 * pixels) before it is shared.
 */
public final class ExifStripper {

    private static final String[] TAGS = {
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_GPS_PROCESSING_METHOD, ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_ORIENTATION};

    private ExifStripper() {
    }

    public static void stripExif(Uri uri) {
        try {
            ExifInterface exif = new ExifInterface(uri.getPath());
            for (String tag : TAGS) {
                exif.setAttribute(tag, null);
            }
            exif.saveAttributes();
        } catch (Exception e) {
            // Files without EXIF support (not JPEG) carry nothing to remove.
            Timber.e(e);
        }
    }
}
