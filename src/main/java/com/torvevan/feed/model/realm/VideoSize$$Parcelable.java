/*
 * Wraps a VideoSize for Android parcels using Parceler's identity scheme. write emits the object's
 * key, then width and height; read rebuilds the object, or reuses it by that key, within one
 * IdentityCollection.
 */
package com.torvevan.feed.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class VideoSize$$Parcelable implements ParcelWrapper<com.torvevan.feed.model.realm.VideoSize> , Parcelable {

	public static final Parcelable.Creator<VideoSize$$Parcelable> CREATOR = new Creator<VideoSize$$Parcelable>() {

		@Override
		public VideoSize$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level read starts a fresh collection, matching writeToParcel.
			return new VideoSize$$Parcelable(VideoSize$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public VideoSize$$Parcelable[] newArray(int size) {
			return new VideoSize$$Parcelable[size];
		}

	};

	private com.torvevan.feed.model.realm.VideoSize videoSize;

	public VideoSize$$Parcelable(com.torvevan.feed.model.realm.VideoSize videoSize) {
		this.videoSize = videoSize;
	}

	/**
	 * Read order must mirror write(): identity, width, then height.
	 */
	public static com.torvevan.feed.model.realm.VideoSize read(Parcel parcel, IdentityCollection context) {
		int identity = parcel.readInt();
		com.torvevan.feed.model.realm.VideoSize videoSize;
		if (context.containsKey(identity)) {
			// A reserved key means this object is still being read, so a reference back to it is a
			// loop.
			if (context.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				videoSize = (com.torvevan.feed.model.realm.VideoSize)context.get(identity);
			}
		} else {
			int id = context.reserve();
			videoSize = new com.torvevan.feed.model.realm.VideoSize();
			context.put(id, videoSize);
			// Width is read first because write stores it first. A 1920 by 1080 size seen for the
			// first time yields key, 1920, 1080; a repeat yields only the key.
			videoSize.setWidth(parcel.readInt());
			videoSize.setHeight(parcel.readInt());
			// Maps the writer's key so later repeats of that key return this object.
			context.put(identity, videoSize);
		}
		return videoSize;
	}

	public static void write(com.torvevan.feed.model.realm.VideoSize videoSize, Parcel parcel, int flags, IdentityCollection context) {
		// -1 means not yet written in this context. A repeat object is written as its id alone.
		int id = context.getKey(videoSize);
		if (id != (-1))  {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(context.put(videoSize));
			parcel.writeInt(videoSize.getWidth());
			parcel.writeInt(videoSize.getHeight());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A fresh collection for each parcel keeps keys from carrying over between parcels.
		write(videoSize, parcel, flags, new IdentityCollection());
	}

	@Override
	public com.torvevan.feed.model.realm.VideoSize getParcel() {
		return videoSize;
	}

}
