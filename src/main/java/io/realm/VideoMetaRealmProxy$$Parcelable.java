/*
 * Lets a managed VideoMeta proxy be parceled by handing it to the parcelable base class.
 */
package io.realm;

import com.torvevan.feed.model.realm.VideoMeta$$Parcelable;

public class VideoMetaRealmProxy$$Parcelable extends VideoMeta$$Parcelable {

	public VideoMetaRealmProxy$$Parcelable(VideoMetaRealmProxy videoMeta) {
		super(videoMeta);
	}

}
