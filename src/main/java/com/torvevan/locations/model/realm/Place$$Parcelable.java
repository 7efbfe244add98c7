/*
 * Moves a Place through an Android Parcel by writing its eight fields in a fixed order and reading
 * them back in that same order. Parceler's IdentityCollection tracks the instances already handled
 * in one parcel. The nested Direction goes through Direction$$Parcelable with the same map, while
 * the location and category lists each go through a new ItemListSerializer. Any field added here
 * has to be added at the same position in both read and write.
 */
package com.torvevan.locations.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ItemListSerializer;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Place$$Parcelable
        implements ParcelWrapper<Place>, Parcelable {

  private Place place;

  public Place$$Parcelable(Place place) {
    this.place = place;
  }

  public static Place read(Parcel in, IdentityCollection map) {
    int identity = in.readInt();
    Place place;
    if (map.containsKey(identity)) {
      if (map.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        place = (Place) map.get(identity);
      }
    } else {
      // The new Place is put under a reserved slot before its fields are read; the reserved check
      // above throws if an identity still reserved is read again.
      int reservedIdentity = map.reserve();
      place = new Place();
      map.put(reservedIdentity, place);
      place.setAddress(in.readString());
      place.setName(in.readString());
      place.setLocation(new ItemListSerializer().readList(in));
      place.setId(in.readString());
      place.setCategories(new ItemListSerializer().readList(in));
      place.setType(in.readInt());
      place.setCheckInsCount(in.readInt());
      // Passes the same map, so identities met inside the Direction share one numbering with this
      // Place.
      place.setDirection(Direction$$Parcelable.read(in, map));
      map.put(identity, place);
    }

    return place;
  }

  /**
   * A getKey of -1 marks a first sighting: put numbers the instance and that number precedes the
   * fields. A repeat sighting writes only the number, which read resolves to the same object.
   */
  public static void write(Place place, Parcel out, int flags, IdentityCollection map) {
    int identity = map.getKey(place);
    if (identity != -1) {
      out.writeInt(identity);
    } else {
      out.writeInt(map.put(place));
      out.writeString(place.getAddress());
      out.writeString(place.getName());
      new ItemListSerializer().writeList(place.getLocation(), out);
      out.writeString(place.getId());
      new ItemListSerializer().writeList(place.getCategories(), out);
      out.writeInt(place.getType());
      out.writeInt(place.getCheckInsCount());
      Direction$$Parcelable.write(place.getDirection(), out, flags, map);
    }

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    write(place, out, flags, new IdentityCollection());
  }

  @Override
  public Place getParcel() {
    return place;
  }

  public static final Parcelable.Creator<Place$$Parcelable> CREATOR = new Parcelable.Creator<Place$$Parcelable>() {
    @Override
    public Place$$Parcelable createFromParcel(Parcel in) {
      return new Place$$Parcelable(Place$$Parcelable.read(in, new IdentityCollection()));
    }

    @Override
    public Place$$Parcelable[] newArray(int size) {
      return new Place$$Parcelable[size];
    }
  };

}
