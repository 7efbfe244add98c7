// Stand-in for Parceler's Parcels under the names the app calls; each call hands on to org.parceler.Parcels.
package unnamed;

import android.os.Parcelable;

import org.parceler.Parcels;

public final class ParcelHelper {

    private ParcelHelper() {
    }

    public static <T> Parcelable wrap(T input) {
        return Parcels.wrap(input);
    }

    public static <T> Parcelable toParcelable(T input) {
        return Parcels.wrap(input);
    }

    public static <T> Parcelable toParcel(T input) {
        return Parcels.wrap(input);
    }

    public static <T> T unwrap(Parcelable input) {
        return Parcels.unwrap(input);
    }

    public static <T> T fromParcelable(Parcelable input) {
        return Parcels.unwrap(input);
    }
}
