/*
 * Writes a UserMention into an Android Parcel and reads it back, sharing one IdentityCollection
 * with the nested Range and User wrappers so that an object reached twice is stored once. The
 * sequence is the Range, then the text, then the User, and read follows it exactly.
 */
package com.torvevan.feed.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvevan.user.model.realm.User$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class UserMention$$Parcelable implements Parcelable, ParcelWrapper<UserMention> {
  private UserMention userMention;

  public static final Parcelable.Creator<UserMention$$Parcelable> CREATOR = new Parcelable.Creator<UserMention$$Parcelable>() {
    public UserMention$$Parcelable createFromParcel(Parcel parcel) {
      return new UserMention$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public UserMention$$Parcelable[] newArray(int size) {
      return new UserMention$$Parcelable[size];
    }
  };

  public UserMention$$Parcelable(UserMention userMention) {
    this.userMention = userMention;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(userMention, parcel, flags, new IdentityCollection());
  }

  public static void write(UserMention userMention, Parcel parcel, int flags, IdentityCollection identity) {
    int identityHash = identity.getKey(userMention);
    if (identityHash != -1) {
       parcel.writeInt(identityHash);
    } else {
       parcel.writeInt(identity.put(userMention));
       // Writing the Range also emits the Range's own User. If that is the same instance as the
       // mention's user, the later User$$Parcelable.write finds it in the collection and emits
       // only its key. For example, a mention whose range and user share one User writes that
       // User's fields once, and read returns a single User object for both.
       Range$$Parcelable.write(userMention.getRange(), parcel, flags, identity);
      parcel.writeString(userMention.getText());
      User$$Parcelable.write(userMention.getUser(), parcel, flags, identity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public UserMention getParcel() {
    return userMention;
  }

  public static UserMention read(Parcel parcel, IdentityCollection identity) {
    int id = parcel.readInt();
    UserMention userMention;
    if (identity.containsKey(id)) {
       if (identity.isReserved(id)) {
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
       } else {
          userMention = (UserMention) identity.get(id);
       }
    } else {
      int reservation = identity.reserve();
      userMention = new UserMention();
      identity.put(reservation, userMention);
      // Reading the Range first registers its User, which lets the User read below resolve a
      // repeated key to that same instance.
      userMention.setRange(Range$$Parcelable.read(parcel, identity));
      userMention.setText(parcel.readString());
      userMention.setUser(User$$Parcelable.read(parcel, identity));
      identity.put(id, userMention);
    }
    return userMention;
  }
}
