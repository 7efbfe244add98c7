/*
 * Moves a SocialProfile through an Android Parcel as a handle followed by three strings: name,
 * userEntry and url, in that order. An IdentityCollection per pass lets a profile met twice go out
 * as its handle alone and come back as one shared instance. writeToParcel and CREATOR each make a
 * fresh table; the static write and read also serve callers that share one table across many
 * objects.
 */
package com.torvevan.user.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SocialProfile$$Parcelable implements ParcelWrapper<SocialProfile> , Parcelable {

  private SocialProfile socialProfile;

  public SocialProfile$$Parcelable(SocialProfile socialProfile) {
    this.socialProfile = socialProfile;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(socialProfile, parcel, flags, new IdentityCollection());
  }

  public static void write(SocialProfile socialProfile, Parcel parcel, int flags, IdentityCollection identityMap) {
    int handle = identityMap.getKey(socialProfile);
    if (handle != -1) {
      parcel.writeInt(handle);
    } else {
      parcel.writeInt(identityMap.put(socialProfile));
      // writeString accepts null and readString returns it as null, so absent fields survive the
      // round trip.
      parcel.writeString(socialProfile.getName());
      parcel.writeString(socialProfile.getUserEntry());
      parcel.writeString(socialProfile.getUrl());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SocialProfile getParcel() {
    return socialProfile;
  }

  public static final Parcelable.Creator<SocialProfile$$Parcelable> CREATOR = new Parcelable.Creator<SocialProfile$$Parcelable>() {
    @Override
    public SocialProfile$$Parcelable createFromParcel(Parcel parcel) {
      return new SocialProfile$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SocialProfile$$Parcelable[] newArray(int size) {
      return new SocialProfile$$Parcelable[size];
    }
  };

  public static SocialProfile read(Parcel parcel, IdentityCollection identityMap) {
    SocialProfile socialProfile2;
    int handle = parcel.readInt();
    if (!identityMap.containsKey(handle)) {
      // The id is reserved before any string is read, so a back-reference to this unfinished
      // profile is caught as a loop instead of resolving to it.
      int id = identityMap.reserve();
      socialProfile2 = new SocialProfile();
      identityMap.put(id, socialProfile2);
      socialProfile2.setName(parcel.readString());
      socialProfile2.setUserEntry(parcel.readString());
      socialProfile2.setUrl(parcel.readString());
      identityMap.put(handle, socialProfile2);
    } else  if (identityMap.isReserved(handle))  {
      throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    } else {
      socialProfile2 = (SocialProfile) identityMap.get(handle);
    }
    return socialProfile2;
  }
}
