/*
 * Packs a Range into an Android Parcel and rebuilds it, with Parceler's IdentityCollection keeping
 * a shared instance from being written twice. The order is start, length, text, type, the nested
 * User, then the users list, and read consumes the same sequence. The nested User goes through
 * User$$Parcelable with the same identity collection, so a User already written elsewhere in this
 * parcel becomes a single key. The users list is handed to ItemListSerializer with only the
 * parcel.
 */
package com.torvevan.feed.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvevan.user.model.realm.User$$Parcelable;

import unnamed.ItemListSerializer;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class Range$$Parcelable implements Parcelable, ParcelWrapper<Range> {
  private Range range;

  public static final Parcelable.Creator<Range$$Parcelable> CREATOR = new Parcelable.Creator<Range$$Parcelable>() {
    public Range$$Parcelable createFromParcel(Parcel parcel) {
      return new Range$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public Range$$Parcelable[] newArray(int size) {
      return new Range$$Parcelable[size];
    }
  };

  public Range$$Parcelable(Range range) {
    this.range = range;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(range, parcel, flags, new IdentityCollection());
  }

  public static void write(Range range, Parcel parcel, int flags, IdentityCollection identity) {
    int identityHash = identity.getKey(range);
    if (identityHash != -1) {
       parcel.writeInt(identityHash);
    } else {
       parcel.writeInt(identity.put(range));
       parcel.writeInt(range.getStart());
      parcel.writeInt(range.getLength());
      parcel.writeString(range.getText());
      parcel.writeInt(range.getType());
      // Passing the shared collection here lets UserMention$$Parcelable write a User only once
      // when both a mention and its range point to the same instance.
      User$$Parcelable.write(range.getUser(), parcel, flags, identity);
      new ItemListSerializer().writeList(range.getUsers(), parcel);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Range getParcel() {
    return range;
  }

  public static Range read(Parcel parcel, IdentityCollection identity) {
    int id = parcel.readInt();
    Range range;
    if (identity.containsKey(id)) {
       if (identity.isReserved(id)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
       } else {
          range = (Range) identity.get(id);
       }
    } else {
      int reservation = identity.reserve();
      range = new Range();
      identity.put(reservation, range);
      range.setStart(parcel.readInt());
      range.setLength(parcel.readInt());
      range.setText(parcel.readString());
      range.setType(parcel.readInt());
      range.setUser(User$$Parcelable.read(parcel, identity));
      // Must come after the nested User read, matching the write side; otherwise the list would be
      // read from the User's bytes.
      range.setUsers(new ItemListSerializer().readList(parcel));
      identity.put(id, range);
    }
    return range;
  }
}
