/*
 * Flattens a VideoMeta into an Android Parcel and back. Duration goes out as an int, the full-size
 * VideoSize through VideoSize$$Parcelable with the same IdentityCollection, and the file size as a
 * long. Video$$Parcelable calls write and read mid-stream with its own context. As a result, a
 * VideoMeta shared by two Videos in one parcel is written once and rebuilt as one instance.
 */
package com.torvevan.feed.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class VideoMeta$$Parcelable implements ParcelWrapper<com.torvevan.feed.model.realm.VideoMeta> , Parcelable {

	public static final Parcelable.Creator<VideoMeta$$Parcelable> CREATOR = new Creator<VideoMeta$$Parcelable>() {

		@Override
		public VideoMeta$$Parcelable createFromParcel(Parcel parcel) {
			return new VideoMeta$$Parcelable(VideoMeta$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public VideoMeta$$Parcelable[] newArray(int size) {
			return new VideoMeta$$Parcelable[size];
		}

	};

	private com.torvevan.feed.model.realm.VideoMeta videoMeta;

	public VideoMeta$$Parcelable(com.torvevan.feed.model.realm.VideoMeta videoMeta) {
		this.videoMeta = videoMeta;
	}

	public static com.torvevan.feed.model.realm.VideoMeta read(Parcel parcel, IdentityCollection context) {
		int identity = parcel.readInt();
		com.torvevan.feed.model.realm.VideoMeta videoMeta;
		
		// A known identity returns the instance built earlier. One still marked reserved makes the
		// read fail with ParcelerRuntimeException.
		if (context.containsKey(identity)) {
			if (context.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				videoMeta = (com.torvevan.feed.model.realm.VideoMeta)context.get(identity);
			}
		} else {
			int id = context.reserve();
			// The no-arg constructor sets duration and file size to -1, but the next lines
			// overwrite both from the parcel.
			videoMeta = new com.torvevan.feed.model.realm.VideoMeta();
			context.put(id, videoMeta);
			videoMeta.setDuration(parcel.readInt());
			videoMeta.setFullSize(com.torvevan.feed.model.realm.VideoSize$$Parcelable.read(parcel, context));
			// readLong pairs with the writeLong of the file size. Reading it as an int would shift
			// every later value in the parcel.
			videoMeta.setFileSize(parcel.readLong());
			context.put(identity, videoMeta);
		}
		return videoMeta;
	}

	public static void write(com.torvevan.feed.model.realm.VideoMeta videoMeta, Parcel parcel, int flags, IdentityCollection context) {
		// A key other than -1 means this instance was already written in this context, so only
		// that key goes out.
		int id = context.getKey(videoMeta);
		if (id != (-1))  {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(context.put(videoMeta));
			parcel.writeInt(videoMeta.getDuration());
			com.torvevan.feed.model.realm.VideoSize$$Parcelable.write(videoMeta.getFullSize(), parcel, flags, context);
			parcel.writeLong(videoMeta.getFileSize());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(videoMeta, parcel, flags, new IdentityCollection());
	}

	@Override
	public com.torvevan.feed.model.realm.VideoMeta getParcel() {
		return videoMeta;
	}

}
