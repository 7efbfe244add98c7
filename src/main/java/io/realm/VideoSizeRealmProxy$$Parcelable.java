/*
 * Wraps a VideoSizeRealmProxy for parceling by passing it to the VideoSize$$Parcelable
 * constructor.
 */
package io.realm;

import com.torvevan.feed.model.realm.VideoSize$$Parcelable;

public class VideoSizeRealmProxy$$Parcelable extends VideoSize$$Parcelable {

    public VideoSizeRealmProxy$$Parcelable(VideoSizeRealmProxy proxy) {
        super(proxy);
    }
}
