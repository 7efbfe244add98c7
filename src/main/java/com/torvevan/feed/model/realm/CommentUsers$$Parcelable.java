/*
 * Writes a CommentUsers into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection to tag each instance with an integer identity. write and read must handle the
 * fields in the same order: identity, comment id, comment text, media, full name, user id, then
 * the mentioned-user list through ItemListSerializer. CREATOR and writeToParcel each start a pass
 * with a new identity map, and getParcel returns the wrapped object.
 */
package com.torvevan.feed.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import unnamed.ItemListSerializer;

public class CommentUsers$$Parcelable implements ParcelWrapper<CommentUsers> , Parcelable {

    public static final Parcelable.Creator<CommentUsers$$Parcelable> CREATOR = new Parcelable.Creator<CommentUsers$$Parcelable>() {
        @Override
        public CommentUsers$$Parcelable createFromParcel(Parcel parcel) {
            // Starting from an empty map mirrors writeToParcel, so identities are only matched
            // within a single parcel pass.
            return new CommentUsers$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CommentUsers$$Parcelable[] newArray(int size) {
            return new CommentUsers$$Parcelable[size];
        }
    };

    private CommentUsers commentUsers$$1;

    public CommentUsers$$Parcelable(CommentUsers commentUsers$$1) {
        this.commentUsers$$1 = commentUsers$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(commentUsers$$1, parcel, flags, new IdentityCollection());
    }

    public static void write(CommentUsers commentUsers$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written in this pass. An instance already
        // written is sent as its identity alone, and read resolves that identity back to the same
        // object.
        int identity = identityMap.getKey(commentUsers$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(commentUsers$$1);
            parcel.writeInt(identity);
            // Order matters: read calls the setters in exactly this sequence. Swapping fullname
            // and userId here, for example, would load the name into userId on the reading side.
            parcel.writeString(commentUsers$$1.getCommentId());
            parcel.writeString(commentUsers$$1.getComment());
            parcel.writeString(commentUsers$$1.getMedia());
            parcel.writeString(commentUsers$$1.getFullname());
            parcel.writeString(commentUsers$$1.getUserId());
            ItemListSerializer itemListSerializer = new ItemListSerializer();
            itemListSerializer.writeList(commentUsers$$1.getMentionedUsers(), parcel);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CommentUsers getParcel() {
        return commentUsers$$1;
    }

    public static CommentUsers read(Parcel parcel, IdentityCollection identityMap) {
        CommentUsers commentUsers$$2;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // An identity that is known but still only reserved belongs to an instance that is
                // still being built, so a reference back to it cannot be resolved.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            commentUsers$$2 = (CommentUsers) identityMap.get(identity);
        } else {
            // The new instance goes into a freshly reserved slot before its fields are read. After
            // the list is read, it is also stored under the identity taken from the parcel, so
            // later references to that identity in the same pass return this object.
            int id = identityMap.reserve();
            commentUsers$$2 = new CommentUsers();
            identityMap.put(id, commentUsers$$2);
            commentUsers$$2.setCommentId(parcel.readString());
            commentUsers$$2.setComment(parcel.readString());
            commentUsers$$2.setMedia(parcel.readString());
            commentUsers$$2.setFullname(parcel.readString());
            commentUsers$$2.setUserId(parcel.readString());
            ItemListSerializer itemListSerializer = new ItemListSerializer();
            // The list read here is handed to CommentUsers.setMentionedUsers, which copies it into
            // the object's RealmList; a null list leaves that field unset.
            List mentionedUsers = itemListSerializer.readList(parcel);
            commentUsers$$2.setMentionedUsers(mentionedUsers);
            identityMap.put(identity, commentUsers$$2);
        }
        return commentUsers$$2;
    }
}
