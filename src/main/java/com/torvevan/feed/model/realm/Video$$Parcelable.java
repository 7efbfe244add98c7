/*
 * Wraps a Video so it can travel in an Android Parcel, and rebuilds it on the other side. Its
 * fields are written in a fixed order, and it shares an IdentityCollection with
 * VideoMeta$$Parcelable so that an object written twice is sent once and rebuilt as the same
 * instance. writeToParcel starts write with a fresh collection, and CREATOR starts read the same
 * way. read must consume exactly what write produced, field for field.
 */
package com.torvevan.feed.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class Video$$Parcelable implements ParcelWrapper<com.torvevan.feed.model.realm.Video> , Parcelable {

	public static final Parcelable.Creator<Video$$Parcelable> CREATOR = new Creator<Video$$Parcelable>() {

		@Override
		public Video$$Parcelable createFromParcel(Parcel parcel) {
			return new Video$$Parcelable(Video$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public Video$$Parcelable[] newArray(int size) {
			return new Video$$Parcelable[size];
		}

	};

	private com.torvevan.feed.model.realm.Video video;

	public Video$$Parcelable(com.torvevan.feed.model.realm.Video video) {
		this.video = video;
	}

	public static com.torvevan.feed.model.realm.Video read(Parcel parcel, IdentityCollection context) {
		// Each record begins with an identity. An identity already in the context is a
		// back-reference to an object read earlier in this parcel, so no field data follows it.
		int identity = parcel.readInt();
		com.torvevan.feed.model.realm.Video video;
		
		if (context.containsKey(identity)) {
			// A known identity that is still marked reserved refers to an object whose fields are
			// still being read, so the read stops with ParcelerRuntimeException.
			if (context.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				video = (com.torvevan.feed.model.realm.Video)context.get(identity);
			}
		} else {
			// The new Video is registered under a reserved slot before its fields are read, and
			// the final put at the end files it under the identity taken from the stream.
			int id = context.reserve();
			video = new com.torvevan.feed.model.realm.Video();
			context.put(id, video);
			// The order thumb, meta, localPath, url must match write exactly, because the Parcel
			// holds no field names.
			video.setThumb(parcel.readString());
			video.setMeta(com.torvevan.feed.model.realm.VideoMeta$$Parcelable.read(parcel, context));
			video.setLocalPath(parcel.readString());
			video.setUrl(parcel.readString());
			context.put(identity, video);
		}
		return video;
	}

	public static void write(com.torvevan.feed.model.realm.Video video, Parcel parcel, int flags, IdentityCollection context) {
		// getKey gives -1 for an object not yet written in this context. Otherwise only its
		// existing key is written, and read resolves that key from its own context.
		int id = context.getKey(video);
		if (id != (-1))  {
			parcel.writeInt(id);
		} else {
			// put registers the Video and returns the key that is written ahead of its fields.
			parcel.writeInt(context.put(video));
			parcel.writeString(video.getThumb());
			com.torvevan.feed.model.realm.VideoMeta$$Parcelable.write(video.getMeta(), parcel, flags, context);
			parcel.writeString(video.getLocalPath());
			parcel.writeString(video.getUrl());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(video, parcel, flags, new IdentityCollection());
	}

	@Override
	public com.torvevan.feed.model.realm.Video getParcel() {
		return video;
	}

}
