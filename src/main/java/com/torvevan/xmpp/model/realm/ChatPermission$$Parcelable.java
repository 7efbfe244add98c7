/*
 * Lets a ChatPermission travel through an Android Parcel. write emits an identity key and, the
 * first time an object is seen, its value string. read takes the key and reuses the instance
 * already built for that key, or otherwise builds a new ChatPermission from the string that
 * follows. Each writeToParcel and createFromParcel call starts a fresh IdentityCollection, so
 * instances are shared only within one pass.
 */
package com.torvevan.xmpp.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class ChatPermission$$Parcelable implements ParcelWrapper<com.torvevan.xmpp.model.realm.ChatPermission>, Parcelable
{


    /**
     * Android calls this to rebuild wrappers from a parcel; createFromParcel delegates to read
     * with an empty identity map.
     */
    public static final Creator<ChatPermission$$Parcelable> CREATOR = new Creator<ChatPermission$$Parcelable>()
    {

        @Override
        public ChatPermission$$Parcelable[] newArray( final int size )
        {
            return new ChatPermission$$Parcelable[size];
        }

        @Override
        public ChatPermission$$Parcelable createFromParcel( final Parcel parcel )
        {
            return new ChatPermission$$Parcelable( ChatPermission$$Parcelable.read( parcel, new IdentityCollection() ) );
        }
    };


    private ChatPermission chatPermission;


    public ChatPermission$$Parcelable( final ChatPermission value )
    {
        this.chatPermission = value;
    }


    @Override
    public void writeToParcel( final Parcel parcel, final int flags )
    {
        ChatPermission$$Parcelable.write( chatPermission, parcel, flags, new IdentityCollection() );
    }


    public static void write( final ChatPermission _chatPermission, final Parcel _parcel, final int flags, final IdentityCollection _identityMap )
    {
        // The check below treats -1 as "not yet written in this pass".
        int _chatPermissionId = _identityMap.getKey( _chatPermission );


        if ( _chatPermissionId != - 1 )
        { // already written: write the key out as a reference to avoid an endless loop
            _parcel.writeInt( _chatPermissionId );
        }
        else
        { // first discovery of an object, so write out a newly assigned identity key
            _parcel.writeInt( _identityMap.put( _chatPermission ) );
            // read must consume the fields in this same order.
            _parcel.writeString( _chatPermission.getValue() );
        }
    }


    @Override
    public int describeContents()
    {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }


    @Override
    public ChatPermission getParcel()
    {
        return chatPermission;
    }


    public static ChatPermission read( final Parcel _parcel, final IdentityCollection _identityMap )
    {

        // This is the identity key that write placed first.
        int chatPermissionId = _parcel.readInt();
        ChatPermission chatPermission;


        // A key that is already known returns the same instance. A key that is reserved but not
        // yet filled means that object is still being built, so the code throws instead of
        // recursing.
        if ( _identityMap.containsKey( chatPermissionId ) )
        {
            if ( _identityMap.isReserved( chatPermissionId ) )
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            //noinspection unchecked
            chatPermission = (ChatPermission) _identityMap.get( chatPermissionId );
        }
        else
        {

            // The slot is reserved before construction, and the finished object is then stored
            // under both the reserved index and the key from the parcel. For example, the first
            // read of key 0 reserves a slot, reads "allowed", and maps both entries to the new
            // object.
            final int chatPermissionXXX = _identityMap.reserve();
            chatPermission = new ChatPermission( _parcel.readString() );
            _identityMap.put( chatPermissionXXX, chatPermission );


            _identityMap.put( chatPermissionId, chatPermission );

        }

        return chatPermission;
    }
}
