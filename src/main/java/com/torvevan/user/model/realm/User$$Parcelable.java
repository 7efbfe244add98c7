/*
 * Flattens a User into an Android Parcel and rebuilds it using the Parceler wrapper pattern. The
 * instance holds one User: writeToParcel hands it to the static write, and CREATOR calls the
 * static read and wraps the result. Both static methods take an IdentityCollection that is also
 * passed to the Count, Privacy, Photo and UserTags writers and readers. Within one pass, an object
 * seen before is sent as its id alone, so a cycle back to the same user resolves to one instance.
 * read consumes values in exactly the order write produces them, so any field added, removed or
 * moved must change in both methods together.
 */
package com.torvevan.user.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvevan.photo.realm.Photo$$Parcelable;

import java.util.Date;

import unnamed.ItemListSerializer;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable implements ParcelWrapper<com.torvevan.user.model.realm.User>, Parcelable {

	/**
	 * The wrapped user, set only by the constructor and returned unchanged by getParcel.
	 */
	private User user$$1;

	public User$$Parcelable(User user) {
		user$$1 = user;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Each top-level write starts a new IdentityCollection, so ids mean something only inside
		// this one parcel.
		write(user$$1, parcel, i, new IdentityCollection());
	}

	public static void write(User user, Parcel parcel, int i, IdentityCollection context) {
		// getKey returns -1 when this user has not been written yet in this pass. Any other value
		// is the id it got earlier, and only that int is written so the reader can link back to
		// the first copy.
		int identity = context.getKey(user);
		if (identity != -1) {
			parcel.writeInt(identity);
			return;
		}
		// put assigns the next id, which is written ahead of the fields. The reader's reserve call
		// yields the same sequence, so the numbers line up on both sides.
		int cycleId = context.put(user);
		parcel.writeInt(cycleId);
		parcel.writeSerializable(user.getBirthday());
		// Booleans travel as ints, 1 for true and 0 for false, and read treats only 1 as true.
		parcel.writeInt(user.isUserIsFavorite() ? 1 : 0);
		parcel.writeInt(user.getGender());
		parcel.writeInt(user.getTotalToFavorites());
		parcel.writeSerializable(user.getLastUpdateDate());
		// Nested objects go through their own writers with the same context, so a Count, Privacy,
		// Photo or UserTags that points back to this user writes just its id.
		Count$$Parcelable.write(user.getCounts(), parcel, i, context);
		parcel.writeString(user.getPhonenumber());
		parcel.writeString(user.getSign());
		Privacy$$Parcelable.write(user.getPrivacy(), parcel, i, context);
		parcel.writeString(user.getSource());
		parcel.writeString(user.getAboutMe());
		parcel.writeSerializable(user.getJoinedDate());
		parcel.writeString(user.getLastActivityDate());
		parcel.writeInt(user.isBlockedFromMe() ? 1 : 0);
		parcel.writeString(user.getSocialUserName());
		parcel.writeString(user.getSocialPassword());
		// The photo and social profile lists go through ItemListSerializer, which is not given the
		// shared context.
		new ItemListSerializer().writeList(user.getLastPhotos(), parcel);
		Photo$$Parcelable.write(user.getPhoto(), parcel, i, context);
		parcel.writeString(user.getAvatar());
		parcel.writeInt(user.isBlockedMe() ? 1 : 0);
		parcel.writeString(user.getUserId());
		parcel.writeString(user.getToken());
		UserTags$$Parcelable.write(user.getTags(), parcel, i, context);
		parcel.writeString(user.getAvatarOriginal());
		new ItemListSerializer().writeList(user.getSocialProfiles(), parcel);
		parcel.writeInt(user.getAges());
		parcel.writeInt(user.getTotalPhotos());
		parcel.writeString(user.getFullname());
		parcel.writeString(user.getSocialNetwork());
		parcel.writeInt(user.isBirthdayPublic() ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public User getParcel() {
		return user$$1;
	}

	public static final Parcelable.Creator<User$$Parcelable> CREATOR = new Parcelable.Creator<User$$Parcelable>() {
		@Override
		public User$$Parcelable createFromParcel(Parcel parcel) {
			// A fresh IdentityCollection for each unmarshal matches the fresh one made in
			// writeToParcel, so the ids start from the same point.
			return new User$$Parcelable(User$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public User$$Parcelable[] newArray(int size) {
			return new User$$Parcelable[size];
		}
	};

	public static User read(Parcel parcel, IdentityCollection context) {
		User user;
		int identity = parcel.readInt();
		// A known id means this user was already rebuilt earlier in the parcel. The stored
		// instance is returned and no fields are read, mirroring the early return in write.
		if (context.containsKey(identity)) {
			// the id is known but its object is still being built
			if (context.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			user = (User) context.get(identity);
		} else {
			// The user is registered under the reserved id before any field is read. Nested
			// readers that meet the same id then get this partly filled instance instead of
			// recursing.
			int cycleId = context.reserve();
			user = new User();
			context.put(cycleId, user);
			// Dates were written with writeSerializable, so they come back as Serializable and are
			// cast to Date. Each setter here matches the write call in the same position.
			user.setBirthday(((Date) parcel.readSerializable()));
			user.setUserIsFavorite(1 == parcel.readInt());
			user.setGender(parcel.readInt());
			user.setTotalToFavorites(parcel.readInt());
			user.setLastUpdateDate(((Date) parcel.readSerializable()));
			user.setCounts(Count$$Parcelable.read(parcel, context));
			user.setPhonenumber(parcel.readString());
			user.setSign(parcel.readString());
			user.setPrivacy(Privacy$$Parcelable.read(parcel, context));
			user.setSource(parcel.readString());
			user.setAboutMe(parcel.readString());
			user.setJoinedDate(((Date) parcel.readSerializable()));
			user.setLastActivityDate(parcel.readString());
			user.setBlockedFromMe(1 == parcel.readInt());
			user.setSocialUserName(parcel.readString());
			user.setSocialPassword(parcel.readString());
			user.setLastPhotos(new ItemListSerializer().readList(parcel));
			user.setPhoto(Photo$$Parcelable.read(parcel, context));
			user.setAvatar(parcel.readString());
			user.setBlockedMe(1 == parcel.readInt());
			user.setUserId(parcel.readString());
			user.setToken(parcel.readString());
			user.setTags(UserTags$$Parcelable.read(parcel, context));
			user.setAvatarOriginal(parcel.readString());
			user.setSocialProfiles(new ItemListSerializer().readList(parcel));
			user.setAges(parcel.readInt());
			user.setTotalPhotos(parcel.readInt());
			user.setFullname(parcel.readString());
			user.setSocialNetwork(parcel.readString());
			user.setBirthdayPublic(1 == parcel.readInt());
			// Stores the finished user under the id read from the parcel.
			context.put(identity, user);
		}
		return user;
	}
}
