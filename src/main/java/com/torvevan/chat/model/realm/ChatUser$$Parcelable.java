/*
 * Lets a ChatUser travel in an Android Parcel through Parceler. write emits an identity key and,
 * for an instance not yet seen in this parcel, its fields in a fixed order followed by its
 * ChatPermission. read consumes the same sequence and builds a new ChatUser, or returns the one
 * already built for a repeated key. The IdentityCollection passed along in both directions keeps a
 * shared instance a single object after unparcelling.
 */
package com.torvevan.chat.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class ChatUser$$Parcelable
    implements ParcelWrapper<com.torvevan.chat.model.realm.ChatUser>, Parcelable
{

    private ChatUser chatUser;
    public final static Creator<ChatUser$$Parcelable> CREATOR = new Creator<ChatUser$$Parcelable>() {

        public ChatUser$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh identity map, so identity sharing spans only
            // one parcel.
            return new ChatUser$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ChatUser$$Parcelable[] newArray(int size) {
            return new ChatUser$$Parcelable[size] ;
        }

    }
    ;

    public ChatUser$$Parcelable(ChatUser chatUser) {
        this.chatUser = chatUser;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(chatUser, parcel, flags, new IdentityCollection());
    }

    public static void write(ChatUser chatUser, Parcel parcel, int flags, IdentityCollection identityMap) {
        int parcelIdentity = identityMap.getKey(chatUser);
        // -1 means this instance has not been written yet; an instance already seen is written as
        // its key alone.
        if (parcelIdentity!= -1) {
            parcel.writeInt(parcelIdentity);
        } else {
            // read must consume the fields in this same order.
            parcel.writeInt(identityMap.put(chatUser));
            parcel.writeString(chatUser.getUserId());
            parcel.writeString(chatUser.getFullname());
            parcel.writeString(chatUser.getAvatar());
            parcel.writeString(chatUser.getAboutMe());
            parcel.writeInt(chatUser.getGender());
            // Booleans go as 1 or 0; read maps only 1 to true.
            parcel.writeInt((chatUser.isUserIsFavorite())?1 :0);
            parcel.writeInt((chatUser.isBlockedFromMe())?1 :0);
            parcel.writeInt((chatUser.isBlockedMe())?1 :0);
            // The permission is written with the same identity map, so references shared across
            // both objects stay shared.
            com.torvevan.xmpp.model.realm.ChatPermission$$Parcelable.write(chatUser.getPermission(), parcel, flags, identityMap);
        }
    }

    public int describeContents() {
        return 0;
    }

    public ChatUser getParcel() {
        return chatUser;
    }

    public static ChatUser read(Parcel parcel, IdentityCollection identityMap) {
        ChatUser chatUser1;
        int parcelIdentity = parcel.readInt();
        if (identityMap.containsKey(parcelIdentity)) {
            // A key that is reserved but not yet filled means an object is referenced again while
            // it is still being built, so reading cannot continue.
            if (identityMap.isReserved(parcelIdentity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            chatUser1 = ((ChatUser) identityMap.get(parcelIdentity));
        } else {
            int nextId = identityMap.reserve();
            chatUser1 = new ChatUser();
            // The new user is registered under the reserved key before its fields are read, so a
            // nested reference back to it can resolve to this same object.
            identityMap.put(nextId, chatUser1);
            chatUser1.setUserId(parcel.readString());
            chatUser1.setFullname(parcel.readString());
            chatUser1.setAvatar(parcel.readString());
            chatUser1.setAboutMe(parcel.readString());
            chatUser1.setGender(parcel.readInt());
            chatUser1.setUserIsFavorite((parcel.readInt() == 1));
            chatUser1.setBlockedFromMe((parcel.readInt() == 1));
            chatUser1.setBlockedMe((parcel.readInt() == 1));
            chatUser1.setPermission(com.torvevan.xmpp.model.realm.ChatPermission$$Parcelable.read(parcel, identityMap));
            // It is also stored under the key read from the parcel, which later repeats of this
            // user in the parcel refer to.
            identityMap.put(parcelIdentity, chatUser1);
        }
        return chatUser1;
    }

}
