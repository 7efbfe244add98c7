package com.torvevan.videoCompress.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The video picked for a post: the file to send. The MP4 keeps its own size and orientation.
 */
public class VideoEditedInfo implements Parcelable {

    public final String originalPath;

    public VideoEditedInfo(String originalPath) {
        this.originalPath = originalPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
    }

    public static final Creator<VideoEditedInfo> CREATOR = new Creator<VideoEditedInfo>() {
        @Override
        public VideoEditedInfo createFromParcel(Parcel source) {
            return new VideoEditedInfo(source.readString());
        }

        @Override
        public VideoEditedInfo[] newArray(int size) {
            return new VideoEditedInfo[size];
        }
    };
}
