package com.torvevan.videoCompress.utils;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.torvevan.videoCompress.models.VideoEditedInfo;

import java.io.File;

import timber.log.Timber;

/**
 * Reads a picked MP4's size and duration before it is attached to a post.
 */
public class CheckSize {

    public interface VideoDataParser {
        /** size in bytes, duration in milliseconds. */
        void onVideoDataFetched(VideoEditedInfo info, int size, long duration);

        void onVideoParserError();
    }

    private static CheckSize instance;

    private VideoDataParser listener;

    public static synchronized CheckSize getInstance() {
        if (instance == null) {
            instance = new CheckSize();
        }
        return instance;
    }

    public CheckSize setVideoParserListener(VideoDataParser listener) {
        this.listener = listener;
        return this;
    }

    /** Parses on the calling thread, so the listener runs there too. */
    public void processOpenVideo(String path) {
        long duration;
        try (IsoFile isoFile = new IsoFile(path)) {
            MovieHeaderBox header = isoFile.getMovieBox().getMovieHeaderBox();
            duration = header.getDuration() * 1000 / header.getTimescale();
        } catch (Exception e) {
            // Not an MP4 (or unreadable): the caller shows a parse error.
            Timber.e(e);
            listener.onVideoParserError();
            return;
        }
        long size = new File(path).length();
        listener.onVideoDataFetched(new VideoEditedInfo(path), (int) Math.min(size, Integer.MAX_VALUE), duration);
    }
}
