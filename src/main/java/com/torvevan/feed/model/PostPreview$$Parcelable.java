/*
 * Turns a PostPreview into a Parcel and back using Parceler's identity scheme. write and read walk
 * the same fields in the same order, and nested places, users and tag items go through their own
 * write and read calls with the same IdentityCollection, so an object reached twice is stored
 * once. writeToParcel and CREATOR each start a fresh collection, so keys hold only within one
 * parcel. Any field added to PostPreview must be added to both methods at the same position, or
 * every later field is read from the wrong bytes.
 */
package com.torvevan.feed.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvevan.locations.model.realm.Place$$Parcelable;
import com.torvevan.tags.model.TagItem;
import com.torvevan.tags.model.TagItem$$Parcelable;
import com.torvevan.user.model.realm.User;
import com.torvevan.user.model.realm.User$$Parcelable;
import com.torvevan.user.model.realm.UserPlace$$Parcelable;
import com.torvevan.videoCompress.models.VideoEditedInfo;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

import java.util.ArrayList;
import java.util.List;

public class PostPreview$$Parcelable implements Parcelable, ParcelWrapper<PostPreview> {
  private PostPreview postPreview;

  public PostPreview$$Parcelable(PostPreview postPreview) {
    this.postPreview = postPreview;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(postPreview, parcel, flags, new IdentityCollection());
  }

  /**
   * Each instance is written once, led by its identity key. Nullable objects and lists are led
   * by a flag or a size of -1. The field order must match read().
   */
  public static void write(PostPreview preview, Parcel parcel, int flags, IdentityCollection identityCollection) {
    // getKey gives -1 for an object not yet written in this parcel. A repeat is written as its key
    // alone and read back as the earlier instance.
    int identity = identityCollection.getKey(preview);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityCollection.put(preview));
    parcel.writeString(preview.postId);
    parcel.writeString(preview.messageId);
    parcel.writeString(preview.feedMode);
    parcel.writeString(preview.uuid);
    parcel.writeString(preview.userId);
    parcel.writeString(preview.message);
    // Flag 1 means a place record follows; 0 means null and nothing follows. read() checks for
    // exactly 1.
    parcel.writeInt(preview.location == null ? 0 : 1);
    if (preview.location != null) {
      UserPlace$$Parcelable.write(preview.location, parcel, flags, identityCollection);
    }
    // The floats are written even when unset, as 0.
    parcel.writeFloat(preview.locationLatitude);
    parcel.writeFloat(preview.locationLongitude);
    parcel.writeFloat(preview.latitude);
    parcel.writeFloat(preview.longitude);
    parcel.writeInt(preview.place == null ? 0 : 1);
    if (preview.place != null) {
      Place$$Parcelable.write(preview.place, parcel, flags, identityCollection);
    }
    // A null list writes -1 and nothing more. Two users write 2 followed by two user records, and
    // an empty list writes 0.
    parcel.writeInt(preview.taggedUsers == null ? -1 : preview.taggedUsers.size());
    if (preview.taggedUsers != null) {
      for (User user : preview.taggedUsers) {
        User$$Parcelable.write(user, parcel, flags, identityCollection);
      }
    }
    parcel.writeInt(preview.tagsItems == null ? -1 : preview.tagsItems.size());
    if (preview.tagsItems != null) {
      for (TagItem item : preview.tagsItems) {
        TagItem$$Parcelable.write(item, parcel, flags, identityCollection);
      }
    }
    parcel.writeInt(preview.needHelpPost ? 1 : 0);
    parcel.writeInt(preview.expiration);
    parcel.writeString(preview.videoName);
    // writeParcelable stores the class name before the data and accepts null, so these three
    // fields need no flag of their own.
    parcel.writeParcelable(preview.imageUri, flags);
    parcel.writeParcelable(preview.videoUri, flags);
    parcel.writeParcelable(preview.videoEditedInfo, flags);
  }

  @Override
  public PostPreview getParcel() {
    return postPreview;
  }

  public static final Parcelable.Creator<PostPreview$$Parcelable> CREATOR = new Creator<PostPreview$$Parcelable>() {
    @Override
    public PostPreview$$Parcelable[] newArray(int size) {
      return new PostPreview$$Parcelable[size];
    }

    @Override
    public PostPreview$$Parcelable createFromParcel(Parcel parcel) {
      return new PostPreview$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static PostPreview read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel.readInt();
    // A key that is still reserved belongs to an object whose read has not finished, so meeting it
    // again means a loop.
    if (identityCollection.containsKey(identity)) {
      if (identityCollection.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PostPreview) identityCollection.get(identity);
    }
    int reservation = identityCollection.reserve();
    PostPreview preview = new PostPreview();
    // The new preview is registered before any field is read, so a nested record that refers back
    // to it gets this same instance.
    identityCollection.put(reservation, preview);
    preview.postId = parcel.readString();
    preview.messageId = parcel.readString();
    preview.feedMode = parcel.readString();
    preview.uuid = parcel.readString();
    preview.userId = parcel.readString();
    preview.message = parcel.readString();
    if (parcel.readInt() == 1) {
      preview.location = UserPlace$$Parcelable.read(parcel, identityCollection);
    }
    preview.locationLatitude = parcel.readFloat();
    preview.locationLongitude = parcel.readFloat();
    preview.latitude = parcel.readFloat();
    preview.longitude = parcel.readFloat();
    if (parcel.readInt() == 1) {
      preview.place = Place$$Parcelable.read(parcel, identityCollection);
    }
    // -1 leaves the list null and 0 gives an empty list, keeping null and empty apart across the
    // parcel.
    int users = parcel.readInt();
    if (users >= 0) {
      List<User> taggedUsers = new ArrayList<>();
      for (int i = 0; i < users; i++) {
        taggedUsers.add(User$$Parcelable.read(parcel, identityCollection));
      }
      preview.taggedUsers = taggedUsers;
    }
    int tags = parcel.readInt();
    if (tags >= 0) {
      List<TagItem> tagsItems = new ArrayList<>();
      for (int i = 0; i < tags; i++) {
        tagsItems.add(TagItem$$Parcelable.read(parcel, identityCollection));
      }
      preview.tagsItems = tagsItems;
    }
    preview.needHelpPost = parcel.readInt() == 1;
    preview.expiration = parcel.readInt();
    preview.videoName = parcel.readString();
    // Each class loader is the one that can load the stored type, which readParcelable needs in
    // order to rebuild it.
    preview.imageUri = parcel.readParcelable(Uri.class.getClassLoader());
    preview.videoUri = parcel.readParcelable(Uri.class.getClassLoader());
    preview.videoEditedInfo = parcel.readParcelable(VideoEditedInfo.class.getClassLoader());
    // Maps the writer's key to the finished object for later back-references.
    identityCollection.put(identity, preview);
    return preview;
  }
}
