/*
 * Passes a Video proxy unchanged to the Video$$Parcelable constructor, so a managed Video is
 * parcelled through the same path as a plain one.
 */
package io.realm;

import com.torvevan.feed.model.realm.Video$$Parcelable;

public class VideoRealmProxy$$Parcelable extends Video$$Parcelable {
            public VideoRealmProxy$$Parcelable(VideoRealmProxy videoRealmProxy) {
                    super(videoRealmProxy);
            }

    }
