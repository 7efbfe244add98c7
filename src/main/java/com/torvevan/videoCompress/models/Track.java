package com.torvevan.videoCompress.models;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.util.ArrayList;

/**
 * One track of an Mp4Movie: its format and where each encoded sample lies in the output file.
 */
public class Track {

    private final int trackId;
    private final MediaFormat mediaFormat;
    private final boolean isAudio;
    private final ArrayList<long[]> samples = new ArrayList<>();

    public Track(int trackId, MediaFormat mediaFormat, boolean isAudio) {
        this.trackId = trackId;
        this.mediaFormat = mediaFormat;
        this.isAudio = isAudio;
    }

    /** Keeps offset, size and presentation time (microseconds) of the sample. */
    public void addSample(long offset, MediaCodec.BufferInfo bufferInfo) {
        samples.add(new long[]{offset, bufferInfo.size, bufferInfo.presentationTimeUs});
    }
}
